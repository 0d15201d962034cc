/*
 * Provides null-or-empty checks for strings. A string made only of spaces counts as not empty.
 */
package com.xy.util;

/**
 * 字符串判空工具
 */
public class VStringUtil {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
