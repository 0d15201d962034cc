/*
 * Reads and writes strings in one private SharedPreferences file used for every key; getSp opens
 * it again on each call.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 搜索历史等字符串的本地存储 (SharedPreferences)。
 */
public class SPUtil {

    private static final String FILE_NAME = "search_history";

    /**
     * 没有保存过时返回空串
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
