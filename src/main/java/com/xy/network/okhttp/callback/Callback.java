/*
 * VOkHttpUtils.execute drives these methods. The value returned by parseNetworkResponse is passed
 * unchanged to onResponse, and an exception it throws goes to onError instead.
 */
package com.xy.network.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调：onBefore 在发出前于调用线程执行，其余方法都在主线程执行，onAfter 总在结果之后。
 */
public abstract class Callback<T> {

    /**
     * 请求发出前调用
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * onResponse 或 onError 之后调用
     */
    public void onAfter(int id) {
    }

    /**
     * 在 OkHttp 的线程上把回复解析成结果
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
