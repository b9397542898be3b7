// Stand-in for Matisse 0.5.x (com.zhihu.matisse), not served: the pick request. forResult() opens the system picker
// for the chosen mime types (several at once when maxSelectable > 1). The options of the real Matisse grid screen
// (counting, grid size, orientation, thumbnail scale, theme, image engine, capture) have no counterpart there and are
// taken without effect.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.annotation.StyleRes;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(@StyleRes int themeId) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.length == 1 ? types[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The system picker gets no count limit, so more than maxSelectable items can come back,
        // while the real Matisse stops selection at maxSelectable.
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        matisse.startForResult(intent, requestCode);
    }
}
