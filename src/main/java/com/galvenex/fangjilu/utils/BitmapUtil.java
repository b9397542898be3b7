/*
 * Loads bitmaps from a local path or a URL through FileUtil, and serializes bitmaps to PNG bytes.
 */
package com.galvenex.fangjilu.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 根据图片地址获取 Bitmap，需在子线程调用
     */
    public static Bitmap getBitmap(String url) {
        return FileUtil.GetLocalOrNetBitmap(url);
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
