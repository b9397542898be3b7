/*
 * Tracks opened activities in a static stack. peek removes finishing or destroyed entries before
 * returning the top one, so callers get either a live activity or null.
 */
package com.galvenex.fangjilu.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈：push 记录打开的页面，peek 取当前最上层仍存活的页面
 */
public class ActivityManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void push(Activity activity) {
        activityStack.push(activity);
    }

    public static Activity peek() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Removal goes through the iterator because removing from the Stack directly inside
            // this loop would throw ConcurrentModificationException.
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
        return activityStack.isEmpty() ? null : activityStack.peek();
    }
}
