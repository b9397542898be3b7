/*
 * Shows a recommended movie list from queryMovie and opens FilmInfoActivity for a tapped movie.
 * initData asks for page 1 with 10 items sorted by "recommend", and on success hands the returned
 * list to the adapter through setList instead of merging into a local list. filmList then points
 * at that same response list, so item clicks read ids from what the adapter shows. The position
 * argument is kept in the arguments bundle and restored in onCreate.
 */
package com.galvenex.fangjilu.fragment.favourite;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.adapter.MediaAdapter;
import com.galvenex.fangjilu.bean.FilmBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilmFragment extends BaseRecyclerFragment{

    /**
     * Restored from the arguments in onCreate, so it survives recreation through the empty
     * constructor.
     */
    private int position;
    /**
     * Null until the first successful response, then reassigned to each response's list.
     */
    List<FilmBean.ListDTO> filmList;

    public FilmFragment() {
    }

    public FilmFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        NetworkUtils.showLoadingDialog();

        HashMap<String, Object> map = new HashMap<>();
        // These values are fixed, so every call, from refresh or load-more alike, fetches the same
        // first page of 10.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("sortType", "recommend");
        map.put("pageNum", 1);
        HttpManager.getInstance().SERVICE.queryMovie(map).enqueue(new RequestCallback<HttpResult<FilmBean>>() {
            @Override
            public void onSuccess(HttpResult<FilmBean> result) {
                FilmBean data = result.data;
                // Replaces the reference rather than the contents, which is why the adapter is
                // updated by setList below and not by notifyDataSetChanged.
                filmList = data.getList();
                Log.i("sk", "filmList" + filmList);
                if (filmList == null || filmList.size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                }
                // Swaps the adapter's data in one step; an empty or null result has already shown
                // the no-data view.
                adapter.setList(filmList);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                // After setList, filmList is the list the adapter renders, so position lines up
                // with it.
                intent.putExtra("id", filmList.get(position).getId());
                Objects.requireNonNull(getActivity()).startActivity(intent);

            }
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new MediaAdapter(filmList);
    }
}
