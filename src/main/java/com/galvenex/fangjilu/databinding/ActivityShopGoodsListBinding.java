/*
 * Gives typed, non-null access to the views of the shop goods list layout. These are a search text
 * view, four LinearLayout tab rows with text labels and two icons, a SmartRefreshLayout, a
 * RecyclerView and a FrameLayout. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_shop_goods_list, and the bind overloads attach to a view already built from
 * that layout. Overloads without a component use DataBindingUtil's default one, so callers
 * normally use the shorter inflate or the one-argument bind.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityShopGoodsListBinding extends ViewDataBinding {

    @NonNull
    public final TextView cbChoose;

    @NonNull
    public final ImageView cbChooseIcon;

    @NonNull
    public final TextView cbComposite;

    @NonNull
    public final TextView cbNew;

    @NonNull
    public final TextView cbPrice;

    @NonNull
    public final ImageView cbPriceIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView etSearch;

    @NonNull
    public final LinearLayout llChooseTab;

    @NonNull
    public final LinearLayout llCompositeTab;

    @NonNull
    public final LinearLayout llNewTab;

    @NonNull
    public final LinearLayout llPriceTab;

    @NonNull
    public final FrameLayout noDataContainer;

    /**
     * Typed as the SmartRefreshLayout library class, so the view at this id in the layout must be
     * of that class for the subclass cast to succeed.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView shopGoodsList;

    /**
     * Takes every view from the subclass in a fixed order. Arguments of the same type, such as the
     * five TextViews or four LinearLayouts, can be swapped without any compile error, so callers
     * must match this parameter order exactly.
     */
    protected ActivityShopGoodsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cbChoose, ImageView cbChooseIcon, TextView cbComposite,
        TextView cbNew, TextView cbPrice, ImageView cbPriceIcon, LinearLayout container,
        TextView etSearch, LinearLayout llChooseTab, LinearLayout llCompositeTab,
        LinearLayout llNewTab, LinearLayout llPriceTab, FrameLayout noDataContainer,
        SmartRefreshLayout refreshLayout, RecyclerView shopGoodsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbChoose = cbChoose;
        this.cbChooseIcon = cbChooseIcon;
        this.cbComposite = cbComposite;
        this.cbNew = cbNew;
        this.cbPrice = cbPrice;
        this.cbPriceIcon = cbPriceIcon;
        this.container = container;
        this.etSearch = etSearch;
        this.llChooseTab = llChooseTab;
        this.llCompositeTab = llCompositeTab;
        this.llNewTab = llNewTab;
        this.llPriceTab = llPriceTab;
        this.noDataContainer = noDataContainer;
        this.refreshLayout = refreshLayout;
        this.shopGoodsList = shopGoodsList;
    }

    @NonNull
    public static ActivityShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. The root and attachToRoot arguments keep their
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the given parent only supplies layout parameters and the
        // inflated root is not added to it.
        return ViewDataBinding.<ActivityShopGoodsListBinding>inflateInternal(inflater, R.layout.activity_shop_goods_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component for the parentless inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the root is returned detached for the caller to place.
        return ViewDataBinding.<ActivityShopGoodsListBinding>inflateInternal(inflater, R.layout.activity_shop_goods_list, null, false, component);
    }

    public static ActivityShopGoodsListBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding for the view. The result is cast to this type, so the
        // view must come from activity_shop_goods_list.
        return (ActivityShopGoodsListBinding)bind(component, view, R.layout.activity_shop_goods_list);
    }
}
