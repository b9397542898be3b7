/*
 * Holds direct references to the views of the activity_my_web_view layout, the nested top-bar
 * binding and a bindable WebViewViewModel slot. Every inflate and bind factory ends in
 * ViewDataBinding with this layout id. The concrete subclass then fills the final fields from its
 * array of mapped views. The constructor registers the top bar as a contained binding so that its
 * changes reach this binding.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.viewmodel.WebViewViewModel;
import wendu.webviewjavascriptbridge.WVJBWebView;

public abstract class ActivityMyWebViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final IncludeTopBarBinding topBar;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final WVJBWebView webView;

    /**
     * Protected so the subclass's setViewmodel can assign it; getViewmodel returns the last value
     * set, or null before any set.
     */
    @Bindable
    protected WebViewViewModel mViewmodel;

    protected ActivityMyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, IncludeTopBarBinding topBar, FrameLayout videoContainer,
        WVJBWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.topBar = topBar;
        this.videoContainer = videoContainer;
        this.webView = webView;
        // Must run after topBar is assigned, because the call registers the field's current value
        // as a child binding.
        setContainedBinding(this.topBar);
    }

    public abstract void setViewmodel(@Nullable WebViewViewModel viewmodel);

    @Nullable
    public WebViewViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil; with attachToRoot true the inflated
        // view is added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the inflated root is attached nowhere and gets no container
        // layout parameters.
        return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, null, false, component);
    }

    public static ActivityMyWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_my_web_view layout, because the cast
        // relies on that layout id.
        return (ActivityMyWebViewBinding)bind(component, view, R.layout.activity_my_web_view);
    }
}
