/*
 * Wraps an inspection response as a status code and a data value whose type each caller chooses,
 * such as CheckBean.
 */
package com.raltetor.hospital.check.bean;

/**
 * 验收模块接口返回的外层结构：status（200为成功）和具体数据data
 */
public class CheckBaseBean<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
