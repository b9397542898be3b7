/*
 * Gives typed, non-null access to the three views of the shop category query layout and offers
 * static ways to inflate that layout or to bind to a view already built from it. Every inflate and
 * bind overload ends in a ViewDataBinding helper called with
 * R.layout.activity_shop_category_query. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass finds the views and hands them to the
 * protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityShopCategoryQueryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleLeft;

    @NonNull
    public final RecyclerView recycleRight;

    @NonNull
    public final TextView shopSearch;

    /**
     * Keeps the views passed in by the subclass. The local field count goes to ViewDataBinding and
     * tells it how many observable fields this binding watches.
     */
    protected ActivityShopCategoryQueryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recycleLeft, RecyclerView recycleRight,
        TextView shopSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleLeft = recycleLeft;
        this.recycleRight = recycleRight;
        this.shopSearch = shopSearch;
    }

    @NonNull
    public static ActivityShopCategoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one. The root and
        // attachToRoot arguments keep their LayoutInflater meaning of parent and attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopCategoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which XML is inflated. The helper returns the binding for that
        // layout, typed here as this class.
        return ViewDataBinding.<ActivityShopCategoryQueryBinding>inflateInternal(inflater, R.layout.activity_shop_category_query, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopCategoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopCategoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root belongs to no
        // container until the caller adds it.
        return ViewDataBinding.<ActivityShopCategoryQueryBinding>inflateInternal(inflater, R.layout.activity_shop_category_query, null, false, component);
    }

    public static ActivityShopCategoryQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopCategoryQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this same layout, since the layout id given here
        // selects the binding. The result is cast to this type.
        return (ActivityShopCategoryQueryBinding)bind(component, view, R.layout.activity_shop_category_query);
    }
}
