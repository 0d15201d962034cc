/*
 * Wraps one OkHttpRequest until execute is called. execute builds the Request and the Call, calls
 * onBefore on the current thread, and then hands itself to VOkHttpUtils to enqueue. VOkHttpUtils
 * reads getCall and getOkHttpRequest during that hand-off.
 */
package com.xy.network.okhttp.request;

import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 一次待执行的请求：可单独设置连接超时，execute 时生成 OkHttp 的 Call 并异步执行
 */
public class RequestCall {
    private OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;
    /**
     * A value of 0 or less keeps the shared client's connect timeout.
     */
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    /**
     * 本次请求的连接超时，单位毫秒
     */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    private void buildCall() {
        request = okHttpRequest.generateRequest();
        OkHttpClient client = VOkHttpUtils.getInstance().getOkHttpClient();
        // Example: connTimeOut(5000) runs this call on a copy of the client with a 5 second
        // connect timeout. All other settings stay those of the shared client.
        if (connTimeOut > 0) {
            // newBuilder 与原 client 共用调度器，所以 cancelTag 仍能取消它
            client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        }
        call = client.newCall(request);
    }

    public void execute(Callback callback) {
        buildCall();
        callback.onBefore(request, okHttpRequest.getId());
        VOkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }
}
