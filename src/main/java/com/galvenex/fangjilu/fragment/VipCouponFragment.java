/*
 * Shows a short list of member coupons with pull-to-refresh and no load more. Each fetch asks for
 * the first page of ten member-only coupons. The response handler empties couponList and copies in
 * up to six of them, and because the adapter holds that same list, notifyDataSetChanged redraws
 * it. The fragment uses the fragment_vip_coupon layout, the same one CouponCenterAllFragment
 * inflates. A VipCouponEvent triggers the same fetch, and EventBus registration follows the view's
 * lifetime.
 */
package com.galvenex.fangjilu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.VipCouponShortAdapter;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.databinding.FragmentVipCouponBinding;
import com.galvenex.fangjilu.event.VipCouponEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP优惠券
 */
public class VipCouponFragment extends BaseDetailFrag {
    /**
     * Shows at most six member coupons taken from the first page; the sixth links to the coupon
     * centre.
     */
    private FragmentVipCouponBinding binding;

    /**
     * Built once per view in initView over couponList.
     */
    private VipCouponShortAdapter madapter;

    List<CouponBean.ListDTO> couponList = new ArrayList<>();

    public VipCouponFragment() {
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static VipCouponFragment newInstance() {
        Bundle args = new Bundle();
        VipCouponFragment fragment = new VipCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_coupon, container, false);
        initView();
        getList();
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        madapter = new VipCouponShortAdapter(couponList);
        binding.recyclerView.setAdapter(madapter);
        binding.recyclerView.addOnScrollListener(getOnScrollListener());

        // Only the first page is ever requested, so there is nothing further to load.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The fetch starts after a 1000 ms delay, and the spinner stops as soon as the
                // request is queued rather than when it answers.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    /**
     * A claimed coupon changes its button, so the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCouponEvent(VipCouponEvent event) {
        getList();
    }

    /**
     * The parameters are fixed, so every call, whether from creation, refresh or an event, asks
     * for the same page.
     */
    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isVipOnly", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpManager.getInstance().SERVICE.queryCouponList(map).enqueue(new RequestCallback<HttpResult<CouponBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponBean> httpResult) {
                CouponBean data = httpResult.data;
                // A missing body leaves the current coupons and the empty view untouched.
                if (data != null) {
                    List<CouponBean.ListDTO> list = data.getList();
                    // Every response replaces the shown coupons.
                    couponList.clear();
                    if (list != null && list.size() > 0) {
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                        // A page of 10 coupons shows the first 6, and a page of 4 shows all 4.
                        for (int i = 0; i < list.size() && i < 6; i++) {
                            couponList.add(list.get(i));
                        }
                    } else {
                        // An empty or missing list leaves couponList empty and reveals the empty
                        // view.
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
