/*
 * Response for one delivery company's detail. DataBean holds the name, image, legal person and
 * phone, contacts, registration time and addresses, plus a license list. Each license has a name,
 * a number and a picture. All fields are read through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 配送公司详情返回
 */
public class GroupDetail {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //公司详情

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
        private String supplierName;    //公司名称
        private String companyImage;    //公司图片
        private String corporation;     //法人
        private String corporationWay;  //法人电话
        private String contacts;        //联系人
        private String contactWay;      //联系电话
        private String regTime;         //注册时间
        /**
         * The registered address and the address below are separate fields and may differ.
         */
        private String regAddress;      //注册地址
        private String address;         //地址
        /**
         * May be null if the response omits it, so iterate only after checking.
         */
        private List<ProLicenseDtoListBean> proLicenseDtoList; //证照

        public String getSupplierName() {
            return supplierName;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCorporation() {
            return corporation;
        }

        public String getCorporationWay() {
            return corporationWay;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public String getAddress() {
            return address;
        }

        public List<ProLicenseDtoListBean> getProLicenseDtoList() {
            return proLicenseDtoList;
        }

        /**
         * A separate class from InsetSupBean's license type, although the field names match, so
         * values cannot be passed between the two directly.
         */
        public static class ProLicenseDtoListBean {
            private String licName;     //证照名称
            private String licNo;       //证照编号
            private String licPic;      //证照图片

            public String getLicName() {
                return licName;
            }

            public String getLicNo() {
                return licNo;
            }

            public String getLicPic() {
                return licPic;
            }
        }
    }
}
