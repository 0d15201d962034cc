/*
 * One page of delivery warnings for a second-level list. data holds results, and each row carries
 * warning ids, the unit, the site, the district, the type, a count, the creation time and the read
 * state. Besides these, each row has a single selection flag kept on the client side.
 */
package com.raltetor.hospital.warning.bean;

import java.util.List;

/**
 * 物流配送预警二级列表（分页）
 */
public class DeliverySecondListInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            /**
             * isSelect - 是否选中（标记已读时）
             */
            private boolean isSelect;
            private String id;
            private String ledgerWarningId;
            private String targetId;
            private String supplierName;      //触发警示单位
            private String schoolSupplierName; //项目点
            private String districtName;
            private String warnName;           //预警类型
            private int count;                 //预警条数
            /**
             * Numeric timestamp as sent by the server; an absent key gives 0.
             */
            private long createTime;
            /**
             * An absent key also gives 0, so a row without readStat counts as unread.
             */
            private int readStat;              //0未读

            public boolean getIsSelect() {
                return isSelect;
            }

            /**
             * The only setter in the bean, so selection is the one value meant to change after
             * parsing; it starts false unless the JSON has an isSelect key.
             */
            public void setIsSelect(boolean select) {
                isSelect = select;
            }

            public String getId() {
                return id;
            }

            public String getLedgerWarningId() {
                return ledgerWarningId;
            }

            public String getTargetId() {
                return targetId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getSchoolSupplierName() {
                return schoolSupplierName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getWarnName() {
                return warnName;
            }

            public int getCount() {
                return count;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getReadStat() {
                return readStat;
            }
        }
    }
}
