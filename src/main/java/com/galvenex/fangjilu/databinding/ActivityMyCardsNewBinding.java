/*
 * Declares typed handles to four views of the activity_my_cards_new layout and static ways to
 * obtain them. The inflate overloads build a new view tree from the layout, while bind wraps a
 * tree that already exists. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to a deprecated overload, which makes the one library call with
 * the layout id. The four fields are final and are assigned once by a subclass through the
 * protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityMyCardsNewBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout rlBack;
	
	@NonNull
	public final RelativeLayout rlInclude;
	
	@NonNull
	public final RecyclerView rvCoupon;
	
	@NonNull
	public final TextView title;
	
	protected ActivityMyCardsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBack, RelativeLayout rlInclude, RecyclerView rvCoupon, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rlBack = rlBack;
		this.rlInclude = rlInclude;
		this.rvCoupon = rvCoupon;
		this.title = title;
	}
	
	@NonNull
	public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the new tree is added to root as a child; root may be null.
		return ViewDataBinding.<ActivityMyCardsNewBinding>inflateInternal(inflater, R.layout.activity_my_cards_new, root, attachToRoot, component);
	}
	
	@NonNull
	public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false return a detached tree, so no parent layout params are applied
		// to its root.
		return ViewDataBinding.<ActivityMyCardsNewBinding>inflateInternal(inflater, R.layout.activity_my_cards_new, null, false, component);
	}
	
	public static ActivityMyCardsNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityMyCardsNewBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityMyCardsNewBinding)bind(component, view, R.layout.activity_my_cards_new);
	}
}
