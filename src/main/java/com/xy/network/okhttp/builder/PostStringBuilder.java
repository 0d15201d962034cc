/*
 * Carries a raw string body and its media type to PostStringRequest. Both stay null unless their
 * setters are called.
 */
package com.xy.network.okhttp.builder;

import com.xy.network.okhttp.request.PostStringRequest;
import com.xy.network.okhttp.request.RequestCall;

import okhttp3.MediaType;

/**
 * 字符串请求体的 POST 请求构建器，content 为请求体，mediaType 为其内容类型
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // content and mediaType are read only here, so setting them after build does not change
        // the returned call.
        return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();
    }
}
