/*
 * Process-wide holder for the single image loader, created lazily on the first getInstance() call.
 */
package com.galvenex.fangjilu.richtext;

/**
 * Holds the image loader that RichTextEditor uses for its image blocks.
 */
public class XRichText {
    private static XRichText instance;
    private IImageLoader imageLoader;

    public static XRichText getInstance() {
        // The second null check inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (XRichText.class) {
                if (instance == null) {
                    instance = new XRichText();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }
}
