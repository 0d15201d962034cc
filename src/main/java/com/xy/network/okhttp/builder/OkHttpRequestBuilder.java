/*
 * Holds the fields shared by every request builder, and each setter returns the concrete builder
 * type so calls chain without casts. Subclasses turn these fields into a RequestCall in build.
 */
package com.xy.network.okhttp.builder;

import com.xy.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求构建器的公共部分：地址、tag、请求头、参数和 id，各方法返回子类自身以便链式调用
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    /**
     * Stays 0 unless id() is called, and is handed back to every callback method.
     */
    protected int id;

    /**
     * The cast holds because each subclass passes itself as T.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    /**
     * 请求的标记，VOkHttpUtils.cancelTag 按它取消请求
     */
    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return self();
    }

    public abstract RequestCall build();
}
