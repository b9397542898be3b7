/*
 * Shows up to six VIP-only activities from listActive in a vertical list and opens an activity's
 * detail page in MyWebViewActivity when a row is tapped. onCreateView inflates the layout and sets
 * up the list, the click handler and the pull handlers in initView, then calls getList once.
 * getList always requests page one with fixed filters and replaces goodsList with at most the
 * first six rows. The pull handlers only close their indicators after 2000 ms, so the rows come
 * only from the call made in onCreateView.
 */
package com.galvenex.fangjilu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.VipActivityAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class VipActivityFragment extends BaseDetailFrag {
    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private FrameLayout noDataContainer;

    private VipActivityAdapter madapter;

    /**
     * Instances are made through newInstance, which attaches an empty argument Bundle; the
     * framework uses this constructor when it recreates the fragment.
     */
    public VipActivityFragment() {
    }

    public static VipActivityFragment newInstance() {
        Bundle args = new Bundle();
        VipActivityFragment fragment = new VipActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing in this class changes pageNum, so every request asks for page 1.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * Server row count from the last response; it decides whether the list is cut to six rows.
     */
    private int total;

    /**
     * Rows shown by madapter; each response clears and refills it, and the click handler reads the
     * tapped row's id from it.
     */
    List<ActiveBean.ListBean> goodsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_preference, container, false);
        initView(view);
        // initView must run first, because the response handler uses the noDataContainer and
        // madapter that it sets up.
        getList();
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        noDataContainer = view.findViewById(R.id.no_data_container);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        madapter = new VipActivityAdapter(goodsList);
        recyclerView.setAdapter(madapter);

        // Builds the detail URL from the tapped activity's id and opens it with a fixed title and
        // no top bar.
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //获取活动h5
                String url = "https://h5.example/#/pages/activityDetail/activityDetail?itemId=" + goodsList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), MyWebViewActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("showTopBar", false);//不显示头布局
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        //优惠活动
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 2000 ms this closes the indicator and clears any no-more-data state; it
                // requests no data.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps load-more enabled and closes its indicator after 2000 ms without fetching
                // another page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Sends pageNum together with pageSize. isVipOnly is what selects VIP-only activities.
     */
    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        // Every filter except the page fields is a fixed string, so each call asks for the same
        // result.
        map.put("cityName", "");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("frontCategoryId", "");
        map.put("itemType", "2");
        map.put("isVipOnly", "1");
        HttpManager.getInstance().SERVICE.listActive(map).enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
            @Override
            public void onSuccess(HttpResult<ActiveBean> httpResult) {
                ActiveBean data = httpResult.data;
                if (data != null) {
                    List<ActiveBean.ListBean> list = data.getList();
                    total = data.getTotal();
                    // Cleared before each fill, so a repeated call replaces the rows instead of
                    // adding to them.
                    goodsList.clear();
                    if (list != null && list.size() > 0) {
                        noDataContainer.setVisibility(View.INVISIBLE);
                        // The cut depends on total, not on the page length: with total 15 and a
                        // page of 10 rows only rows 0 to 5 are copied, while with total 4 all 4
                        // are added.
                        if (total > 6) {
                            for (int i = 0; i < 6; i++) {
                                goodsList.add(list.get(i));
                            }
                        } else {
                            goodsList.addAll(list);
                        }
                    } else {
                        // A null or empty list leaves goodsList empty and shows the no-data view;
                        // null data leaves everything as it was.
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                    madapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ActiveBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

}
