/*
 * Collects form parameters and passes them to PostFormRequest, which sends them in the request
 * body rather than in the URL.
 */
package com.xy.network.okhttp.builder;

import com.xy.network.okhttp.request.PostFormRequest;
import com.xy.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单 POST 请求构建器
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, id).build();
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        // Replaces any parameters added earlier and keeps the caller's map, so later addParams
        // calls modify that map.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
