/*
 * Response wrapper pairing a status code and message with a list of long date values, all read
 * through getters.
 */
package com.raltetor.hospital.daily.bean;

import java.util.List;

/**
 * 留样日历：当月有留样数据的日期（时间戳）
 */
public class SampleMonth {

    private int status;
    private String message;
    private List<Long> data;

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
