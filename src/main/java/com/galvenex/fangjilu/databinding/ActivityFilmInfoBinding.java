/*
 * Binds the activity_film_info layout. It holds a RelativeLayout container; a RelativeLayout
 * toolbar with back, more and title views; a TabLayout and a ViewPager; a publish TextView; and a
 * nested ActivityFilmWrapBinding for an included layout. The constructor stores each reference
 * once and links the nested binding to this one. The inflate and bind overloads all resolve to the
 * layout's resource id and fall back to the default binding component.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFilmInfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView filmCommentPublish;

    /**
     * A nested binding, not a view: its views are fields of that binding, and it is linked to this
     * one in the constructor.
     */
    @NonNull
    public final ActivityFilmWrapBinding filmWrapContent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView topbarBack;

    @NonNull
    public final ImageView topbarMore;

    @NonNull
    public final TextView topbarTitle;

    @NonNull
    public final ViewPager vpMain;

    /**
     * Parameters are in alphabetical field-name order; the subclass passes each view in this
     * order, and the nested binding arrives as an already built object.
     */
    protected ActivityFilmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, TextView filmCommentPublish,
        ActivityFilmWrapBinding filmWrapContent, TabLayout tabLayout, RelativeLayout toolbar,
        ImageView topbarBack, ImageView topbarMore, TextView topbarTitle, ViewPager vpMain) {
        // _localFieldCount is forwarded unchanged; it sets how many observable fields the subclass
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.filmCommentPublish = filmCommentPublish;
        this.filmWrapContent = filmWrapContent;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.topbarBack = topbarBack;
        this.topbarMore = topbarMore;
        this.topbarTitle = topbarTitle;
        this.vpMain = vpMain;
        // Called after the assignment because it reads the field; it makes the nested binding
        // belong to this one, so its rebind requests go through this binding.
        setContainedBinding(this.filmWrapContent);
    }

    @NonNull
    public static ActivityFilmInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant, both using
        // R.layout.activity_film_info.
        return ViewDataBinding.<ActivityFilmInfoBinding>inflateInternal(inflater, R.layout.activity_film_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root without parent layout
        // params.
        return ViewDataBinding.<ActivityFilmInfoBinding>inflateInternal(inflater, R.layout.activity_film_info, null, false, component);
    }

    public static ActivityFilmInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilmInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed by the activity_film_info id this type is
        // declared for.
        return (ActivityFilmInfoBinding)bind(component, view, R.layout.activity_film_info);
    }
}
