/*
 * Glide target that shows the loaded bitmap, then resizes the ImageView to fill its parent's width
 * with a height that keeps the bitmap's aspect ratio.
 */
package com.galvenex.fangjilu.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationScale extends ImageViewTarget<Bitmap> {

    private ImageView target;
    public TransformationScale(ImageView target) {
        super(target);
        this.target = target;
    }
    @Override
    protected void setResource(@Nullable Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        if (bitmap!=null) {
            int width=bitmap.getWidth();
            // Height is bitmapHeight × viewWidth / bitmapWidth, since the two 0.1 factors cancel;
            // a 400×300 bitmap in an 800-wide view gives 600.
            int height= (int) (bitmap.getHeight()*(((float)(target.getWidth()*0.1))/((float)(width*0.1))));
            // The new params replace the view's old ones, so earlier margins are lost apart from
            // the 10 px bottom margin set here.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
            params.bottomMargin=10;
            target.setLayoutParams(params);
        }
    }
}
