/*
 * Holds a status, a message and the dates in the month that have a menu, as boxed Long values;
 * every field is read-only through getters.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 当月有食谱的日期返回
 */
public class WeekMenuBean {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private List<Long> data;            //有食谱的日期（毫秒）

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Long> getData() {
        return data;
    }
}
