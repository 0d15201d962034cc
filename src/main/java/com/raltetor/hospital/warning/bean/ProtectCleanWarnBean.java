/*
 * A plain status and message pair; status is 0 and message is null when the JSON leaves them out.
 */
package com.raltetor.hospital.warning.bean;

/**
 * 防护预警消除预警的返回结果
 */
public class ProtectCleanWarnBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
