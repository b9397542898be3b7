/*
 * Provides typed references to the views of the fragment_media layout. These are an AppBarLayout,
 * a Toolbar, two TextViews and a search ImageView, and a banner area made of a ConstraintLayout, a
 * RelativeLayout, an XBanner and an ImageView named bannerHolder. There are also a RecyclerView, a
 * TabLayout, a ViewPager, and five CheckBoxes each paired by name with a LinearLayout tab. The
 * static inflate overloads build the tree from R.layout.fragment_media, and the bind overloads
 * wrap a tree that is already inflated. Both go through ViewDataBinding, whose concrete subclass
 * hands the views it finds to the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMediaBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView bannerHolder;

    @NonNull
    public final CheckBox cbHood;

    @NonNull
    public final CheckBox cbSort;

    @NonNull
    public final CheckBox cbSpecial;

    @NonNull
    public final CheckBox cbType;

    @NonNull
    public final CheckBox cbYear;

    @NonNull
    public final ConstraintLayout constraintBanner;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llHoodTab;

    @NonNull
    public final LinearLayout llSortTab;

    @NonNull
    public final LinearLayout llSpecialTab;

    @NonNull
    public final LinearLayout llTypeTab;

    @NonNull
    public final LinearLayout llYearTab;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final RecyclerView rvNavigation;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBooks;

    @NonNull
    public final TextView tvFilm;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final XBanner xbanner;

    /**
     * Parameters are in alphabetical order of field name. Five CheckBoxes, five LinearLayouts, two
     * ImageViews and two TextViews share types, so a subclass that passes two of them swapped
     * still compiles but binds fields to the wrong views.
     */
    protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView bannerHolder, CheckBox cbHood, CheckBox cbSort,
        CheckBox cbSpecial, CheckBox cbType, CheckBox cbYear, ConstraintLayout constraintBanner,
        CoordinatorLayout container, ImageView ivSearch, LinearLayout llHoodTab,
        LinearLayout llSortTab, LinearLayout llSpecialTab, LinearLayout llTypeTab,
        LinearLayout llYearTab, RelativeLayout rlBanner, RecyclerView rvNavigation,
        TabLayout tabLayout, Toolbar toolbar, TextView tvBooks, TextView tvFilm, ViewPager viewPager,
        XBanner xbanner) {
        // The base class keeps the component and root view, and _localFieldCount sizes its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerHolder = bannerHolder;
        this.cbHood = cbHood;
        this.cbSort = cbSort;
        this.cbSpecial = cbSpecial;
        this.cbType = cbType;
        this.cbYear = cbYear;
        this.constraintBanner = constraintBanner;
        this.container = container;
        this.ivSearch = ivSearch;
        this.llHoodTab = llHoodTab;
        this.llSortTab = llSortTab;
        this.llSpecialTab = llSpecialTab;
        this.llTypeTab = llTypeTab;
        this.llYearTab = llYearTab;
        this.rlBanner = rlBanner;
        this.rvNavigation = rvNavigation;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvBooks = tvBooks;
        this.tvFilm = tvFilm;
        this.viewPager = viewPager;
        this.xbanner = xbanner;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
     * is also added to root. The default binding component is used.
     */
    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.fragment_media through inflateInternal, so the returned object
        // is that layout's concrete binding; component goes on to binding adapters.
        return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container.
     */
    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_media rather than creating a new one, using
     * the default component.
     */
    public static FragmentMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed to the base class bind selects the binding it builds, and the
        // result is cast to this type.
        return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
    }
}
