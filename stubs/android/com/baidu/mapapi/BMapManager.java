/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.BMapManager: a small replacement for this
 * build. It only hands out the application context that SDKInitializer was given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    static Context sContext;

    /** 返回 SDKInitializer.initialize 传入的 Application Context，未初始化时为 null */
    public static Context getContext() {
        return sContext;
    }
}
