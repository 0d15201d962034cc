/*
 * Sends a request with a method chosen by the caller. An explicit RequestBody wins, and content
 * becomes a UTF-8 text/plain body only when no body was given. Both may be null for a request
 * without a body.
 */
package com.xy.network.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 以任意方法（如 HEAD）发送的请求；请求体可直接给出，或由字符串内容生成
 */
public class OtherRequest extends OkHttpRequest {
    private RequestBody requestBody;
    private String content;
    private String method;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (requestBody == null && content != null) {
            requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
        }
        return requestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // OkHttp's method() throws IllegalArgumentException for a null body with methods such as
        // POST, and for any body with GET or HEAD.
        return builder.method(method, requestBody).build();
    }
}
