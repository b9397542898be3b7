/*
 * Thin dp-to-px helper that delegates to DensityUtil.dp2px, which rounds to the nearest pixel.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;

public class AppUtil {
    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }
}
