package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 供应商详情返回
 */
public class SupplierBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    /**
     * The supplier sits two levels down, at data.supplierDto, and either level is null until the
     * response fills it.
     */
    private DataBean data;              //供应商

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
        private SupplierDtoBean supplierDto; //供应商

        public SupplierDtoBean getSupplierDto() {
            return supplierDto;
        }

        public static class SupplierDtoBean {
            private String supplierName; //供应商名称
            private String address;     //地址
            private String contacts;    //联系人
            /**
             * The phone is named contactWay here but mobileNo in SchoolDetailBean, so shared
             * display code has to read the two separately.
             */
            private String contactWay;  //联系电话
            private List<ProLicenseDtoListBean> proLicenseDtoList; //证照

            public String getSupplierName() {
                return supplierName;
            }

            public String getAddress() {
                return address;
            }

            public String getContacts() {
                return contacts;
            }

            public String getContactWay() {
                return contactWay;
            }

            public List<ProLicenseDtoListBean> getProLicenseDtoList() {
                return proLicenseDtoList;
            }

            /**
             * This matches SchoolDetailBean's LicenseDtoListBean field for field, but it is a
             * separate type, so one list type cannot hold both.
             */
            public static class ProLicenseDtoListBean {
                private String licName; //证照名称
                private String licNo;   //证照编号
                private String licPic;  //证照图片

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
}
