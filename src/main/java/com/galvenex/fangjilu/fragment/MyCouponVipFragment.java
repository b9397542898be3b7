/*
 * Lists coupons page by page with pull-to-refresh and load-more, sending tag as isVipOnly on every
 * request to queryUserFullReduction. A refresh resets pageNum to 1 and marks isRefresh, so the
 * callback replaces couponList instead of appending to it. Each successful response sets total and
 * moves pageNum forward, and the load-more handler reads both to decide when the last page is
 * reached. The adapter shares couponList, so filling the list and then calling
 * notifyDataSetChanged updates the screen.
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

public class MyCouponVipFragment extends BaseDetailFrag {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout noDataContainer;
    /**
     * Total item count from the last response; the last-page check divides it by pageSize.
     */
    private int total;
    private int type;
    CouponNewAdapter couponAdapter;
    List<CouponsResponse.CouponBean> couponList = new ArrayList<>();
    /**
     * Set by the refresh and load-more handlers before each request; the callback reads it later
     * to choose between clearing and appending.
     */
    public boolean isRefresh;
    /**
     * Page number sent next. It moves up by one only when a response with non-null data arrives.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private int tag;

    /**
     * Used when the system recreates the fragment; tag is then filled from the arguments in
     * onCreate.
     */
    public MyCouponVipFragment() {
    }

    private MyCouponVipFragment(int tag) {
        this.tag = tag;
    }

    /**
     * The fragment is made here. tag is kept in the arguments and sent as isVipOnly on every page
     * request.
     */
    public static MyCouponVipFragment newInstance(int tag) {
        MyCouponVipFragment fragment = new MyCouponVipFragment(tag);
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads tag back from the arguments, since they outlive the instance built by the private
        // constructor.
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
        // Reloading starts one second after the pull, and the refresh indicator is closed right
        // after the request is queued.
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
                    // With pageSize 10, total 30 allows pages up to 3 and total 31 allows up to 4.
                    // Once pageNum passes that limit, the layout is told there is no more data; a
                    // later refresh calls resetNoMoreData to re-enable loading.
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
        // Unlike the coupon list that filters only when tag is 1, tag is always sent here,
        // including 0.
        map.put("isVipOnly", tag);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE
                .queryUserFullReduction(map)
                .enqueue(new RequestCallback<HttpResult<CouponsResponse>>() {


                    @Override
                    public void onSuccess(HttpResult<CouponsResponse> response) {
                        // Without data, nothing changes and pageNum is not advanced.
                        if (response == null || response.data == null) {
                            return;
                        }
                        total = response.data.getTotal();
                        if (isRefresh) {
                            couponList.clear();
                        }
                        // An empty page shows the no-data view, even if earlier pages are still
                        // listed.
                        if (response.data.getList() != null && response.data.getList().size() > 0) {
                            couponList.addAll(response.data.getList());
                            noDataContainer.setVisibility(View.INVISIBLE);
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                        // Raised even for an empty page, so the next load-more asks for the
                        // following page.
                        pageNum += 1;
                        couponAdapter.notifyDataSetChanged();
                    }
                });
    }
}
