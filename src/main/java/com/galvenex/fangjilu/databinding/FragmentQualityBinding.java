/*
 * Declares the typed view fields for the fragment_quality layout and the static entry points that
 * produce its binding. inflate inflates R.layout.fragment_quality through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The short overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones that take it
 * explicitly. A subclass gathers the views and passes them to the protected constructor, which
 * assigns each final field once.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentQualityBinding extends ViewDataBinding {

    /**
     * A LinearLayout, while FragmentQualityBindingImpl passes slot 0 here, so the layout root must
     * be of that class.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final FrameLayout noDataContainer;

    @NonNull
    public final FrameLayout noDataContainerShop;

    @NonNull
    public final LinearLayout qualityShop;

    /**
     * The first of three RecyclerView fields; the others are recyclerViewShop and
     * recyclerViewShopRecommend.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewShop;

    @NonNull
    public final RecyclerView recyclerViewShopRecommend;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout shopMoreRl;

    @NonNull
    public final ImageView shoppingCart;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvExercise;

    @NonNull
    public final TextView tvShop;

    /**
     * The second XBanner is xbannerShop. Both share a type, so only the constructor position tells
     * them apart.
     */
    @NonNull
    public final XBanner xbanner;

    @NonNull
    public final XBanner xbannerShop;

    /**
     * Parameters are in alphabetical order of field name, and the views must arrive in exactly
     * that order. Same-typed neighbours swap silently without a compile error: noDataContainer and
     * noDataContainerShop, the three RecyclerViews, the three TextViews, and the two XBanners.
     */
    protected FragmentQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageView ivSearch, LinearLayout llCity,
        FrameLayout noDataContainer, FrameLayout noDataContainerShop, LinearLayout qualityShop,
        RecyclerView recyclerView, RecyclerView recyclerViewShop,
        RecyclerView recyclerViewShopRecommend, SmartRefreshLayout refreshLayout,
        RelativeLayout shopMoreRl, ImageView shoppingCart, TabLayout tabLayout, TextView tvCity,
        TextView tvExercise, TextView tvShop, XBanner xbanner, XBanner xbannerShop) {
        // The base constructor runs first, so no field here is set while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSearch = ivSearch;
        this.llCity = llCity;
        this.noDataContainer = noDataContainer;
        this.noDataContainerShop = noDataContainerShop;
        this.qualityShop = qualityShop;
        this.recyclerView = recyclerView;
        this.recyclerViewShop = recyclerViewShop;
        this.recyclerViewShopRecommend = recyclerViewShopRecommend;
        this.refreshLayout = refreshLayout;
        this.shopMoreRl = shopMoreRl;
        this.shoppingCart = shoppingCart;
        this.tabLayout = tabLayout;
        this.tvCity = tvCity;
        this.tvExercise = tvExercise;
        this.tvShop = tvShop;
        this.xbanner = xbanner;
        this.xbannerShop = xbannerShop;
    }

    @NonNull
    public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as
        // FragmentQualityBinding, passing component through.
        return ViewDataBinding.<FragmentQualityBinding>inflateInternal(inflater, R.layout.fragment_quality, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a container
        // and the view is attached nowhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQualityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentQualityBinding>inflateInternal(inflater, R.layout.fragment_quality, null, false, component);
    }

    public static FragmentQualityBinding bind(@NonNull View view) {
        // Uses the default component and leaves the cast to the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQualityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_quality layout.
        return (FragmentQualityBinding)bind(component, view, R.layout.fragment_quality);
    }
}
