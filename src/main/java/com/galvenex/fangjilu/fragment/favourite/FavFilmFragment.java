/*
 * Shows the user's collected movies page by page from queryCollectMovie and opens FilmInfoActivity
 * with the movie id on tap. initData shows a loading dialog and sends pageNum and pageSize; the
 * callback clears movieList on a refresh, appends the new page, toggles the no-data view, advances
 * pageNum and redraws through the adapter built on movieList.
 */
package com.galvenex.fangjilu.fragment.favourite;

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
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FavFilmFragment extends BaseRecyclerFragment {

    /**
     * Never reassigned; it is only cleared and appended in place.
     */
    List<FavMovieBean.ListBean> movieList = new ArrayList<>();

    @Override
    protected void initData() {
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryCollectMovie(map).enqueue(new RequestCallback<HttpResult<FavMovieBean>>() {
            @Override
            public void onSuccess(HttpResult<FavMovieBean> result) {
                FavMovieBean data = result.data;
                total = data.getTotal();
                if (isRefresh) {
                    movieList.clear();
                }
                // Example: a refresh returning zero items clears movieList and shows the no-data
                // view; a load-more returning zero items keeps the earlier rows and also shows it.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    movieList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }
                // Advances even for an empty page, so the next load-more asks for the following
                // page.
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
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the tap arrives.
                Objects.requireNonNull(getActivity()).startActivity(intent);

            }
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FavMovieAdapter(movieList);
    }
}
