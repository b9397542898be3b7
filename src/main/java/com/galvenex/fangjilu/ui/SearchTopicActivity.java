/*
 * Lets the user pick a topic and hands it back to the calling screen under the "topic" result
 * extra. On start it loads a hot-topic list into the shared topics list. Each edit of the search
 * box, or a tap of the search button, replaces that list with keyword results from the server.
 * Both requests refill the same list the adapter shows, so whichever response arrives last decides
 * what is on screen. Tapping a row returns that row's title, while the create button returns the
 * typed text whether or not any match was found.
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
import com.galvenex.fangjilu.adapter.SearchTopicAdapter;
import com.galvenex.fangjilu.bean.TopicSearchBean;
import com.galvenex.fangjilu.databinding.ActivitySearchTopicBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTopicActivity extends BaseActivity {

    /**
     * Set in onCreate before initViews runs; every listener and callback reaches the views through
     * it.
     */
    ActivitySearchTopicBinding binding;

    /**
     * Refilled in place rather than replaced, so notifyDataSetChanged is enough for the adapter
     * that was built on this list.
     */
    List<TopicSearchBean.ListBean> topics = new ArrayList<>();
    private SearchTopicAdapter searchTopicAdapter;
    private int total;




    /**
     * Paging values sent with every search; nothing in this class changes them, so each search
     * asks for page 1 with 10 results.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_topic);

        // initViews must run first because it creates searchTopicAdapter, which the initDatas
        // callback notifies.
        initViews();
        initDatas();
    }

    private void initDatas() {
        // A non-null list is shown with the hot label and the empty view hidden. An empty but
        // non-null list still takes that branch and shows no rows, and only a null list shows the
        // empty view.
        HttpManager.getInstance().SERVICE.queryHotTopic().enqueue(new RequestCallback<HttpResult<List<TopicSearchBean.ListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TopicSearchBean.ListBean>> result) {
                if (result.data != null) {
                    topics.clear();
                    topics.addAll(result.data);
                    searchTopicAdapter.notifyDataSetChanged();
                    binding.rvSearchResults.setVisibility(View.VISIBLE);
                    binding.tvHot.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.rvSearchResults.setVisibility(View.GONE);
                    binding.tvHot.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchTopicAdapter = new SearchTopicAdapter(topics);
        binding.rvSearchResults.setLayoutManager(linearLayoutManager);
        binding.rvSearchResults.setAdapter(searchTopicAdapter);

        // position indexes topics directly, which matches the rows because the adapter was built
        // on that list.
        searchTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("topic", topics.get(position).getTitle());
                // Returns the tapped title under the same "topic" key that createTopic uses, so
                // the caller reads either outcome the same way.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //动态搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Searches on every edit, including when the box is emptied, so an empty key is
                // also sent to the server.
                searchTopic();


                // The clear icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });


        // setText("") fires afterTextChanged, which sends a search with an empty key; the list is
        // hidden here, but a non-empty response to that search shows it again.
        binding.ivClear.setOnClickListener(v -> {
            binding.etSearch.setText("");
            binding.rvSearchResults.setVisibility(View.GONE);
        });
        binding.tvSearch.setOnClickListener(v -> {
            binding.rvSearchResults.setVisibility(View.VISIBLE);
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A view keeps one click listener, so this one replaces the listener set a few lines above
        // and is the only one that runs.
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims before the check so a key of only spaces shows a toast and sends nothing;
                // the search itself sends the untrimmed text.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {

                    ToastUtil.showMsg("请输入关键词");
                    return;
                }

                searchTopic();
            }
        });

        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTopic();
            }
        });
    }

    private void createTopic() {
        Intent intent = new Intent();
        // Returns the box text as typed, untrimmed, under the same key as a picked row.
        intent.putExtra("topic", binding.etSearch.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads the box at call time, so a response always belongs to the text typed when its request
     * was made, not necessarily the current text.
     */
    private void searchTopic() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", binding.etSearch.getText().toString());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HttpManager.getInstance().SERVICE.searchTopic(params).enqueue(new RequestCallback<HttpResult<TopicSearchBean>>() {
            @Override
            public void onSuccess(HttpResult<TopicSearchBean> result) {

                // A null body, a null list or an empty list all show the empty view. The typed
                // text is also put into the create button's label, offering it as a new topic.
                if (result.data != null && result.data.getList() != null && result.data.getList().size() > 0) {
                    topics.clear();
                    topics.addAll(result.data.getList());
                    searchTopicAdapter.notifyDataSetChanged();
                    binding.rvSearchResults.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.tvCreate.setText("创建话题“" + binding.etSearch.getText().toString() + "”");
                    binding.rvSearchResults.setVisibility(View.GONE);
                }
            }
        });
    }

}
