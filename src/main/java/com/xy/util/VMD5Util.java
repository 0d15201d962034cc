/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex.
 */
package com.xy.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class VMD5Util {

    /**
     * 返回字符串（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String string2MD5(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns an empty string if the platform has no MD5 implementation.
            return "";
        }
        byte[] md5Bytes = md5.digest(inStr.getBytes(StandardCharsets.UTF_8));
        StringBuilder hexValue = new StringBuilder();
        for (byte b : md5Bytes) {
            // Masking with 0xff keeps bytes above 127 positive, and the padding keeps two digits
            // per byte, so byte 0x0a gives 0a rather than a.
            int val = b & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
