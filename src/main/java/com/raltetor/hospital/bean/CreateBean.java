/*
 * Response to publishing a notice, carrying only a status code and a message.
 */
package com.raltetor.hospital.bean;

/**
 * 发布通知返回
 */
public class CreateBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
