/*
 * Returns ".." when trimmed input has three or more characters, otherwise the short non-empty
 * input itself, untrimmed, via static text.
 */
package com.raltetor.hospital.utils;

import android.text.TextUtils;

public class SubFirst {

    public static String text=null;
    /*
        对比字符串长度现实或隐藏
     */
    public static String SubText(String oldStr) {
        if (!TextUtils.isEmpty(oldStr.trim()) && oldStr.trim().length() >= 3){
            text="..";
        }
        if (!TextUtils.isEmpty(oldStr.trim()) && oldStr.trim().length() < 3){
            text=oldStr;
        }
        return text;
    }
}
