/*
 * Stand-in for the JPush SDK class cn.jpush.android.api.JPushInterface: a small replacement for this
 * build. There is no push service; it keeps in memory whether it was initialised and the tags it was
 * last given (readable through getTags() for tests), and answers setTags with code 0 on the main
 * thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInited;
    private static Set<String> sTags = Collections.emptySet();

    /**
     * The flag is stored but never read here; the real SDK uses it to turn on its debug logging.
     */
    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInited = true;
    }

    /** 设置标签，覆盖之前的标签；空集合即清除 */
    public static void setTags(Context context, Set<String> tags, final TagAliasCallback callback) {
        sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        final Set<String> given = sTags;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, null, given);
            }
        });
    }

    /** 最近一次设置的标签（供测试读取） */
    public static Set<String> getTags() {
        return sTags;
    }

    /** 是否已调用 init（供测试读取） */
    public static boolean isInited() {
        return sInited;
    }
}
