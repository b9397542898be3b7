/*
 * Shows a paged list of records fetched through queryMyMoments, optionally for the user id passed
 * in the launching intent, and opens DynamicInfoActivity with the tapped item's id.
 * Pull-to-refresh, load-more and a DeleteEvent from the event bus all end in the same initData
 * request; they differ only in how they set pageNum and isRefresh first. The response callback
 * either replaces or extends the list shared with the adapter, advances pageNum and records total.
 * Load-more later uses total to decide whether another page exists.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galvenex.fangjilu.adapter.TwitteAdapter;
import com.galvenex.fangjilu.bean.TwitteBean;
import com.galvenex.fangjilu.databinding.ActivityTwitteBinding;
import com.galvenex.fangjilu.event.DeleteEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class TwitteActivity extends BaseActivity {

    ActivityTwitteBinding binding;
    /**
     * Backing list for the adapter, which is built from this same list; the code only mutates it
     * in place and then calls notifyDataSetChanged.
     */
    List<TwitteBean.ListBean> list = new ArrayList<>();
    private TwitteAdapter twitteAdapter;
    private String userId;
    /**
     * The next page to request. It starts at 1 and is incremented after every response that
     * carries data.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * When true, the next successful reply clears the list before adding its page. Refresh and
     * delete set it, and only load-more clears it.
     */
    public boolean isRefresh;
    public boolean hasNextPage;
    /**
     * Item count from the last successful reply, used by load-more to find the last page. It stays
     * 0 until a reply arrives.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitte);
        EventBus.getDefault().register(this);
        // May be absent; initData then sends no tuid parameter.
        userId = getIntent().getStringExtra("userId");
        initViews();
        initData();
    }

    protected void initViews() {
        binding.topBar.setTitle("记录列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TwitteActivity.this);
        twitteAdapter = new TwitteAdapter(list);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(twitteAdapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a one-second delay the list restarts from page 1. finishRefresh runs as
                // soon as initData has queued the request, not when the reply returns; the success
                // callback calls it again.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        isRefresh = true;
                        hasNextPage = true;
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });

        twitteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Intent intent=new Intent(TwitteActivity.this,DynamicInfoActivity.class);
                // The position indexes the shared list directly, which matches the adapter because
                // every change to the list is followed by a notify.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // Stops once pageNum is past the last page. With total 25 and pageSize 10
                        // the remainder is nonzero, so the last page is 25/10+1 = 3 and page 4 is
                        // refused. With total 20 the last page is 2, so page 3 is refused.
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
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty or missing userId sends no tuid.
        if (!TextUtils.isEmpty(userId)) {
            params.put("tuid", userId);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryMyMoments(params).enqueue(new RequestCallback<HttpResult<TwitteBean>>() {


            @Override
            public void onSuccess(HttpResult<TwitteBean> result) {
                // Runs even when data is null, so every successful reply stops the refresh
                // indicator.
                binding.refreshLayout.finishRefresh();
                TwitteBean data = result.data;
                if (data == null) {
                    return;
                }
                total = data.getTotal();
                List<TwitteBean.ListBean> datas = data.getList();
                // Clearing happens only after a reply with non-null data, so a failed refresh
                // keeps the old items.
                if (isRefresh) {
                    list.clear();
                }
                // A null or empty page shows the empty-state view but leaves the existing items in
                // place; a page with items hides it again.
                if (datas == null || datas.size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page, as long as data itself was non-null.
                pageNum++;
                if (datas != null && datas.size() > 0) {
                        list.addAll(datas);
                }

                twitteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<TwitteBean>> call, Throwable e) {
                super.onFailure(call, e);
                // Only the indicator is reset; pageNum and the list are unchanged, so the next
                // request asks for the same page.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteEvent event) {
        // A deletion elsewhere reloads from page 1 and replaces the whole list.
        pageNum = 1;
        isRefresh = true;
        initData();
    }
}
