/*
 * Wraps one shared Gson instance, used to parse responses and to serialise request parameter maps
 * to JSON.
 */
package com.xy.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson 工具：解析回复、把请求参数转成 JSON
 */
public class VGsonUtils {
    private static final Gson mGson = new Gson();

    /**
     * 按 TypeToken 给出的类型解析 JSON
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // The TypeToken carries generic types such as a list of beans, which a plain Class cannot
        // express.
        return mGson.fromJson(json, typeToken.getType());
    }

    /**
     * 把参数表转成 JSON 字符串
     */
    public static String buildRequestParams(Map<String, Object> params) {
        return mGson.toJson(params);
    }
}
