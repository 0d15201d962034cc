/*
 * Version-check response carrying the latest version, its download url and four warning counts.
 * There are no setters, so values come only from whatever builds the object.
 */
package com.raltetor.hospital.bean;

/**
 * 版本检查返回，首页也用它读取各类预警数量
 */
public class CheckVersion {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //版本及预警数量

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
     * The int counts hold 0 whenever they are never assigned, so a missing count reads the same as
     * zero.
     */
    public static class DataBean {
        /**
         * Held as text, so comparing it with the installed version requires parsing by the caller.
         */
        private String version;         //最新版本号，如1.0.2
        private String url;             //下载地址
        private int logistiWarnCount;   //配送预警数
        private int licWarnCount;       //证照预警数
        private int materialCount;      //原料预警数
        private int checkMaterialCount; //验收预警数

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public int getLogistiWarnCount() {
            return logistiWarnCount;
        }

        public int getLicWarnCount() {
            return licWarnCount;
        }

        public int getMaterialCount() {
            return materialCount;
        }

        public int getCheckMaterialCount() {
            return checkMaterialCount;
        }
    }
}
