/*
 * Holds the OkHttpClient and a main-looper Handler, and turns a built RequestCall into an
 * asynchronous OkHttp call. execute enqueues the call, and the status check and parsing run on
 * OkHttp's worker thread. The result or error is then posted to the main thread, where onResponse
 * or onError runs, followed by onAfter. initClient must run before any RequestCall executes, since
 * getInstance returns the last instance it created.
 */
package com.xy.network.okhttp;

import android.content.Context;
import android.os.Handler;

import com.xy.network.okhttp.builder.GetBuilder;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.network.okhttp.builder.PostStringBuilder;
import com.xy.network.okhttp.callback.Callback;
import com.xy.network.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 网络请求入口：持有全局的 OkHttpClient，请求在 OkHttp 的线程上执行，结果切回主线程交给回调，
 * 请求按 tag 标记，可用 cancelTag 一并取消。
 */
public class VOkHttpUtils {

    /**
     * Replaced on every initClient call and null until the first one.
     */
    private static VOkHttpUtils mInstance;

    private OkHttpClient mOkHttpClient;
    // 主线程的 Handler，用来把结果送回主线程
    private Handler mDelivery;

    private VOkHttpUtils(OkHttpClient okHttpClient, Context context) {
        mOkHttpClient = okHttpClient;
        mDelivery = new Handler(context.getMainLooper());
    }

    /**
     * 在 Application 中调用一次，之后的请求都走这个 client
     */
    public static VOkHttpUtils initClient(OkHttpClient okHttpClient, Context context) {
        synchronized (VOkHttpUtils.class) {
            mInstance = new VOkHttpUtils(okHttpClient, context);
        }
        return mInstance;
    }

    public static VOkHttpUtils getInstance() {
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * 异步执行请求；非 2xx 的回复作为错误交给 onError，异常信息以 ":" + 状态码结尾
     */
    public void execute(final RequestCall requestCall, final Callback callback) {
        // The id set on the builder is read once here, so every callback method receives the same
        // value.
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and cancelled calls both arrive here, so cancelTag also leads to
                // onError and onAfter on the main thread.
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any non-2xx status, such as 404, goes to onError without
                    // parseNetworkResponse being called.
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException(
                                "request failed , reponse's code is :" + response.code()), callback, id);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    // Closing in finally releases the response even when parsing fails, so a
                    // parser must finish reading the body before it returns.
                    response.close();
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    private void sendSuccessResultCallback(final Object result, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * 取消所有 tag 相同的请求（排队中的和正在执行的）
     */
    public void cancelTag(Object tag) {
        // tag must not be null because equals is called on it. Both lists are scanned because a
        // call is either waiting in the dispatcher queue or already running.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
