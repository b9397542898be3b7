/*
 * Count bubble that overlays a target view. The constructor styles a pill-shaped red label whose
 * FrameLayout params pin it to the top-right corner. setTargetView moves the badge next to the
 * target inside a FrameLayout, wrapping the target in a new FrameLayout when its parent is a
 * different kind of layout. setBadgeGravity and setBadgeCount adjust the badge once it is placed.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count bubble laid over a target view. setTargetView wraps the target in a FrameLayout (in
 * the target's place) and adds the badge on top of it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // A corner radius of 9dp is half the 18dp minimum height, so a one-digit count shows as a
        // circle and longer counts as a pill.
        bg.setCornerRadius(9 * density);
        bg.setColor(Color.parseColor("#E53935"));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    public void setTargetView(View target) {
        // Detaches the badge from any earlier target first, so one badge is never added to two
        // parents.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // The target must already have a parent ViewGroup. A target wrapped by an earlier call has
        // the wrapper FrameLayout as its parent, so calling again just adds the badge to that
        // wrapper.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The index and layout params are read before the target is removed, so the wrapper
            // takes the target's exact slot and size in the parent. The target is then added to
            // the wrapper with default params, with the badge added after it so it draws on top.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(target);
            container.addView(this);
        }
    }

    public void setBadgeGravity(int gravity) {
        // The cast assumes the badge still has the FrameLayout params set in the constructor.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        // Shows any int as-is, including 0 and negative numbers. Hiding the badge is left to the
        // caller.
        setText(String.valueOf(count));
    }
}
