/*
 * Parses the days of the month that have dish schedules, wrapped with a status and message. The
 * dates sit one level down, inside data.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 当月有排菜的日期返回
 */
public class MonthMenu {

    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private DataBean data;              //日期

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
        /**
         * Each entry is a yyyy-MM-dd string. To test a calendar day against this list, format the
         * day the same way and compare strings.
         */
        private List<String> orderDateList; //有排菜的日期 yyyy-MM-dd

        public List<String> getOrderDateList() {
            return orderDateList;
        }
    }
}
