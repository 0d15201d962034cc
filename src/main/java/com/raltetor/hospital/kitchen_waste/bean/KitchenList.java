/*
 * Response wrapper for one page of kitchen waste recycling records. It holds a status code, a
 * message, the total count and the records on this page, all read through getters. Each DataBean
 * carries one record's display fields, plus its image entries and the lookUrl prefix noted for
 * them.
 */
package com.raltetor.hospital.kitchen_waste.bean;

import java.util.List;

/**
 * 餐厨垃圾回收记录列表（分页，countPage为总条数）
 */
public class KitchenList {

    private int status;
    private String message;
    private int countPage;
    /**
     * Holds only the current page's records, so its size can be smaller than countPage.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCountPage() {
        return countPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条回收记录
     */
    public static class DataBean {

        private String id;
        private String schoolName;
        private String districtName;
        private String recyclerName;    //回收单位
        private String recyclerNumber;  //数量（桶）
        private String contact;         //回收人
        /**
         * A long here, while KitchenBean sets the recycling date as a String.
         */
        private long recyclerDate;      //回收日期
        /**
         * How this prefix combines with the imageArr entries is left to the caller.
         */
        private String lookUrl;         //图片地址前缀
        private List<String> imageArr;  //单据图片

        public String getId() {
            return id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getRecyclerName() {
            return recyclerName;
        }

        public String getRecyclerNumber() {
            return recyclerNumber;
        }

        public String getContact() {
            return contact;
        }

        public long getRecyclerDate() {
            return recyclerDate;
        }

        public String getLookUrl() {
            return lookUrl;
        }

        public List<String> getImageArr() {
            return imageArr;
        }
    }
}
