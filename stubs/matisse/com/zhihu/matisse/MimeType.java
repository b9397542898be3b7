// Stand-in for Matisse 0.5.x (com.zhihu.matisse), not served: the media types a pick may ask for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Unlike the real enum, this lacks BMP, WEBP, ofImage() and ofAll().
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4"),
    AVI("video/avi"),
    MKV("video/x-matroska");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, AVI, MKV);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
