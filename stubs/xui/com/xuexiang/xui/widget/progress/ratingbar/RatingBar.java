// Stand-in for XUI (com.xuexiang.xui), not served: the star rating view, here the platform's small indicator RatingBar.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
