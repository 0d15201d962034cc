/*
 * Keeps a static stack of activities maintained through addActivity and removeActivity.
 * finishAllActivity calls finish on each one and then empties the stack.
 */
package com.raltetor.hospital.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理: 记录打开的页面, 以便重新登录或修改密码后一次关闭全部页面。
 */
public class AppManager {

    /**
     * Static, so it lives as long as the process, and activities stay referenced until removed or
     * cleared.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单例
     */
    public static AppManager getAppManager() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Finishes in insertion order, oldest first; clear then drops every reference without
        // waiting for each activity to be destroyed.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
