/*
 * Searches posts of type 3 by the keyword in SearchActivity.KEY and lists them with
 * FilmReviewAdapter, alongside the tab that searches type 2 through the same endpoint. Each call
 * always asks for page 1 with ten rows, and every success replaces the list contents, so loading
 * again shows that same single page. Tapping a post opens it either as a web page in
 * MyWebViewActivity (types 2 and 3) or in DynamicInfoActivity (other types), passing the post id.
 */
package com.galvenex.fangjilu.fragment.search;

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
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SearchReviewFragment extends BaseRecyclerFragment {

    /**
     * FilmReviewAdapter is built on this same instance, so changes here are what the adapter
     * draws, and click positions index it.
     */
    List<CollectionFilmBean.ListBean> reviewList = new ArrayList<>();

    @Override
    protected void initData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("key", SearchActivity.KEY);
        // Fixed paging: the inherited pageNum and pageSize are ignored, and neither total nor
        // pageNum is updated after the reply.
        params.put("pageNum", 1);
        // postType 3 picks the post kind for this tab.
        params.put("postType", 3);
        params.put("pageSize", 10);
        HttpManager.getInstance().SERVICE.searchReview(params).enqueue(new RequestCallback<HttpResult<CollectionFilmBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionFilmBean> result) {
                CollectionFilmBean data = result.data;
                // The list is cleared on every success because each reply is the same first page.
                // Adding without clearing would duplicate rows.
                reviewList.clear();
                // A null or empty list shows the no-data view and leaves the list empty.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    reviewList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<CollectionFilmBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The branch checks the tapped item's own postType, so the choice of screen does
                // not depend on the postType sent in the query.
                if (reviewList.get(position).getPostType() == 2 || reviewList.get(position).getPostType() == 3) {
                    //webView跳转
                    String url = "https://h5.sample.example/#/pages/reviews/detail?id=" + reviewList.get(position).getId();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyWebViewActivity.class);
                    intent.putExtra("title", "活动详情");
                    intent.putExtra("showTopBar", false);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    // Posts of any other type open natively and receive only their id.
                    Intent intent = new Intent(getActivity(), DynamicInfoActivity.class);
                    intent.putExtra("id", reviewList.get(position).getId());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FilmReviewAdapter(reviewList);
    }

}
