/*
 * Stores a debug flag in a static field, set through setDebug and false at start.
 */
package com.xy.util;

/**
 * 日志开关：Application 启动时按编译配置设置是否为调试模式
 */
public class VLogUtil {
    private static boolean isDebug = false;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
