/*
 * Lists the days on which a supplier has ledger entries, as yyyy-MM-dd strings, behind a status
 * code and with no message field.
 */
package com.raltetor.hospital.bean;

import java.util.List;

/**
 * 供应商当月有台账的日期返回
 */
public class InsetMonthMenu {

    private int status;                 //状态码，200成功
    private List<String> data;          //有台账的日期 yyyy-MM-dd

    public int getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
