/*
 * Response listing the delivery companies for the downward trace. data is a list of DataBean
 * entries, each with an id, a name, a registered address, contacts and a wares supplier given both
 * as an id and as a ProSupplierDto. Everything is read through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 向下追溯的配送公司列表返回
 */
public class GroupCompanyBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    /**
     * Unlike GroupDetail, data here is a list rather than a single object.
     */
    private List<DataBean> data;        //配送公司

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String supplierId;      //公司id
        private String supplierName;    //公司名称
        private String regAddress;      //注册地址
        private String contacts;        //联系人
        private String contactWay;      //联系电话
        private String waresSupplierId; //品规供应商id
        /**
         * Only the reference to this separate ProSupplierDto type is kept; its contents are
         * defined elsewhere.
         */
        private ProSupplierDto waresSupplierDto; //品规供应商

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getWaresSupplierId() {
            return waresSupplierId;
        }

        public ProSupplierDto getWaresSupplierDto() {
            return waresSupplierDto;
        }
    }
}
