/*
 * Compiled patterns are shared by every call, and each method returns a result without side
 * effects; a null argument throws NullPointerException in all four methods.
 */
package com.raltetor.hospital.utils;

import java.util.regex.Pattern;

/**
 * 输入校验与格式化: 手机号、密码、姓名过滤、去掉数字末尾的 0。
 * 校验方法返回 0 表示合法, -1 表示不合法。
 */
public class PatternUtil {

    // 11位手机号, 1开头, 第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 6-20位, 数字和字母组合
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

    public static int regex_phone(String phone) {
        return PHONE.matcher(phone).matches() ? 0 : -1;
    }

    public static int reset_pwd(String pwd) {
        return PASSWORD.matcher(pwd).matches() ? 0 : -1;
    }

    /**
     * 只保留汉字、字母和数字
     */
    public static String stringFilter(String str) {
        // Keeps only ASCII letters, digits and CJK ideographs in the range U+4E00 to U+9FA5.
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }

    /**
     * 去掉小数末尾多余的 0 和小数点, 如 "2.50" 得 "2.5", "3.0" 得 "3"
     */
    public static String subZeroAndDot(String s) {
        // The dot must sit past index 0: without this check "100" would lose its zeros, and ".50"
        // is left unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
