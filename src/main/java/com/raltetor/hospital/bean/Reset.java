/*
 * Parses the result of a password change, reduced to a status code and a message, with no data
 * part.
 */
package com.raltetor.hospital.bean;

/**
 * 修改密码返回
 */
public class Reset {

    private int status;                 //状态码，200成功
    private String message;             //提示信息

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
