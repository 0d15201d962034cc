/*
 * Turns the GET builder's url, tag, params, headers and id into a HEAD request call.
 */
package com.xy.network.okhttp.builder;

import com.xy.network.okhttp.request.OtherRequest;
import com.xy.network.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder {

    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }

}
