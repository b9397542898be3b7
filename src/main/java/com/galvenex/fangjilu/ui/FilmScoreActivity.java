/*
 * Shows a paged list of film reviews, optionally for the user whose id arrives in the "userId"
 * extra, and opens a tapped review's detail page in MyWebViewActivity. onCreate reads the extras,
 * initViews wires the list and the refresh layout, and initData requests page 1. Every request
 * reads the shared pageNum and isRefresh fields. A successful response records total, advances
 * pageNum and adds rows to the list the adapter shows, clearing that list first on a refresh.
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
import com.galvenex.fangjilu.adapter.FilmReviewAdapter;
import com.galvenex.fangjilu.bean.CollectionFilmBean;
import com.galvenex.fangjilu.databinding.ActivityFilmScoreBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class FilmScoreActivity extends BaseActivity {
    ActivityFilmScoreBinding binding;
    FilmReviewAdapter filmReviewAdapter;
    /**
     * The adapter is built on this same list instance, so rows added or cleared here reach the
     * screen only after a notifyDataSetChanged call.
     */
    List<CollectionFilmBean.ListBean> list = new ArrayList<>();
    /**
     * Tells the request callback whether to clear the list (pull-to-refresh) or append (load
     * more). It is false on the first load, when the list is empty anyway.
     */
    public boolean isRefresh;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh, and is incremented after
     * each successful response that carries data.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Total item count from the last response that carried data; load more uses it to decide
     * whether another page exists.
     */
    private int total;
    private int type;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_film_score);
        // The extras are read before initData runs, because the request adds userId when it is
        // present.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        initViews();
        initData();
    }

    private void initViews() {

        binding.topBar.setTitle("影评");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        filmReviewAdapter = new FilmReviewAdapter(list);
        filmReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail address is built from the tapped item's id and opened in a web view
                // with its own top bar hidden.
                String url = "https://app.films.example/#/pages/reviews/detail?id=" + list.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(FilmScoreActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "影评详情");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(filmReviewAdapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 2 s delay, paging restarts at page 1 with isRefresh set, so the response
                // replaces the rows instead of appending. resetNoMoreData allows load more again
                // after an earlier end-of-list.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // With pageSize 10, both branches give the last page as total / 10 rounded
                        // up: total 25 gives 25/10+1 = 3, total 20 gives 2, total 0 gives 0.
                        // Because pageNum already names the next page, total 25 stops once pageNum
                        // is 4, and total 0 stops on the first load more.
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

        HashMap<String, Object> map = new HashMap<>();
        // tuid is sent only for a non-empty userId; otherwise the query carries just the paging
        // fields.
        if (!TextUtils.isEmpty(userId)) {
            map.put("tuid", userId);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryMyMoviePost(map).enqueue(new RequestCallback<HttpResult<CollectionFilmBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionFilmBean> result) {
                binding.refreshLayout.finishRefresh();
                CollectionFilmBean data = result.data;
                if (data != null) {
                    // When data is null, total keeps the value from the previous response.
                    total = data.getTotal();
                }
                // The clear comes before the null check on data, so a refresh whose response has
                // no data still empties the list.
                if (isRefresh) {
                    list.clear();
                    filmReviewAdapter.notifyDataSetChanged();
                }
                if (data != null) {
                    List<CollectionFilmBean.ListBean> pageList = data.getList();
                    if (pageList == null || pageList.size() == 0) {
                        // A later non-empty page hides the empty view again.
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    }
                    if (pageList != null && pageList.size() > 0) {
                        list.addAll(pageList);
                    }
                    // pageNum advances even for an empty page, as long as data is non-null.
                    pageNum++;
                    filmReviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<CollectionFilmBean>> call, Throwable t) {
                super.onFailure(call, t);
                // Only the refresh indicator stops here. pageNum stays put, so the next load asks
                // for the same page again.
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}
