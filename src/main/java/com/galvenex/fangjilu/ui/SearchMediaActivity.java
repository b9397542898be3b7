/*
 * Searches movies as the user types and hands the chosen one back to the calling screen. Each
 * non-empty text change calls searchListCommunity, which shows a loading dialog and sends pageNum,
 * pageSize and the text as "key" to movieSearch. A successful response with a list replaces
 * movieList and shows the results; otherwise the no-data view is shown and the results are hidden.
 * Tapping a row sets RESULT_OK with "movie" and "flag" 0, then finishes.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.SearchMediaAdapter;
import com.galvenex.fangjilu.bean.MovieSearchBean;
import com.galvenex.fangjilu.databinding.ActivitySearchMediaBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//搜索页面
public class SearchMediaActivity extends BaseActivity {

    ActivitySearchMediaBinding binding;
    SearchMediaAdapter searchMediaAdapter;
    List<MovieSearchBean.ListBean> movieList = new ArrayList<>();
    public boolean isRefresh;
    /**
     * Not changed anywhere in this file, so every request asks for page 1 with up to 10 items.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_media);

        initViews();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchMediaAdapter = new SearchMediaAdapter(movieList);
        binding.rvSearchResults.setLayoutManager(manager);
        binding.rvSearchResults.setAdapter(searchMediaAdapter);
        searchMediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("movie", movieList.get(position));
                intent.putExtra("flag", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a new request. An empty box only hides the clear
                // icon, and the last results stay as they were.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchListCommunity();
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        // Emptying the text also runs afterTextChanged, which hides this icon without sending a
        // request.
        binding.ivClear.setOnClickListener(view -> {
            binding.etSearch.setText("");
            binding.rvSearchResults.setVisibility(View.GONE);
        });
        // Only shows the list again; it does not search.
        binding.tvSearch.setOnClickListener(view -> {
            binding.rvSearchResults.setVisibility(View.VISIBLE);
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void searchListCommunity() {
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("key", binding.etSearch.getText().toString());
        HttpManager.getInstance().SERVICE.movieSearch(map).enqueue(new RequestCallback<HttpResult<MovieSearchBean>>() {
            @Override
            public void onSuccess(HttpResult<MovieSearchBean> result) {
                // A non-null but empty list still takes this branch: the list is cleared and shown
                // blank, and the no-data view is hidden.
                if (result.data != null && result.data.getList() != null) {
                    movieList.clear();
                    movieList.addAll(result.data.getList());
                    searchMediaAdapter.notifyDataSetChanged();
                    binding.rvSearchResults.setVisibility(View.VISIBLE);
                    binding.noDataContainer.setVisibility(View.GONE);
                } else {
                    // A null data or list keeps the old movieList contents but hides them behind
                    // the no-data view.
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                    binding.rvSearchResults.setVisibility(View.GONE);
                }
            }
        });
    }
}
