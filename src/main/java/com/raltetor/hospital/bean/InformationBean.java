/*
 * Parses the ingredient ledger for a dish: a status code and message wrap one data object that
 * holds two lists. One list has a row for each ingredient delivery and the other a row for each
 * delivery batch of finished dishes. An ingredient row's masterId and a batch row's id are both
 * labelled as a delivery order id, so rows can be lined up by those two values. Every field is
 * private and has only a getter. No setter or constructor is declared, so nothing in this class
 * assigns a value.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 菜品原料台账返回
 */
public class InformationBean {

    /**
     * Only 200 is labelled as success. Check it before reading data, which is an object reference
     * and stays null when it is not filled.
     */
    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //台账

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The two lists are separate references and either may be null on its own. Null-check each one
     * before iterating, even when data itself is present.
     */
    public static class DataBean {
        private List<LedgerDtoListBean> ledgerDtoList; //原料台账
        private List<LedgerMasterListBean> ledgerMasterList; //成品菜配送批次

        public List<LedgerDtoListBean> getLedgerDtoList() {
            return ledgerDtoList;
        }

        public List<LedgerMasterListBean> getLedgerMasterList() {
            return ledgerMasterList;
        }

        public static class LedgerDtoListBean {
            private String name;        //原料名称
            private String supplyId;    //供应商id
            private String supplyName;  //供应商名称
            /**
             * The numeric code and its display name come together, so this class needs no lookup
             * table to show the delivery type.
             */
            private int deliveryAttr;   //配送类型
            private String deliveryAttrName; //配送类型名称
            /**
             * masterId ties this ingredient row to the batch row whose id has the same value.
             */
            private String masterId;    //配送单id
            private String wareBatchNo; //配送批次号
            private String startAddress; //发货地
            private int haulStatus;     //配送状态
            /**
             * Both are epoch milliseconds stored as primitive longs, e.g. 86400000 is one day
             * after the epoch. An unset value reads as 0, which formats as the epoch itself rather
             * than as blank.
             */
            private long actionDate;    //配送日期（毫秒）
            private long useDate;       //使用日期（毫秒）

            public String getName() {
                return name;
            }

            public String getSupplyId() {
                return supplyId;
            }

            public String getSupplyName() {
                return supplyName;
            }

            public int getDeliveryAttr() {
                return deliveryAttr;
            }

            public String getDeliveryAttrName() {
                return deliveryAttrName;
            }

            public String getMasterId() {
                return masterId;
            }

            public String getWareBatchNo() {
                return wareBatchNo;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public int getHaulStatus() {
                return haulStatus;
            }

            public long getActionDate() {
                return actionDate;
            }

            public long getUseDate() {
                return useDate;
            }
        }

        /**
         * Holds a subset of the ingredient row's fields, keyed by id instead of masterId.
         */
        public static class LedgerMasterListBean {
            private String id;          //配送单id
            private String wareBatchNo; //配送批次号
            private String startAddress; //发货地
            private int haulStatus;     //配送状态
            /**
             * Only 1 is labelled, so test for equality with 1. 0 is also the int default when the
             * field is unset.
             */
            private int isReplenishment; //1补货
            private long actionDate;    //配送日期（毫秒）

            public String getId() {
                return id;
            }

            public String getWareBatchNo() {
                return wareBatchNo;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public int getHaulStatus() {
                return haulStatus;
            }

            public int getIsReplenishment() {
                return isReplenishment;
            }

            public long getActionDate() {
                return actionDate;
            }
        }
    }
}
