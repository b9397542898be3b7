/*
 * Holds typed handles to the five views of the activity_my_coupon layout: the root LinearLayout
 * llTop, a back ImageView, a title TextView, a TabLayout and a ViewPager. It also offers static
 * ways to get them: inflate creates a fresh tree from the layout, and bind wraps one already
 * inflated. Overloads with no component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which alone call the library with the layout id. The fields are final
 * and are assigned once by a subclass constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;

public abstract class ActivityMyCouponBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout llTop;
	
	@NonNull
	public final ViewPager newVpMain;
	
	@NonNull
	public final TabLayout newsTabLayout;
	
	@NonNull
	public final ImageView topbarBack;
	
	@NonNull
	public final TextView topbarTitle;
	
	protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTop, ViewPager newVpMain, TabLayout newsTabLayout, ImageView topbarBack, TextView topbarTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.llTop = llTop;
		this.newVpMain = newVpMain;
		this.newsTabLayout = newsTabLayout;
		this.topbarBack = topbarBack;
		this.topbarTitle = topbarTitle;
	}
	
	@NonNull
	public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout params and, when attachToRoot is true, receives the new tree as a
		// child.
		return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
	}
	
	@NonNull
	public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passing a null parent and false returns a detached tree whose root gets no parent layout
		// params.
		return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
	}
	
	public static ActivityMyCouponBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
	}
}
