/*
 * Parses the detail of a delivery batch. A status and message wrap one data object that pairs the
 * batch header with the list of ingredients delivered in that batch. The header has the driver,
 * vehicle, trip times, haul status and replenishment flag. Each ingredient row has the standard
 * name and the supplier's own name, the actual quantity in its unit and a converted quantity in
 * the supplier's unit, production and expiry times, a batch number and the supplier.
 */
package com.raltetor.hospital.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 配送批次详情返回
 */
public class PickDetail {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //批次详情

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Header and rows arrive in one response, so the rows need no second lookup by batch
         * number.
         */
        private ProLedgerMasterDtoBean proLedgerMasterDto; //配送单
        private List<ProLedgerlistBean> proLedgerlist; //配送的原料

        public ProLedgerMasterDtoBean getProLedgerMasterDto() {
            return proLedgerMasterDto;
        }

        public List<ProLedgerlistBean> getProLedgerlist() {
            return proLedgerlist;
        }

        public static class ProLedgerMasterDtoBean {
            /**
             * The same driver id and haul status fields also appear in InspectionBean.
             */
            private String userId;      //司机用户id
            private int haulStatus;     //配送状态
            private long startTime;     //出发时间（毫秒）
            private long endTime;       //到达时间（毫秒）
            /**
             * These are primitive longs, so an unset time reads 0 and formats as the epoch rather
             * than as blank.
             */
            private long actionDate;    //配送日期（毫秒）
            private String carCode;     //车牌号
            private String driverName;  //司机
            private String wareBatchNo; //配送批次号
            /**
             * Only 1 is labelled, so compare with 1. 0 is the int default.
             */
            private int isReplenishment; //1补货

            public String getUserId() {
                return userId;
            }

            public int getHaulStatus() {
                return haulStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getActionDate() {
                return actionDate;
            }

            public String getCarCode() {
                return carCode;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getWareBatchNo() {
                return wareBatchNo;
            }

            public int getIsReplenishment() {
                return isReplenishment;
            }
        }

        public static class ProLedgerlistBean {
            private String name;        //标准名称
            private String supplierMaterialName; //供应商原料名称
            /**
             * A BigDecimal keeps the exact decimal sent. Compare values with compareTo, because
             * equals also checks scale, e.g. 1.0 and 1.00 are not equal but compareTo returns 0.
             */
            private BigDecimal actualQuantity; //实际数量
            private String amountUnit;  //单位
            /**
             * A double, unlike actualQuantity, so it can pick up binary rounding, e.g. 0.1 + 0.2
             * gives 0.30000000000000004. Format it before display.
             */
            private double otherQuantity; //换算数量
            /**
             * The unit of otherQuantity, kept apart from amountUnit, which belongs to
             * actualQuantity.
             */
            private String supplierMaterialUnits; //换算单位
            private String deliveryAttrName; //配送类型名称
            private long productionDate; //生产日期（毫秒）
            /**
             * Epoch milliseconds, like productionDate. Days left is (expirationDate minus now)
             * divided by 86400000, e.g. 172800000 gives 2.
             */
            private long expirationDate; //保质期至（毫秒）
            private String batchNo;     //批号
            private String supplyName;  //供应商名称

            public String getName() {
                return name;
            }

            public String getSupplierMaterialName() {
                return supplierMaterialName;
            }

            public BigDecimal getActualQuantity() {
                return actualQuantity;
            }

            public String getAmountUnit() {
                return amountUnit;
            }

            public double getOtherQuantity() {
                return otherQuantity;
            }

            public String getSupplierMaterialUnits() {
                return supplierMaterialUnits;
            }

            public String getDeliveryAttrName() {
                return deliveryAttrName;
            }

            public long getProductionDate() {
                return productionDate;
            }

            public long getExpirationDate() {
                return expirationDate;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public String getSupplyName() {
                return supplyName;
            }
        }
    }
}
