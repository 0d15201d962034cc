package com.raltetor.hospital.utils;

import org.apache.log4j.Logger;

/**
 * @desc 自定义类库，用于log库
 */

public class MyLog {

    /**
     * 设置log 打印
     * @param mclass 调用类的名字
     * @param stringBuilder 打印类容
     */
    public static void d(String mclass, String stringBuilder) {
        // Logs at debug level on the log4j logger named after mclass.
        Logger.getLogger(mclass).debug(stringBuilder);
    }
}
