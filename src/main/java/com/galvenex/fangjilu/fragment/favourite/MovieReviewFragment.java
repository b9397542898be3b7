/*
 * Pages through the user's collected movie reviews from queryCollectMoviePost and opens a tapped
 * review's detail page in MyWebViewActivity. initData sends pageNum and pageSize; the callback
 * stores total, clears goodsList on a refresh, appends the page or shows the no-data view,
 * advances pageNum and redraws. goodsList is the list FilmReviewAdapter was built on, so clicks
 * index it by adapter position.
 */
package com.galvenex.fangjilu.fragment.favourite;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.adapter.FilmReviewAdapter;
import com.galvenex.fangjilu.bean.CollectionFilmBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * @Description: 电影影评
 */
public class MovieReviewFragment extends BaseRecyclerFragment {
    /**
     * Never reassigned; it is only cleared and appended in place.
     */
    List<CollectionFilmBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryCollectMoviePost(map).enqueue(new RequestCallback<HttpResult<CollectionFilmBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionFilmBean> result) {
                CollectionFilmBean data = result.data;
                // Taken from the server, not derived from goodsList.
                total = data.getTotal();
                if (isRefresh) {
                    goodsList.clear();
                }
                // Example: a refresh with zero items leaves goodsList empty and shows the no-data
                // view; a load-more with zero items keeps earlier rows and also shows it.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    goodsList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page.
                pageNum++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<HttpResult<CollectionFilmBean>> call, @androidx.annotation.NonNull Throwable e) {
                // Only the base callback's handling runs; goodsList, pageNum and the no-data view
                // stay as they were.
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The id comes from goodsList at the tapped position.
                String url = "https://app.example/#/pages/reviews/detail?id=" + goodsList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), MyWebViewActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FilmReviewAdapter(goodsList);
    }
}
