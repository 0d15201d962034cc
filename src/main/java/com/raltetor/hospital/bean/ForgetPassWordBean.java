/*
 * Response to the account check during password recovery. It holds a status and a DataBean with
 * the user type, account and bound phone; there is no message field.
 */
package com.raltetor.hospital.bean;

/**
 * 忘记密码时校验账号的返回：账号及绑定手机
 */
public class ForgetPassWordBean {

    private int status;                 //状态码，200成功
    private DataBean data;              //账号信息

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only: getters exist for all three fields, with no setters.
     */
    public static class DataBean {
        private int sourceType;         //用户类型
        private String account;         //账号
        private String bindingPhone;    //绑定手机号

        public int getSourceType() {
            return sourceType;
        }

        public String getAccount() {
            return account;
        }

        public String getBindingPhone() {
            return bindingPhone;
        }
    }
}
