/*
 * Declares final, typed references to the views of the activity_film_score layout: a no-data
 * FrameLayout, a RecyclerView, a SmartRefreshLayout and an included top bar held as its own
 * binding. The static inflate and bind overloads all end in ViewDataBinding with that layout id.
 * The concrete subclass the runtime returns fills the fields through the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFilmScoreBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout noDataContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IncludeTopBarBinding topBar;

    protected ActivityFilmScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        IncludeTopBarBinding topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataContainer = noDataContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        // Makes this binding the top bar's container, so the top bar's rebinds run from this
        // binding's pass.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityFilmScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument form, which is the one that
        // inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityFilmScoreBinding>inflateInternal(inflater, R.layout.activity_film_score, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilmScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilmScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from one and is not
        // attached.
        return ViewDataBinding.<ActivityFilmScoreBinding>inflateInternal(inflater, R.layout.activity_film_score, null, false, component);
    }

    public static ActivityFilmScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilmScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view that was already inflated; the overload above supplies the
        // default component.
        return (ActivityFilmScoreBinding)bind(component, view, R.layout.activity_film_score);
    }
}
