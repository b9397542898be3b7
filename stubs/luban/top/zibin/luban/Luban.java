// Stand-in for Luban 1.1.x (top.zibin.luban), not served: compresses an image off the main thread the way Luban does
// (sample size from the image's sides, JPEG at quality 60, PNG kept for images with alpha when focusAlpha is on) into
// <cache dir>/luban_disk_cache, and reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private File file;
        private boolean focusAlpha;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        // Luban 1.1.x has a single compression level (the former third gear); the gear is kept for old callers only.
        public Builder putGear(int gear) {
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            // compressListener must be set before launch(), because it is called here with no null
            // check; the real Luban skips the callbacks when no listener was given.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    compressListener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                compressListener.onSuccess(result);
                            }
                        });
                    } catch (final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                compressListener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            options.inSampleSize = computeSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            // The bitmap is not turned by its EXIF orientation, so a rotated JPEG comes out as it
            // was stored; real Luban 1.1.x turns JPEGs upright before saving.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            boolean png = focusAlpha && bitmap.hasAlpha();
            String name = renameListener != null ? renameListener.rename(file.getAbsolutePath())
                    : System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg");
            File out = new File(dir, name);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
            }
            bitmap.recycle();
            return out;
        }

        private static int computeSize(int width, int height) {
            width = width % 2 == 1 ? width + 1 : width;
            height = height % 2 == 1 ? height + 1 : height;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide < 10240) {
                    return 4;
                }
                return longSide / 1280;
            } else if (scale <= 0.5625 && scale > 0.5) {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }
}
