/*
 * Exposes the views of the activity_film_wrap layout as public final fields. These are image and
 * text views for the film, a score text, the RatingBar rb and five progress bars, want and watched
 * counts, LinearLayouts collect and seed with their ImageViews and TextViews, two RecyclerViews,
 * content text with expand and put-away text views, and a plain divider View. The protected
 * constructor only stores what it is given; the concrete subclass decides which mapped slot feeds
 * each parameter. All static inflate and bind overloads resolve to activity_film_wrap, and the
 * shorter public forms pass DataBindingUtil's default component.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityFilmWrapBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout collect;

    @NonNull
    public final TextView filmBrief;

    /**
     * Typed as plain View, so any view class placed at that id fits this field.
     */
    @NonNull
    public final View filmBriefIntroductionLine;

    @NonNull
    public final TextView filmContent;

    @NonNull
    public final TextView filmExpand;

    @NonNull
    public final ImageView filmImg;

    @NonNull
    public final TextView filmPutaway;

    @NonNull
    public final TextView filmname;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivSeed;

    /**
     * Five separate fields; each must receive the bar with its own id, since the constructor
     * cannot tell them apart by type.
     */
    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final ProgressBar progressBar4;

    @NonNull
    public final ProgressBar progressBar5;

    @NonNull
    public final RatingBar rb;

    /**
     * Both lists share one type, so swapping rvSort and rvSourceplay at the call site would
     * compile and go unnoticed.
     */
    @NonNull
    public final RecyclerView rvSort;

    @NonNull
    public final RecyclerView rvSourceplay;

    @NonNull
    public final TextView score;

    @NonNull
    public final LinearLayout seed;

    @NonNull
    public final TextView sourceplay;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvSeed;

    @NonNull
    public final TextView wantNum;

    @NonNull
    public final TextView watchedNum;

    /**
     * Parameters follow alphabetical field order, not layout order, and the subclass must cast
     * each binding slot to match.
     */
    protected ActivityFilmWrapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout collect, TextView filmBrief, View filmBriefIntroductionLine,
        TextView filmContent, TextView filmExpand, ImageView filmImg, TextView filmPutaway,
        TextView filmname, ImageView ivCollect, ImageView ivSeed, ProgressBar progressBar1,
        ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4,
        ProgressBar progressBar5, RatingBar rb, RecyclerView rvSort, RecyclerView rvSourceplay,
        TextView score, LinearLayout seed, TextView sourceplay, TextView tvCollect,
        TextView tvSeed, TextView wantNum, TextView watchedNum) {
        // _localFieldCount comes from the subclass; the concrete class passes 0 because it
        // observes nothing, and with no include there is no contained binding to register.
        super(_bindingComponent, _root, _localFieldCount);
        this.collect = collect;
        this.filmBrief = filmBrief;
        this.filmBriefIntroductionLine = filmBriefIntroductionLine;
        this.filmContent = filmContent;
        this.filmExpand = filmExpand;
        this.filmImg = filmImg;
        this.filmPutaway = filmPutaway;
        this.filmname = filmname;
        this.ivCollect = ivCollect;
        this.ivSeed = ivSeed;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.rb = rb;
        this.rvSort = rvSort;
        this.rvSourceplay = rvSourceplay;
        this.score = score;
        this.seed = seed;
        this.sourceplay = sourceplay;
        this.tvCollect = tvCollect;
        this.tvSeed = tvSeed;
        this.wantNum = wantNum;
        this.watchedNum = watchedNum;
    }

    @NonNull
    public static ActivityFilmWrapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument form, which does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmWrapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned view.
        return ViewDataBinding.<ActivityFilmWrapBinding>inflateInternal(inflater, R.layout.activity_film_wrap, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilmWrapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmWrapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor sized by one.
        return ViewDataBinding.<ActivityFilmWrapBinding>inflateInternal(inflater, R.layout.activity_film_wrap, null, false, component);
    }

    public static ActivityFilmWrapBinding bind(@NonNull View view) {
        // For a view that is already inflated; passes the default component on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilmWrapBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime picks the binding class for activity_film_wrap, and the result is cast to
        // this type.
        return (ActivityFilmWrapBinding)bind(component, view, R.layout.activity_film_wrap);
    }
}
