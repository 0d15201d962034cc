/*
 * Stand-in for the Umeng analytics class com.umeng.analytics.MobclickAgent: a small replacement for
 * this build. There is no analytics service; it only keeps the signed-in account in memory.
 */
package com.umeng.analytics;

public class MobclickAgent {

    private static String sProfileId;

    /** 账号登录统计 */
    public static void onProfileSignIn(String id) {
        sProfileId = id;
    }

    /** 账号登出统计 */
    public static void onProfileSignOff() {
        sProfileId = null;
    }
}
