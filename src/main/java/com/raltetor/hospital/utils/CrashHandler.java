/*
 * Logs every uncaught exception with the thread name, app version and stack trace, then passes it
 * on to the handler that was installed before. initCrashHandler must run first. It stores the
 * context used for the version lookup and registers the single instance as the default handler.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * 全局异常处理: 记录未捕获的异常 (线程、应用版本、堆栈) 后交给系统默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 保存系统默认处理器, 并把自己设为默认处理器
     */
    public void initCrashHandler(Context context) {
        mContext = context;
        // 再次初始化时 (同一进程多次创建 Application, 如测试) 不把自己当成默认处理器, 否则会无限递归
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Stays empty when the package lookup fails, so the exception is still logged.
        String version = "";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "程序异常, 线程: " + thread.getName() + ", 版本: " + version, ex);
        MyLog.d(TAG, "程序异常: " + Log.getStackTraceString(ex));
        // Forwarding keeps the platform's normal crash handling; with no earlier handler the
        // exception stops here after logging.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
