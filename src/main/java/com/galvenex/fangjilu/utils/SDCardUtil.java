/*
 * Static helpers for local image files. getFilePathFromUri turns a content or file Uri into a
 * filesystem path, copying the data into the app cache when no path can be read. deleteFile
 * removes a plain file. saveToSdCard writes a bitmap as JPEG into the app's external pictures
 * directory.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.galvenex.fangjilu.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SDCardUtil {

    /**
     * Uri 转文件路径：file Uri 取路径，媒体库 Uri 取 DATA 列，其余内容复制到缓存目录后返回其路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // For a file Uri the path is already in the Uri, so the resolver is not queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column. If the provider has no such row, returns null
        // there, or throws while reading it, the code falls through to the copy below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // A row with a null path counts as no answer and is handled like a missing row.
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // The name is the current millis, an underscore and the Uri's last segment, for example
        // "<millis>_42". Each call makes a new copy in the cache directory, and nothing here
        // removes it.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        // Both streams are closed by try-with-resources. Any exception while opening or copying
        // makes the method return null instead of a path.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除本地文件，删除成功返回 true
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a directory or a missing path without trying to delete anything.
        return file.isFile() && file.delete();
    }

    /**
     * 把图片保存为 JPEG 到应用的图片目录，返回保存路径，失败返回 null
     */
    public static String saveToSdCard(Bitmap bitmap) {
        File dir = MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. The return value of compress is not checked, so the path is
            // returned whenever no exception is thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
