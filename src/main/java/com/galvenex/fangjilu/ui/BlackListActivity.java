/*
 * Shows the blacklist as a paged list with pull-to-refresh and load-more. Both gestures and the
 * adapter's removal callback set the shared pageNum and isRefresh fields, then call initData to
 * request that page. On success, a refresh clears list before the page is appended, and the
 * returned total bounds later load-more. Tapping a row opens UserInfoActivity for the blocked
 * user.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.BlackListAdapter;
import com.galvenex.fangjilu.bean.BlackListBean;
import com.galvenex.fangjilu.databinding.ActivityBlackListBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class BlackListActivity extends BaseActivity {
    private ActivityBlackListBinding binding;
    /**
     * Owned by this activity and handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    List<BlackListBean.ListBean> list = new ArrayList<>();
    BlackListAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * When true, the next successful response replaces list instead of appending to it.
     */
    public boolean isRefresh;
    /**
     * Record count from the last response. It stays 0 until a response arrives.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_black_list);
        init();
    }

    private void init() {
        binding.topBar.setTitle("黑名单管理");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new BlackListAdapter(list);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        //refreshLayout
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The one-second delay runs on the layout's handler. finishRefresh runs here right
                // after the request is queued, before any response, and onSuccess calls it again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // 加载下一页
                        pageNum++;
                        // The last page is total / pageSize rounded up. Total 25 gives 25/10+1 = 3
                        // pages, so pageNum 4 stops; total 20 gives 2 pages; total 0 stops at
                        // pageNum 2. The divisibility test uses the literal 10, so it matches
                        // pageSize only while pageSize is 10.
                        if(total%10==0){
                            if (pageNum > total / pageSize) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }else{
                            if (pageNum > total / pageSize +1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        // The request is asynchronous, so finishLoadMore below ends the spinner
                        // before the page arrives.
                        initData();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent=new Intent(BlackListActivity.this, UserInfoActivity.class);
                // position indexes list directly, since the adapter wraps this same list.
                intent.putExtra("userId",list.get(position).getBlackUserId());
                startActivity(intent);
            }
        });
        adapter.OnRemoveBlackList(new BlackListAdapter.OnRemoveBlackList() {
            @Override
            public void onRemoved() {
                // Reloads from the first page, as a refresh does: the rows after the removed one move up.
                isRefresh = true;
                pageNum = 1;
                binding.refreshLayout.resetNoMoreData();
                initData();
            }
        });
        initData();
    }

    /**
     * Sends pageNum and pageSize as the request map. The result lands in list according to
     * isRefresh as it stands when the response arrives.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.getBlackList(map).enqueue(new RequestCallback<HttpResult<BlackListBean>>() {
            @Override
            public void onSuccess(HttpResult<BlackListBean> result) {
                binding.refreshLayout.finishRefresh();
                BlackListBean data = result.data;
                // A null data body leaves list, total and the empty view untouched.
                if(data!=null){
                    total=data.getTotal();
                    List<BlackListBean.ListBean> pageList = data.getList();
                    if(isRefresh){
                        list.clear();
                    }
                    // The no-data view follows only the returned page, so an empty page shows it
                    // even if list still holds rows from earlier pages.
                    if (pageList != null && pageList.size() > 0) {
                        list.addAll(pageList);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BlackListBean>> call, Throwable t) {
                // Failure handling is delegated to RequestCallback's default.
                super.onFailure(call, t);
            }
        });
    }

}
