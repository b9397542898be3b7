/*
 * Provides typed references to the views of the fragment_film layout, so callers can reach them
 * without looking each one up by id. The views are an app bar, a toolbar, two TextViews and a
 * search ImageView, and a banner area built from a ConstraintLayout, a RelativeLayout and an
 * XBanner. There are also two RecyclerViews and a TabLayout, six CheckBoxes each paired by name
 * with a LinearLayout tab, a no-data FrameLayout and a SmartRefreshLayout. The static inflate
 * overloads build the view tree from R.layout.fragment_film, and the bind overloads wrap a view
 * tree that is already inflated. Both hand the work to ViewDataBinding, whose concrete subclass
 * fills these final fields through the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;

@SuppressWarnings("unchecked")
public abstract class FragmentFilmBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CheckBox cbBroad;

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
    public final LinearLayout llBroadTab;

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
    public final FrameLayout noDataContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final RecyclerView rvNavigationFilm;

    @NonNull
    public final RecyclerView rvNotification;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBooks;

    @NonNull
    public final TextView tvFilm;

    @NonNull
    public final XBanner xbanner;

    /**
     * Parameters are in alphabetical order of field name, not layout order, and a subclass must
     * pass views in exactly this sequence. Several parameters share a type: six CheckBoxes, six
     * LinearLayouts, two RecyclerViews and two TextViews. Swapping two of the same type still
     * compiles but points a field at the wrong view.
     */
    protected FragmentFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CheckBox cbBroad, CheckBox cbHood, CheckBox cbSort,
        CheckBox cbSpecial, CheckBox cbType, CheckBox cbYear, ConstraintLayout constraintBanner,
        CoordinatorLayout container, ImageView ivSearch, LinearLayout llBroadTab,
        LinearLayout llHoodTab, LinearLayout llSortTab, LinearLayout llSpecialTab,
        LinearLayout llTypeTab, LinearLayout llYearTab, FrameLayout noDataContainer,
        SmartRefreshLayout refreshLayout, RelativeLayout rlBanner, RecyclerView rvNavigationFilm,
        RecyclerView rvNotification, TabLayout tabLayout, Toolbar toolbar, TextView tvBooks,
        TextView tvFilm, XBanner xbanner) {
        // The base class keeps the binding component and the root view, and it sizes its tracking
        // of observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cbBroad = cbBroad;
        this.cbHood = cbHood;
        this.cbSort = cbSort;
        this.cbSpecial = cbSpecial;
        this.cbType = cbType;
        this.cbYear = cbYear;
        this.constraintBanner = constraintBanner;
        this.container = container;
        this.ivSearch = ivSearch;
        this.llBroadTab = llBroadTab;
        this.llHoodTab = llHoodTab;
        this.llSortTab = llSortTab;
        this.llSpecialTab = llSpecialTab;
        this.llTypeTab = llTypeTab;
        this.llYearTab = llYearTab;
        this.noDataContainer = noDataContainer;
        this.refreshLayout = refreshLayout;
        this.rlBanner = rlBanner;
        this.rvNavigationFilm = rvNavigationFilm;
        this.rvNotification = rvNotification;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvBooks = tvBooks;
        this.tvFilm = tvFilm;
        this.xbanner = xbanner;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree; with
     * true, the tree is also added to root. The binding component used is the app-wide default
     * held by DataBindingUtil.
     */
    @NonNull
    public static FragmentFilmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation always uses the fixed layout id, so the object returned is the concrete
        // binding for fragment_film; component is passed on to binding adapters.
        return ViewDataBinding.<FragmentFilmBinding>inflateInternal(inflater, R.layout.fragment_film, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFilmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentFilmBinding>inflateInternal(inflater, R.layout.fragment_film, null, false, component);
    }

    /**
     * Wraps views that were already inflated from fragment_film instead of creating new ones, and
     * uses the default component.
     */
    public static FragmentFilmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilmBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind receives the layout id, which decides the binding it builds; the
        // result is then cast to this type.
        return (FragmentFilmBinding)bind(component, view, R.layout.fragment_film);
    }
}
