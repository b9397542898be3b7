// Stand-in for ImageWatcher (com.github.ielse.imagewatcher), not served: shows the images full screen in a dialog,
// starting at initPos; a tap on an image or back closes it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public void show(List<Uri> urlList, int initPos) {
        // Back closes this dialog by itself, whereas the real helper needs the activity to pass
        // back presses to its handleBackPressed().
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageWatcher watcher = new ImageWatcher(activity, urlList, initPos, loader, new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
        watcher.setBackgroundColor(Color.BLACK);
        dialog.setContentView(watcher);
        dialog.show();
    }
}
