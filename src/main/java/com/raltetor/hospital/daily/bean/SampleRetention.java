/*
 * Holds one parsed sample-retention result: a MyList of dates plus a list of groups, each with a
 * caterTypeName and its retention entries. RetentionAdapter reads the groups one per card and the
 * entries one per row, using the entry id as "packageId", reserved to pick the label and click
 * target, and supplyDate to measure age. Getters return the stored references without copying, so
 * changes made through them reach the bean. The exception is getReservedDate, which formats its
 * value into a string.
 */
package com.raltetor.hospital.daily.bean;

import com.raltetor.hospital.warning.utils.TimeUtils;
import com.raltetor.hospital.wheelview.MyList;

import java.util.List;

public class SampleRetention {

    private MyList initDate;
    private List<ReserveSampleGroupBean> reserveSampleGroup;

    public MyList getInitDate() {
        return initDate;
    }

    public void setInitDate(MyList initDate) {
        this.initDate = initDate;
    }

    public List<ReserveSampleGroupBean> getReserveSampleGroup() {
        return reserveSampleGroup;
    }

    public void setReserveSampleGroup(List<ReserveSampleGroupBean> reserveSampleGroup) {
        this.reserveSampleGroup = reserveSampleGroup;
    }

    /**
     * One group of entries; a null or empty reserveList yields a card with no rows in
     * RetentionAdapter.
     */
    public static class ReserveSampleGroupBean {

        private String caterTypeName;
        private List<ReserveListBean> reserveList;

        public String getCaterTypeName() {
            return caterTypeName;
        }

        public void setCaterTypeName(String caterTypeName) {
            this.caterTypeName = caterTypeName;
        }

        public List<ReserveListBean> getReserveList() {
            return reserveList;
        }

        public void setReserveList(List<ReserveListBean> reserveList) {
            this.reserveList = reserveList;
        }

        /**
         * A single retained-sample entry; its id is the value sent as "packageId" to the detail
         * and edit screens.
         */
        public static class ReserveListBean {

            private String id;
            private String schoolName;
            private String menuGroupName;
            private String caterTypeName;
            private String stock;
            private String supplierId;
            private String supplierName;
            /**
             * RetentionAdapter treats 0 as not retained and any other value as retained; only the
             * value 1 can route to the detail screen for userType 1.
             */
            private int reserved;
            /**
             * Stored as a long timestamp but exposed by getReservedDate only as a formatted
             * string, so the raw value cannot be read back through this class.
             */
            private long reservedDate;
            private String remark;
            private String packageName;

            private String reserveSample;
            private String reserveSampleDishesList;

            private String dishesList;
            /**
             * Epoch milliseconds, compared with System.currentTimeMillis() in RetentionAdapter to
             * compute the entry's age in days.
             */
            private long supplyDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public long getSupplyDate() {
                return supplyDate;
            }

            public void setSupplyDate(long supplyDate) {
                this.supplyDate = supplyDate;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getMenuGroupName() {
                return menuGroupName;
            }

            public void setMenuGroupName(String menuGroupName) {
                this.menuGroupName = menuGroupName;
            }

            public String getCaterTypeName() {
                return caterTypeName;
            }

            public void setCaterTypeName(String caterTypeName) {
                this.caterTypeName = caterTypeName;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getReserved() {
                return reserved;
            }

            public void setReserved(int reserved) {
                this.reserved = reserved;
            }

            /**
             * Formats reservedDate with the pattern "yyyy-MM-dd HH:mm" through TimeUtils on every
             * call. An unset field is 0 and is passed to the formatter like any other value.
             */
            public String getReservedDate() {
                return TimeUtils.longToStringTime("yyyy-MM-dd HH:mm", reservedDate);
            }

            public void setReservedDate(long reservedDate) {
                this.reservedDate = reservedDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getReserveSample() {
                return reserveSample;
            }

            public void setReserveSample(String reserveSample) {
                this.reserveSample = reserveSample;
            }

            public String getReserveSampleDishesList() {
                return reserveSampleDishesList;
            }

            public void setReserveSampleDishesList(String reserveSampleDishesList) {
                this.reserveSampleDishesList = reserveSampleDishesList;
            }

            public String getDishesList() {
                return dishesList;
            }

            public void setDishesList(String dishesList) {
                this.dishesList = dishesList;
            }
        }
    }
}
