/*
 * Click throttling shared by every caller through one static timestamp: isFastClick returns true,
 * and restarts the window, only when at least a second has passed since the last accepted click.
 */
package com.galvenex.fangjilu.utils;

public class Utils {
    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距离上次点击超过 MIN_DELAY_TIME 毫秒时返回 true，可以响应这次点击
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. For example, with accepted clicks at 0 ms, a
        // click at 500 ms returns false and one at 1200 ms returns true. The first call always
        // passes, because lastClickTime starts at 0.
        boolean flag = currentClickTime - lastClickTime >= MIN_DELAY_TIME;
        if (flag) {
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
