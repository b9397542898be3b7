/*
 * Shows the current user's paged list from jhPointApplyList, with refresh and load-more. onCreate
 * wires the refresh listeners, then the RecyclerView, and then requests the first page through
 * recommendList. recommendList sends pageNum, pageSize and the stored userId, merges the response
 * into the list shared with MyPointMappingAdapter and advances pageNum. The listeners set
 * isRefresh and pageNum one second after the gesture and then call it.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MyPointMappingAdapter;
import com.galvenex.fangjilu.bean.MyPointMappingBean;
import com.galvenex.fangjilu.databinding.ActivityPointMappingListBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointMappingListActivity extends BaseActivity {

    private MyPointMappingAdapter madapter;
    private List<MyPointMappingBean.ListDTO> list = new ArrayList<>();
    /**
     * Next page to request: it is reset to 1 on refresh and goes up after every response that has
     * data.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private int total;
    /**
     * When true, the next response replaces the list. Only a load-more clears it, and it starts
     * false, so the first load appends.
     */
    public boolean isRefresh; //是否刷新

    private ActivityPointMappingListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_point_mapping_list);
        initView();
        initRecyclerView();
        recommendList();
    }

    private void initView() {
        // With auto load-more enabled, loading can start by itself when the list scrolls to the
        // bottom.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //在这里保留你的刷新逻辑
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets the page and queries; finishRefresh and resetNoMoreData
                        // run right after the request is queued, so a load-more left in the
                        // no-more-data state becomes usable again.
                        isRefresh = true;
                        pageNum = 1;
                        recommendList();
                        refreshLayout.finishRefresh();
                        // 重置加载更多的状态，同时 Header 会显示更多
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);

            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //在这里保留你的加载更多逻辑
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        //如果是10的倍数
                        if(total%10==0){
                            if(pageNum > total/pageSize){
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                recommendList();
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.finishLoadMore();
                            }
                        }else{
                            //如果不是
                            if(pageNum > total/pageSize+1){
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                recommendList();
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.finishLoadMore();
                            }
                        }

                    }
                }, 1000);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        madapter = new MyPointMappingAdapter(list);
        binding.recyclerView.setAdapter(madapter);
    }

    private void recommendList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // userId is read from the preference store, so the request is made for whichever user id
        // is stored there.
        params.put("userId", SPFUtil.getStringValue("userId"));
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.jhPointApplyList( params).enqueue(new RequestCallback<HttpResult<MyPointMappingBean>>() {
            @Override
            public void onSuccess(HttpResult<MyPointMappingBean> recommendBeanHttpResult) {
                // A null result or null data leaves the list and pageNum unchanged.
                if (recommendBeanHttpResult != null && recommendBeanHttpResult.data != null) {
                    total = recommendBeanHttpResult.data.getTotal();
                    if (isRefresh) {
                        list.clear();
                    }
                    // An empty page shows the no-data container even if earlier pages are still
                    // listed.
                    if (recommendBeanHttpResult.data.getList() != null && recommendBeanHttpResult.data.getList().size() > 0) {
                        list.addAll(recommendBeanHttpResult.data.getList());
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    // Goes up whenever data is present, even for an empty page.
                    pageNum++;
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }
}
