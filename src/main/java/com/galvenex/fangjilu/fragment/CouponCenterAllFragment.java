/*
 * Shows a paged coupon list, all coupons or member-only ones, in a refreshable RecyclerView.
 * pageNum always names the next page to fetch: couponList() requests it and the response handler
 * adds one. Refresh and coupon events reset pageNum to 1 and set isRefresh, so the response
 * replaces the list instead of appending to it. Before requesting, load more compares pageNum with
 * the page count derived from the server's total. The fragment registers on EventBus when its view
 * is created and unregisters when the view is destroyed.
 */
package com.galvenex.fangjilu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenex.fangjilu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.adapter.CouponCenterAdapter;
import com.galvenex.fangjilu.adapter.VipCouponAdapter;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.event.VipCouponEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 领券中心列表：tag 0 全部，tag 1 会员专享
 */
public class CouponCenterAllFragment extends BaseDetailFrag {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout noDataContainer;
    /**
     * Total item count from the latest response, 0 until the first one arrives; load more uses it
     * to find the last page.
     */
    private int total;
    BaseQuickAdapter<CouponBean.ListDTO, BaseViewHolder> couponAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and only
     * notifyDataSetChanged is needed.
     */
    List<CouponBean.ListDTO> couponList = new ArrayList<>();
    /**
     * Stays false for the first load, where the list is already empty, and after each load more.
     */
    public boolean isRefresh;
    public int pageNum = 1;
    public int pageSize = 10;
    private int tag;

    /**
     * Leaves tag at 0 and sets no arguments, so a fragment made this way lists all coupons.
     */
    public CouponCenterAllFragment() {
    }

    /**
     * tag is also kept in the arguments, which onCreate reads back when the fragment (or the
     * member-tab subclass) is recreated.
     */
    CouponCenterAllFragment(int tag) {
        this.tag = tag;
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        setArguments(args);
    }

    public static CouponCenterAllFragment newInstance(int tag) {
        return new CouponCenterAllFragment(tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "tag" reads back as 0.
            tag = getArguments().getInt("tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vip_coupon, container, false);
        initView(root);
        initRecyclerView();
        couponList();
        // This is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so each view must register once.
        EventBus.getDefault().register(this);
        return root;
    }

    private void initView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        noDataContainer = root.findViewById(R.id.no_data_container);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The work runs after a 1000 ms delay. The spinner is finished right after the request
            // is queued, not when its response arrives.
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = true;
                    pageNum = 1;
                    couponList();
                    refreshLayout.finishRefresh();
                    // Clears any earlier no-more-data state so load more works again after a
                    // refresh.
                    refreshLayout.resetNoMoreData();
                }
            }, 1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    // pageNum holds the next page to fetch; the last page is total / pageSize,
                    // plus one for a partly filled page.
                    if (total % pageSize == 0) {
                        // With total 20 and pageSize 10 there are 2 pages, so pageNum 3 stops
                        // here. With total 25 there are 3 pages, so pageNum 4 stops. With total 0,
                        // any load more stops.
                        if (pageNum > (total / pageSize)) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    } else {
                        if (pageNum > (total / pageSize + 1)) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    }

                    couponList();
                    refreshLayout.setEnableLoadMore(true);
                    // As with refresh, the loading state ends before the requested page arrives.
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Tag 1 picks the member adapter, and any other value uses the general one.
        couponAdapter = tag == 1 ? new VipCouponAdapter(couponList) : new CouponCenterAdapter(couponList);
        recyclerView.setAdapter(couponAdapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
    }

    /**
     * A claimed coupon changes its button, so the list is loaded again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCouponEvent(VipCouponEvent event) {
        // Resetting here makes the response clear the list, so the whole list is rebuilt starting
        // from the first page.
        isRefresh = true;
        pageNum = 1;
        couponList();
    }

    //领券中心列表
    private void couponList() {
        Map<String, Object> map = new HashMap<>();
        if (tag == 1) {
            // Only the member tab sends this filter, with value 1; tag 0 sends no filter.
            map.put("isVipOnly", tag);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE
                .queryCouponList(map)
                .enqueue(new RequestCallback<HttpResult<CouponBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CouponBean> response) {
                        // A null response or body leaves the list, pageNum and total unchanged.
                        if (response == null || response.data == null) {
                            return;
                        }
                        total = response.data.getTotal();
                        // The old items are cleared only now, so they stay visible until the new
                        // page arrives.
                        if (isRefresh) {
                            couponList.clear();
                        }
                        // An empty or missing page appends nothing. The empty view is shown only
                        // if the list is still empty; otherwise it keeps its current state.
                        if (response.data.getList() != null && response.data.getList().size() > 0) {
                            couponList.addAll(response.data.getList());
                            noDataContainer.setVisibility(View.INVISIBLE);
                        } else if (couponList.isEmpty()) {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                        // Incremented even for an empty page, so the next load more asks for the
                        // page after it.
                        pageNum += 1;
                        couponAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
