/*
 * Shows a paged list of people, chosen by the "type" extra: fans when type is 0 and followed users
 * otherwise, optionally for the id in the "userId" extra. init sets the title, the list, a handler
 * that opens a tapped person's profile, and the refresh layout's listeners, then loads page 1.
 * initData sends each load to initFans or initFollower according to type. Both send the same
 * paging map and, on success, update the shared pageNum, total and fansList the same way.
 * Pull-to-refresh and load more only change pageNum and isRefresh before calling initData.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.HisFansAdapter;
import com.galvenex.fangjilu.bean.FansBean;
import com.galvenex.fangjilu.databinding.ActivityMyFansBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class HisFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    ActivityMyFansBinding binding;
    /**
     * Set before each request so the callback knows whether to replace fansList (refresh) or
     * append to it (load more). It is false on the first load.
     */
    public boolean isRefresh;
    public int pageNum = 1;
    public int pageSize = 10;
    List<FansBean.ListBean> fansList = new ArrayList<>();
    private HisFansAdapter fansAdapter;
    private int total;
    private int type;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        // type picks the title, the adapter's mode and which endpoint initData calls. It defaults
        // to 0, the fans list, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        init();
    }

    private void init() {
        if (type == 0) {
            binding.topBar.setTitle(getString(R.string.my_fans));
        } else {
            binding.topBar.setTitle(getString(R.string.my_follower));
        }
        binding.topBar.menu.setText(R.string.manage);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter receives the same list instance that the request callbacks fill, along with
        // type.
        fansAdapter = new HisFansAdapter(fansList, type);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(fansAdapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1 s, loading restarts from page 1 with isRefresh set, and resetNoMoreData
                // allows load more again after an earlier end-of-list.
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
                        // Loading stops once pageNum passes total / 10 rounded up, with pageSize
                        // 10. For total 31 the last page is 31/10+1 = 4, so after pages 1–4
                        // pageNum is 5 and the next load more shows the no-more-data state without
                        // sending a request.
                        if (total % 10 == 0) {
                            if (pageNum > total / pageSize) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        } else {
                            if (pageNum > total / pageSize + 1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        initData();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(HisFansActivity.this, UserInfoActivity.class);
                // The tapped row's user id is passed on as a String extra.
                intent.putExtra("userId", "" + fansList.get(position).getUserId());
                startActivity(intent);
            }
        });
        // The first load runs with pageNum 1 and isRefresh false, so it appends to the empty list.
        initData();
    }

    private void initData() {

        // Any type other than 0 loads followed users.
        if (type == 0) {
            initFans();
        } else {
            initFollower();
        }
    }

    private void initFollower() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            // tUserId is added only for a non-empty userId; without it, only the paging fields are
            // sent.
            map.put("tUserId", userId);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.getFollower(map).enqueue(new RequestCallback<HttpResult<FansBean>>() {
            @Override
            public void onSuccess(HttpResult<FansBean> result) {
                binding.refreshLayout.finishRefresh();
                FansBean data = result.data;
                if (data != null) {
                    total = data.getTotal();
                    List<FansBean.ListBean> list = data.getList();
                    // The clear happens only when data is non-null, so a refresh whose response
                    // lacks data leaves the old rows showing.
                    if (isRefresh) {
                        fansList.clear();
                    }
                    // An empty page shows the no-data view even while earlier pages are still
                    // listed; a later non-empty page hides it again.
                    if (list != null && list.size() > 0) {
                        fansList.addAll(list);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    // pageNum advances whenever data is non-null, including for an empty page.
                    pageNum++;
                    fansAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<FansBean>> call, Throwable t) {
                // This failure path only calls the base handler; pageNum and fansList keep their
                // values.
                super.onFailure(call, t);
            }
        });
    }

    private void initFans() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("tUserId", userId);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.getFans(map).enqueue(new RequestCallback<HttpResult<FansBean>>() {
            @Override
            public void onSuccess(HttpResult<FansBean> result) {
                // Handles the response the same way as initFollower, but for the fans endpoint.
                binding.refreshLayout.finishRefresh();
                FansBean data = result.data;
                if (data != null) {
                    total = data.getTotal();
                    List<FansBean.ListBean> list = data.getList();
                    if (isRefresh) {
                        fansList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        fansList.addAll(list);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    pageNum++;
                    fansAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<FansBean>> call, Throwable t) {
                super.onFailure(call, t);
                // Stops the refresh indicator. pageNum is not advanced, so the next load requests
                // the same page.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {

    }
}
