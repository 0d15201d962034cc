/*
 * Reads the whole body into one string on OkHttp's thread, before VOkHttpUtils closes the
 * response.
 */
package com.xy.network.okhttp.callback;

import okhttp3.Response;

/**
 * 以字符串形式交出回复内容的回调
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
