/*
 * Treats null, the empty string and whitespace-only strings such as "  " as empty.
 */
package com.galvenex.fangjilu.utils;

public class TextUtil {

    /**
     * null 或空白字符串视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
