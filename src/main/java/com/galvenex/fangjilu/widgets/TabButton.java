/*
 * Tab label with a round coloured icon drawn above its text, tinted with the main colour when
 * checked and grey otherwise. The constructor reads android:checked from the layout and applies it
 * without animation. setChecked applies a new state and plays a short scale bounce when the tab
 * becomes checked, and cancelAnim stops that bounce and resets the scale.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galvenex.fangjilu.R;

/**
 * One tab of TabButtonGroup: the android:text label under a round icon. android:checked marks the
 * tab shown first.
 */
public class TabButton extends AppCompatTextView {

    private GradientDrawable icon;

    public TabButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only android:checked is read here; the text and other attributes are handled by the
        // superclass constructor.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        boolean checked = ta.getBoolean(0, false);
        ta.recycle();
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setSize(size, size);
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        // The gap between icon and text is one sixth of the icon size: at density 3 the icon is 66
        // px and the gap is 11 px.
        setCompoundDrawablePadding(size / 6);
        setGravity(Gravity.CENTER);
        // The icon must exist before this call, because showChecked tints it.
        showChecked(checked);
    }

    public void setChecked(boolean checked) {
        showChecked(checked);
        // Cancelling first resets the scale to 1, so a tab that is unchecked in the middle of its
        // bounce does not stay shrunk.
        cancelAnim();
        if (checked) {
            // A short bounce on the newly chosen tab.
            setScaleX(0.85f);
            setScaleY(0.85f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    private void showChecked(boolean checked) {
        int color = ContextCompat.getColor(getContext(), checked ? R.color.main : R.color.grey_999);
        setTextColor(color);
        icon.setColor(color);
        // Selected state mirrors checked, so state-list drawables or colours on this view follow
        // the tab.
        setSelected(checked);
    }

    public void cancelAnim() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
