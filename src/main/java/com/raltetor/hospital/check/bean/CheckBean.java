/*
 * Holds one page of inspection tasks as a result list. Each task carries the receiver, batch
 * number, delivery type, supplier, vehicle and driver, status codes, material and catering type
 * text, stock and two timestamps. Every field is read only through getters, and the page has no
 * count field, so the number of pages cannot be read from this object.
 */
package com.raltetor.hospital.check.bean;

import java.util.List;

/**
 * 验收任务列表（分页）
 */
public class CheckBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * 一条验收任务
     */
    public static class ResultsBean {

        private String id;
        private String userId;
        private String receiverName;
        private String wareBatchNo;   //配货批次
        /**
         * Read as a number, so only the parity check in the comment decides the delivery type.
         */
        private int deliveryAttr;     //奇数为直供配送，偶数为统一配送
        private String supplyName;
        private String carCode;
        private String driverName;
        /**
         * An absent status reads as 0, so only an explicit 3 counts as inspected.
         */
        private int haulStatus;       //3已验收
        /**
         * Likewise an absent ledger type reads as 0, so only an explicit 2 counts as a finished
         * dish.
         */
        private int ledgerType;       //2成品菜
        private String materials;
        private String caterTypeName;
        private String stock;
        /**
         * Both timestamps are plain long values, so an absent one reads as 0 rather than null.
         */
        private long actionDate;      //配送日期
        private long deliveryDate;    //验收时间

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getWareBatchNo() {
            return wareBatchNo;
        }

        public int getDeliveryAttr() {
            return deliveryAttr;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public String getCarCode() {
            return carCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public int getHaulStatus() {
            return haulStatus;
        }

        public int getLedgerType() {
            return ledgerType;
        }

        public String getMaterials() {
            return materials;
        }

        public String getCaterTypeName() {
            return caterTypeName;
        }

        public String getStock() {
            return stock;
        }

        public long getActionDate() {
            return actionDate;
        }

        public long getDeliveryDate() {
            return deliveryDate;
        }
    }
}
