/*
 * Builds a GET RequestCall, encoding the parameters into the URL query before the request object
 * is created.
 */
package com.xy.network.okhttp.builder;

import com.xy.network.okhttp.request.GetRequest;
import com.xy.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET 请求构建器，参数作为查询串拼到地址后面
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    public RequestCall build() {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new GetRequest(url, tag, params, headers, id).build();
    }

    private String appendParams(String url, Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. Parameters keep
        // insertion order and are percent-encoded, so adding a=1 and then b=2 to a URL without a
        // query appends ?a=1&b=2.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return urlBuilder.build().toString();
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        // The caller's map is stored as is, so a later addParams writes into that same map.
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
