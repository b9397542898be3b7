/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more, fetching pages from
 * queryUserFullReduction and asking only for VIP coupons when tag is 1. Both gestures wait one
 * second and then call recommendList, which enqueues a request built from the shared pageNum and
 * pageSize. On success the callback stores total, clears couponList if isRefresh is set, appends
 * the page and advances pageNum. couponList is the same list the adapter was built with, so
 * notifyDataSetChanged is enough to redraw. The load-more handler compares pageNum with total and
 * stops once every page has been fetched.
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
import com.galvenex.fangjilu.adapter.CouponNewAdapter;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.CouponsResponse;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 我的优惠券
 */
public class MyCouponAllFragment extends BaseDetailFrag {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout noDataContainer;
    /**
     * Item count from the last successful response. It stays 0 until one arrives, and in that
     * state a load-more stops at once, because 0 / 10 = 0 and pageNum is at least 1.
     */
    private int total;
    private int type;
    CouponNewAdapter couponAdapter;
    List<CouponsResponse.CouponBean> couponList = new ArrayList<>();
    /**
     * Tells the callback whether to clear couponList before adding the page. Refresh sets it true
     * and load-more sets it false; it starts false, so the first page is appended to the empty
     * list.
     */
    public boolean isRefresh;
    /**
     * Next page to request. Refresh resets it to 1, and each response with non-null data raises it
     * by one.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private int tag;

    /**
     * The system recreates fragments through this no-argument constructor, so tag is restored from
     * the arguments in onCreate rather than from the private constructor.
     */
    public MyCouponAllFragment() {
    }

    /**
     * Instances are made through newInstance, which keeps tag in the arguments. tag decides
     * whether the coupon request is limited to VIP-only coupons.
     */
    private MyCouponAllFragment(int tag) {
        this.tag = tag;
    }

    public static MyCouponAllFragment newInstance(int tag) {
        MyCouponAllFragment fragment = new MyCouponAllFragment(tag);
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation but the field set by the private constructor does not, so
        // tag is read back here; without arguments, tag keeps its current value.
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vip_coupon, container, false);
        initView(root);
        initRecyclerView();
        type = 1;
        recommendList();
        return root;
    }

    private void initView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        noDataContainer = root.findViewById(R.id.no_data_container);
        refreshLayout.setEnableAutoLoadMore(true);
        // The reload runs one second after the gesture, and finishRefresh is called as soon as the
        // request is enqueued, not when its response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = true;
                    pageNum = 1;
                    recommendList();
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }, 1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    // Finds the last page. For total 20 the limit is 20 / 10 = 2, and for total 25
                    // it is 25 / 10 + 1 = 3. Once page 3 has loaded, pageNum is 4, which is over
                    // 3, so nothing more is fetched. The modulus uses a literal 10, so this
                    // matches pageSize only while pageSize is 10.
                    if (total % 10 == 0) {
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

                    recommendList();
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        couponAdapter = new CouponNewAdapter(couponList);
        recyclerView.setAdapter(couponAdapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
    }


    //推荐列表
    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        // Only tag 1 adds the isVipOnly filter; any other tag sends just the paging values.
        if (tag == 1) {
            map.put("isVipOnly", tag);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE
                .queryUserFullReduction(map)
                .enqueue(new RequestCallback<HttpResult<CouponsResponse>>() {


                    @Override
                    public void onSuccess(HttpResult<CouponsResponse> response) {
                        // A null response or null data leaves total, couponList and pageNum as
                        // they were, so the next request asks for the same page again.
                        if (response == null || response.data == null) {
                            return;
                        }
                        total = response.data.getTotal();
                        if (isRefresh) {
                            couponList.clear();
                        }
                        // A missing or empty page makes the no-data view visible, whatever
                        // couponList already holds from earlier pages.
                        if (response.data.getList() != null && response.data.getList().size() > 0) {
                            couponList.addAll(response.data.getList());
                            noDataContainer.setVisibility(View.INVISIBLE);
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                        pageNum += 1;
                        couponAdapter.notifyDataSetChanged();
                    }
                });
    }
}
