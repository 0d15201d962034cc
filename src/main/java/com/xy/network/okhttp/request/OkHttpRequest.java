/*
 * The constructor fills a shared Request.Builder with the URL, tag and headers. generateRequest
 * then gets a body from the subclass and lets it finish the builder with the matching method.
 * RequestCall calls generateRequest each time it builds a call.
 */
package com.xy.network.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求的公共部分：地址、tag、请求头、参数和 id；子类给出请求体和请求方法。
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params,
                            Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;

        builder.url(url).tag(tag);
        if (headers != null) {
            // Headers.of throws if any header name or value is null.
            builder.headers(Headers.of(headers));
        }
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    public int getId() {
        return id;
    }
}
