/*
 * Turns a JSON string into an object of the given class with a new Gson instance; any exception
 * while parsing is printed and yields null instead of being thrown.
 */
package com.raltetor.hospital.utils;

import com.google.gson.Gson;

/**
 * Gson解析帮助类（轨迹查询等返回的json直接解析成实体）
 */
public class GsonService {

    /**
     * 把json解析成指定类型的对象，解析失败时返回null
     */
    public static <T> T parseJson(String jsonString, Class<T> clazz) {
        T t = null;
        try {
            t = new Gson().fromJson(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
