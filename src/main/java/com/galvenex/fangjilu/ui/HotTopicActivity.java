/*
 * Topic picker that lists every topic from one unpaged request and hands the tapped one back to
 * the caller. The adapter is built over tagList itself, so the reply refills that list and a
 * notify redraws it. A tap finishes the screen with result code RESULT_TOPIC and the topic's title
 * and id as extras.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.PostTopicAdapter;
import com.galvenex.fangjilu.databinding.ActivityHotTopicBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.TopicResponse;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class HotTopicActivity extends BaseActivity {
    private ActivityHotTopicBinding binding;
    /**
     * Result code that callers compare against to know a topic was chosen.
     */
    public static int RESULT_TOPIC = 11;
    /**
     * Shared with hotTopicAdapter by reference, so positions in the adapter are indexes into this
     * list.
     */
    List<TopicResponse> tagList = new ArrayList<>();
    PostTopicAdapter hotTopicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_topic);
        init();
    }

    private void init() {
        binding.topBar.setTitle("热门话题");
        hotTopicAdapter = new PostTopicAdapter(tagList);
        hotTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter,
                    @NonNull View view, int position) {
                // Reads from tagList rather than the adapter, which works because both hold the
                // same list.
                TopicResponse topicResponse = tagList.get(position);
                Intent intent = new Intent();
                intent.putExtra("topicTitle", topicResponse.getTitle());
                intent.putExtra("topicId", topicResponse.getId());
                // The extras "topicTitle" and "topicId" are what the caller reads back from the
                // result Intent.
                setResult(RESULT_TOPIC, intent);
                finish();
            }
        });
        binding.rvTops.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTops.setAdapter(hotTopicAdapter);

        // Runs after the adapter is attached, so the reply can fill a list that is already on
        // screen.
        listTopicNoPage();
    }

    private void listTopicNoPage() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE
                .listTopicNoPage()
                .enqueue(new RequestCallback<HttpResult<List<TopicResponse>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<TopicResponse>> result) {
                        List<TopicResponse> data = result.data;
                        // A null or empty reply keeps the current list instead of clearing it.
                        if (data != null && data.size() > 0) {
                            // Cleared before adding so a repeated load does not duplicate topics.
                            tagList.clear();
                            tagList.addAll(data);
                            hotTopicAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }
}
