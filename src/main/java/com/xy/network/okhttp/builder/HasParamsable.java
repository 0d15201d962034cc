/*
 * Builder contract for setting request parameters, as a map or singly.
 */
package com.xy.network.okhttp.builder;

import java.util.Map;

public interface HasParamsable {

    OkHttpRequestBuilder params(Map<String, String> params);

    OkHttpRequestBuilder addParams(String key, String val);

}
