/*
 * Delivery warning detail model: a list of records with the warning text, site, triggering unit,
 * batch, driver, vehicle and status flags, exposed through getters only.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 物流配送预警详情（界面只取第一条）
 */
public class DeliveryDetailInfo {

    /**
     * May be null or empty when the server sends no records, so code that reads the first entry
     * must check for both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String warnMasterId;
        private String warningObject; //预警对象（提醒/警告的标题内容）
        private String projName;      //项目点
        private String supplierName;  //触发警示单位
        private String batchNo;       //配货批次
        private String driverName;
        private String carNo;
        /**
         * Kept as the raw string from the JSON, unlike the long createTime fields in the other
         * delivery beans.
         */
        private String batchDate;     //配送时间
        /**
         * An absent key parses as 0, which reads as no reminder or warning sent yet.
         */
        private int warnFlag;         //大于0表示已发过提醒/警告
        private int warnStat;         //1预警中 4已消除

        public String getId() {
            return id;
        }

        public String getWarnMasterId() {
            return warnMasterId;
        }

        public String getWarningObject() {
            return warningObject;
        }

        public String getProjName() {
            return projName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getBatchDate() {
            return batchDate;
        }

        public int getWarnFlag() {
            return warnFlag;
        }

        public int getWarnStat() {
            return warnStat;
        }
    }
}
