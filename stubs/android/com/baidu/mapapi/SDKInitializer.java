/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.SDKInitializer: a small replacement for
 * this build. There is no native map engine; it only keeps the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** 初始化地图SDK：记下 Application Context，供 BMapManager.getContext() 使用 */
    public static void initialize(Context context) {
        BMapManager.sContext = context.getApplicationContext();
    }
}
