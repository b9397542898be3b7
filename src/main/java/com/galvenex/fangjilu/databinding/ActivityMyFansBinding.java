/*
 * Holds typed handles to the activity_my_fans layout: a FrameLayout, a RecyclerView, a
 * SmartRefreshLayout and an included top bar that has its own binding object. The inflate
 * overloads create a new tree from the layout, and bind wraps an existing one. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated ones, which
 * call the library with the layout id.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenex.fangjilu.R;

public abstract class ActivityMyFansBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout noDataContainer;
	
	@NonNull
	public final RecyclerView recyclerView;
	
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	
	/**
	 * Binding of the included top bar layout, not a plain View; the top bar's own views are
	 * reached through it.
	 */
	@NonNull
	public final IncludeTopBarBinding topBar;
	
	protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, IncludeTopBarBinding topBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.noDataContainer = noDataContainer;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.topBar = topBar;
		// Links the included binding to this one as contained, so rebind requests raised by the
		// top bar are routed through this binding.
		setContainedBinding(this.topBar);
	}
	
	@NonNull
	public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root may be null; attachToRoot decides whether the new tree is added to it.
		return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, root, attachToRoot, component);
	}
	
	@NonNull
	public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, null, false, component);
	}
	
	public static ActivityMyFansBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityMyFansBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityMyFansBinding)bind(component, view, R.layout.activity_my_fans);
	}
}
