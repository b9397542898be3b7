/*
 * Searches goods as the user types and returns a chosen item to the calling screen. Every
 * non-empty text change resets pageNum to 1, sets isRefresh and calls searchListCommunity. That
 * method sends the current text with itemType "1" and paging values to searchActive. On success it
 * clears the list when isRefresh is set, appends the results, toggles the no-data view and
 * advances pageNum. Tapping a row sets RESULT_OK with "goods" and "flag" 0, then finishes.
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
import com.galvenex.fangjilu.adapter.SearchGoodsAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.databinding.ActivitySearchGoodsBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//搜索商品
public class SearchGoodsActivity extends BaseActivity {


    ActivitySearchGoodsBinding binding;
    SearchGoodsAdapter searchGoodsAdapter;
    /**
     * Set true on every text change and not set false anywhere in this file, so each response with
     * data clears the list before adding.
     */
    public boolean isRefresh;
    private List<ActiveBean.ListBean> searchBeanList = new ArrayList<>();
    /**
     * One-based page sent with each request and read when the request is built. For example,
     * typing "a" and then "b" before either reply sends two requests for page 1; the two replies
     * then raise pageNum to 3, until the next change resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods);

        initViews();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchGoodsAdapter = new SearchGoodsAdapter(searchBeanList, "1");
        binding.rvSearchResults.setLayoutManager(manager);
        binding.rvSearchResults.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // ListBean is Serializable, so it goes in as a Serializable extra. The caller reads
                // the "goods" and "flag" extras from the result.
                intent.putExtra("goods", searchBeanList.get(position));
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
                // Requests fire on every non-empty edit, not on the search button. Clearing to
                // empty only hides the clear icon and leaves the old results in place.
                if (!TextUtils.isEmpty(s.toString())) {
                    // 新关键词从第一页重新搜索
                    pageNum = 1;
                    isRefresh = true;
                    searchListCommunity();
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        // setText("") triggers afterTextChanged with empty text, which hides this icon; the
        // results are hidden but not cleared.
        binding.ivClear.setOnClickListener(view -> {
            binding.etSearch.setText("");
            binding.rvSearchResults.setVisibility(View.GONE);
        });
        // Only shows the list again; it sends no request.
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
        HashMap<String, Object> map = new HashMap<>();
        // The raw text is sent untrimmed. pageNum and pageSize go in as integers because the map
        // holds Object values.
        map.put("itemName", binding.etSearch.getText().toString());
        map.put("itemType", "1");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.searchActive(map).enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
            @Override
            public void onSuccess(HttpResult<ActiveBean> result) {
                ActiveBean data = result.data;
                // A response with null data changes nothing, not even pageNum.
                if (data != null) {
                    if (isRefresh) {
                        searchBeanList.clear();
                    }

                    // An empty or null list shows the no-data view; with isRefresh set the list
                    // was already cleared, so the rows go blank too.
                    if (data.getList() != null && data.getList().size() > 0) {
                        searchBeanList.addAll(data.getList());
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    // Advanced after any response with data, even when it has no items.
                    pageNum++;
                    searchGoodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
