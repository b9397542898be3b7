/*
 * Lists posts for one of three feeds chosen by the position argument: 1 loads the user's own posts
 * (queryMyPost), 2 the liked posts (queryLikesPost), and any other value, including the default 0,
 * the collected posts (queryCollectPost). All three requests send pageNum and pageSize and handle
 * success the same way: store total, clear list on a refresh, append the page or show the no-data
 * view, advance pageNum and redraw. list is passed to ProductionAdapter, and a tap opens the
 * post's detail page in MyWebViewActivity titled with the post's own title.
 */
package com.galvenex.fangjilu.fragment.favourite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.adapter.ProductionAdapter;
import com.galvenex.fangjilu.bean.CollectionProductBean;
import com.galvenex.fangjilu.event.PublishEvent;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ProductionFragment extends BaseRecyclerFragment {

    /**
     * Shared by all three feeds; never reassigned, only cleared and appended in place.
     */
    List<CollectionProductBean.ListBean> list = new ArrayList<>();
    /**
     * Selects which feed initData loads.
     */
    private int position;

    public ProductionFragment() {
    }

    /**
     * Saved in the arguments so onCreate restores it when the fragment is rebuilt through the
     * empty constructor.
     */
    public ProductionFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, which selects the collected-posts feed.
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        // Example: position 1 runs queryMyProduction, 2 runs queryMyLike, and 0 or 3 runs
        // queryMyCollProduction.
        if (position == 1) {
            queryMyProduction();
        } else if (position == 2) {
            queryMyLike();
        } else {
            queryMyCollProduction();
        }
    }

    /**
     * Collected-posts feed; its handling matches the other two queries except for the endpoint.
     */
    private void queryMyCollProduction() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryCollectPost(map).enqueue(new RequestCallback<HttpResult<CollectionProductBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionProductBean> result) {
                CollectionProductBean data = result.data;
                total = data.getTotal();
                // A refresh replaces the rows; a load-more appends to them.
                if (isRefresh) {
                    list.clear();
                }
                // An empty page shows the no-data view without touching list, so on a load-more
                // the earlier rows remain.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    list.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page, so the next load-more requests the following
                // one.
                pageNum++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<HttpResult<CollectionProductBean>> call, @androidx.annotation.NonNull Throwable e) {
                // On failure list, pageNum and the no-data view are left as they were.
                super.onFailure(call, e);
            }
        });
    }


    /**
     * User's own posts, loaded for position 1.
     */
    private void queryMyProduction() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryMyPost(map).enqueue(new RequestCallback<HttpResult<CollectionProductBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionProductBean> result) {
                CollectionProductBean data = result.data;
                total = data.getTotal();
                // Same refresh-versus-append rule as the collected feed.
                if (isRefresh) {
                    list.clear();
                }
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    list.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page.
                pageNum++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<HttpResult<CollectionProductBean>> call, @androidx.annotation.NonNull Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Liked posts, loaded for position 2.
     */
    private void queryMyLike() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryLikesPost(map).enqueue(new RequestCallback<HttpResult<CollectionProductBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionProductBean> result) {
                CollectionProductBean data = result.data;
                total = data.getTotal();
                // Same refresh-versus-append rule as the collected feed.
                if (isRefresh) {
                    list.clear();
                }
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    list.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page.
                pageNum++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<HttpResult<CollectionProductBean>> call, @androidx.annotation.NonNull Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The URL id and the title below both come from list at the tapped position.
            String url = "https://app.example/#/pages/reviews/detail?id=" + list.get(position).getId();
            Intent intent = new Intent();
            intent.setClass(getContext(), MyWebViewActivity.class);
            intent.putExtra("title", list.get(position).getTitle());
            intent.putExtra("showTopBar", false);
            intent.putExtra("url", url);
            startActivity(intent);
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ProductionAdapter(list);
    }

    /**
     * Runs on the main thread. pageNum and isRefresh are reset first, so the response replaces the
     * list with page 1 of this tab's own feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEvent(PublishEvent publishEvent) {
        pageNum = 1;
        isRefresh = true;
        initData();
    }
}
