/*
 * Adapts Glide to PictureSelector's ImageEngine as a lazily created singleton. Plain and thumbnail
 * loads go straight into the ImageView. The preview overload loads a Bitmap, reports loading state
 * through the optional callback, and then shows either the regular ImageView or the subsampling
 * view, depending on whether the image counts as a long image.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的 Glide 图片加载引擎
 */
public class GlideNeedEngine implements ImageEngine {
    private static GlideNeedEngine instance;

    private GlideNeedEngine() {
    }

    /**
     * Double-checked locking: the synchronized block runs only while instance is still null.
     */
    public static GlideNeedEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideNeedEngine.class) {
                if (instance == null) {
                    instance = new GlideNeedEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：长图交给 longImageView 显示
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback is optional, so each hook checks it for null.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load only hides the loading indicator; neither view is updated.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null resource is ignored, and the loading indicator stays as it was.
                if (resource == null) return;
                if (callback != null) callback.onHideLoading();
                // Afterwards exactly one of the two views is visible, chosen by
                // MediaUtils.isLongImg from the decoded width and height.
                boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg) {
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are fixed at 180x180 px with a center crop; grid cells below use 200x200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
