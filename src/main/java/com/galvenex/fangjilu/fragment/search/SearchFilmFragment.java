/*
 * Searches films by the keyword in SearchActivity.KEY and shows them page by page through
 * FavMovieAdapter. initData shows a loading dialog and requests the current page. On success it
 * replaces or extends movieList depending on isRefresh, advances pageNum and redraws the adapter.
 * Tapping a row opens FilmInfoActivity with that film's id.
 */
package com.galvenex.fangjilu.fragment.search;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.adapter.FavMovieAdapter;
import com.galvenex.fangjilu.bean.FavMovieBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchFilmFragment extends BaseRecyclerFragment {
    /**
     * FavMovieAdapter is built on this same list, so it sees every change made here, and click
     * positions index it directly.
     */
    List<FavMovieBean.ListBean> movieList = new ArrayList<>();

    @Override
    protected void initData() {

        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the activity tab, this request is sent even when the keyword is empty.
        params.put("key", SearchActivity.KEY);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HttpManager.getInstance().SERVICE.searchFilm(params).enqueue(new RequestCallback<HttpResult<FavMovieBean>>() {
            @Override
            public void onSuccess(HttpResult<FavMovieBean> result) {
                FavMovieBean data = result.data;
                total = data.getTotal();
                // On refresh the earlier pages are dropped. On load-more the new page is appended
                // after them.
                if (isRefresh) {
                    movieList.clear();
                }
                // A load-more that returns no rows still shows the no-data view while earlier
                // pages remain in movieList.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    movieList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.GONE);
                }
                // For example, after page 1 loads pageNum becomes 2, so the next call asks for the
                // second page.
                pageNum++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                intent.putExtra("id", movieList.get(position).getId());
                // requireNonNull throws at once if the fragment is no longer attached to an
                // activity.
                Objects.requireNonNull(getActivity()).startActivity(intent);
            }
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FavMovieAdapter(movieList);
    }
}
