/*
 * Parses the login result: a status and message wrap the logged-in user's profile, which includes
 * a token string plus the user's unit, type and role. Several profile fields are int codes, and
 * their labelled values are what separate a real answer from an unset default.
 */
package com.raltetor.hospital.bean;

/**
 * 登录返回：用户信息与令牌
 */
public class LoginBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //用户信息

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
        private String id;              //用户id
        private String name;            //账号
        /**
         * A plain string with no expiry field in this bean.
         */
        private String token;           //令牌
        private String sourceId;        //所属单位id
        /**
         * 0 is a labelled code here and also the int default, so an unfilled value cannot be told
         * apart from the city-level type.
         */
        private int sourceType;         //用户类型 1学校 0市级教委 2区县教委
        private String userNo;          //用户编号
        private String roleName;        //角色名称
        private String sourceTypeValue; //用户类型名称
        private String bindingPhone;    //绑定手机号
        /**
         * The labelled values are 1 and 2, so a 0 matches neither and is the int default when the
         * field is unset.
         */
        private int canteenMode;        //供应模式 1自供 2外购
        /**
         * The same rule applies: 1 and 2 are labelled and 0 means unset.
         */
        private int isadmin;            //1管理员 2角色
        private String roleId;          //角色id

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getSourceId() {
            return sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSourceTypeValue() {
            return sourceTypeValue;
        }

        public String getBindingPhone() {
            return bindingPhone;
        }

        public int getCanteenMode() {
            return canteenMode;
        }

        public int getIsadmin() {
            return isadmin;
        }

        public String getRoleId() {
            return roleId;
        }
    }
}
