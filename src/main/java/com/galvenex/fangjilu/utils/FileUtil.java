/*
 * Loads a bitmap either by decoding a file path or by streaming it from a URL.
 */
package com.galvenex.fangjilu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class FileUtil {

    /**
     * 读取本地路径或网络地址的图片，失败返回 null；网络图片需在子线程调用
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // A leading slash marks an absolute local path. Anything else is opened as a URL, and a
        // malformed URL or a failed download yields null.
        if (url.startsWith("/")) {
            return BitmapFactory.decodeFile(url);
        }
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
