/*
 * Stand-in for the Baidu Trace SDK class com.baidu.trace.OnTrackListener: a small replacement for
 * this build. Receives the replies of LBSTraceClient queries as JSON text; an abstract class because
 * the app calls super on one of its callbacks.
 */
package com.baidu.trace;

import java.util.Map;

public abstract class OnTrackListener {

    /** 请求失败 */
    public abstract void onRequestFailedCallback(String message);

    /** 历史轨迹查询结果 */
    public void onQueryHistoryTrackCallback(String historyTrack) {
    }

    /** 里程查询结果 */
    public void onQueryDistanceCallback(String distance) {
    }

    /** 轨迹点附带的自定义属性 */
    public Map<String, String> onTrackAttrCallback() {
        return null;
    }
}
