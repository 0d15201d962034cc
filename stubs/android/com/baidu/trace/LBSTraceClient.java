/*
 * Stand-in for the Baidu Trace SDK class com.baidu.trace.LBSTraceClient: a small replacement for this
 * build. Baidu's trace server can't be reached and no device reports points to this stand-in, so a
 * history query answers, on the main thread, with an empty track in the server's JSON shape:
 * {"status":0,"message":"成功","entity_name":...,"total":0,"size":0,"distance":0,"points":[]}.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LBSTraceClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    /**
     * 查询历史轨迹（时间为秒）
     */
    public void queryHistoryTrack(long serviceId, String entityName, int simpleReturn, int isProcessed,
                                  String processOption, int startTime, int endTime, int pageSize,
                                  int pageIndex, final OnTrackListener listener) {
        // The service id, time range, processing options and paging are ignored here, while the
        // real client sends them to the trace server.
        final String reply;
        try {
            reply = new JSONObject()
                    .put("status", 0)
                    .put("message", "成功")
                    .put("entity_name", entityName)
                    .put("total", 0)
                    .put("size", 0)
                    .put("distance", 0)
                    .put("points", new JSONArray())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryHistoryTrackCallback(reply);
            }
        });
    }

    /** 释放客户端：未送出的回调不再送出 */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
