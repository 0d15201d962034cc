/*
 * Small replacement, for this build, of the Qiniu SDK class com.qiniu.android.storage.UploadManager.
 * Qiniu's cloud can't be reached, so put() POSTs the bytes as multipart (fields file, key, token) to
 * the backend replacement at System.getProperty("mc.api.url", "https://api.example") +
 * "/qiniu/upload", and hands the key of its JSON reply {"key": ...} to the handler on the main
 * thread (the given key and a null reply when the upload failed).
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadManager {

    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 上传数据
     *
     * @param data    文件内容
     * @param key     保存的文件名
     * @param token   上传凭证
     * @param handler 结束时在主线程回调
     * @param options 未用
     */
    public void put(byte[] data, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        String url = System.getProperty("mc.api.url", "https://api.example") + "/qiniu/upload";
        // A null token or null data throws here from OkHttp, on the caller's thread; Qiniu's
        // UploadManager instead reports such input to the handler with an error ResponseInfo.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", key, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .addFormDataPart("key", key)
                .addFormDataPart("token", token)
                .build();
        mClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    deliver(handler, key, new ResponseInfo(response.code(), text), null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    deliver(handler, json.getString("key"), new ResponseInfo(response.code(), null), json);
                } catch (JSONException e) {
                    // 回复不是带 key 的 JSON：按失败处理
                    deliver(handler, key, new ResponseInfo(-1, "bad reply: " + text), null);
                }
            }
        });
    }

    private void deliver(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                         final JSONObject json) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, json);
            }
        });
    }
}
