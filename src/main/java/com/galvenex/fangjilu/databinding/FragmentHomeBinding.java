/*
 * Provides typed references to the views of the fragment_home layout. These are a
 * SmartRefreshLayout, a custom MyScrollView, a banner area with an XBanner, three RecyclerViews,
 * three RelativeLayouts including rlTop, two TextViews, scan and search ImageViews, and a no-data
 * FrameLayout. The static inflate overloads build the tree from R.layout.fragment_home, and the
 * bind overloads wrap a tree that is already inflated. Both go through ViewDataBinding, whose
 * concrete subclass fills the final fields through the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.widgets.MyScrollView;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintBanner;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final FrameLayout noDataContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvAttention;

    @NonNull
    public final RecyclerView rvNavigation;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final MyScrollView scrollview;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final XBanner xbanner;

    /**
     * Parameters are in alphabetical order of field name. Three RelativeLayouts, three
     * RecyclerViews, two ImageViews and two TextViews share types, so passing two of them swapped
     * compiles but silently assigns the wrong views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintBanner, RelativeLayout container, ImageView ivScan,
        ImageView ivSearch, FrameLayout noDataContainer, SmartRefreshLayout refreshLayout,
        RelativeLayout rlBanner, RelativeLayout rlTop, RecyclerView rvAttention,
        RecyclerView rvNavigation, RecyclerView rvRecommend, MyScrollView scrollview,
        TextView tvFocus, TextView tvHot, XBanner xbanner) {
        // The base class keeps the component and root view, and _localFieldCount sizes its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBanner = constraintBanner;
        this.container = container;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.noDataContainer = noDataContainer;
        this.refreshLayout = refreshLayout;
        this.rlBanner = rlBanner;
        this.rlTop = rlTop;
        this.rvAttention = rvAttention;
        this.rvNavigation = rvNavigation;
        this.rvRecommend = rvRecommend;
        this.scrollview = scrollview;
        this.tvFocus = tvFocus;
        this.tvHot = tvHot;
        this.xbanner = xbanner;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
     * is also added to root. The default binding component is used.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout R.layout.fragment_home through inflateInternal and passes
        // component on to binding adapters.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Wraps an existing view tree of fragment_home instead of inflating a new one, using the
     * default component.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build, and the result is cast to
        // this type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
