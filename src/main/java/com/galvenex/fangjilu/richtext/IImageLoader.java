/*
 * Interface the editor calls to fill an image block, passing the block's fixed pixel height.
 */
package com.galvenex.fangjilu.richtext;

import android.widget.ImageView;

/**
 * Loads one image of the rich text editor into its view.
 */
public interface IImageLoader {
    void loadImage(String imagePath, ImageView imageView, int imageHeight);
}
