/*
 * Wraps a response of status, message and the list of date strings on which a school has dishes
 * scheduled; every field is read-only through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 学校排菜日期返回
 */
public class ScheduleBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private List<String> data;          //有排菜的日期 yyyy-MM-dd

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
