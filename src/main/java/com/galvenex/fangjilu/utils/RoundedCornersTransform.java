/*
 * Glide bitmap transformation that centre-crops the image to the target size and rounds only the
 * corners switched on by setNeedCorner. transform draws the cropped image through a shader as a
 * rounded rectangle, then paints square patches over each corner that should stay square. The four
 * corner flags are shared state: equals, hashCode and updateDiskCacheKey all read them through
 * cornerFlags. Call setNeedCorner before the transform is handed to a load, because changing the
 * flags afterwards changes its identity and cache key.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再按 setNeedCorner 指定的角画圆角，其余角保持直角
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Fixed prefix for both hashCode and the disk cache key, so this transform's cache entries
     * differ from other transforms with the same numbers.
     */
    private static final String ID = "com.galvenex.fangjilu.utils.RoundedCornersTransform";
    private final float radius;
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * With no call here all four flags stay false, so transform squares every corner again after
     * drawing the rounded rectangle.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // After this the source is exactly outWidth by outHeight, so the shader below maps each
        // source pixel to the same position in the result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // The area outside the rounded rectangle is never painted, so the bitmap must carry alpha
        // for those corners to show as transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only matters outside the bitmap's bounds, which the drawn shapes never reach
        // because the source already matches the output size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // Each patch is a radius-by-radius square over one corner, painted with the same shader,
        // so it fills the cut-away arc with the image's own pixels and the corner looks square.
        // For example, with radius 20 the top-left patch covers 0..20 on both axes.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (!rightTop) canvas.drawRect(outWidth - radius, 0, outWidth, radius, paint);
        if (!leftBottom) canvas.drawRect(0, outHeight - radius, radius, outHeight, paint);
        if (!rightBottom) canvas.drawRect(outWidth - radius, outHeight - radius, outWidth, outHeight, paint);
        return result;
    }

    private int cornerFlags() {
        // One bit per corner, from left-top (8) down to right-bottom (1). For example, rounding
        // only left-top and right-bottom gives 8 | 1 = 9.
        return (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) return false;
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Two transforms are equal when they have the same radius and the same set of rounded
        // corners; the Context passed to the constructor plays no part.
        return radius == other.radius && cornerFlags() == other.cornerFlags();
    }

    @Override
    public int hashCode() {
        // Mixes the same three inputs as equals, so equal transforms always hash alike.
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + cornerFlags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The buffer holds 8 bytes: 4 for the float radius followed by 4 for the corner bits.
        // Together with the ID this gives one disk cache key per radius and corner combination.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerFlags()).array());
    }
}
