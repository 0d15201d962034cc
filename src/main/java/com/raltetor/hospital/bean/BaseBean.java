/*
 * Generic response envelope whose data field takes the type argument T; its fields are read
 * through getters only.
 */
package com.raltetor.hospital.bean;

/**
 * 通用返回结构：状态码、提示信息及类型为T的数据
 */
public class BaseBean<T> {

    /**
     * Callers compare against 200 to tell success from failure.
     */
    private int status;                 //状态码，200成功
    private String message;             //提示信息
    private T data;                     //返回数据

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
