/*
 * Lists activity items for one front category, paging through listActive and opening a tapped
 * item's detail page in MyWebViewActivity. The category id travels through the arguments bundle,
 * so it is recovered in onCreate when the fragment is rebuilt through the empty constructor.
 * initData sends pageNum, pageSize, the id and a fixed itemType of "2"; on success the page is
 * merged into goodsList, the list passed to ActivityAdapter, and notifyDataSetChanged redraws.
 */
package com.galvenex.fangjilu.fragment.favourite;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.adapter.ActivityAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ActiveFragment extends BaseRecyclerFragment {
    /**
     * Never reassigned; it is only cleared and appended in place.
     */
    List<ActiveBean.ListBean> goodsList = new ArrayList<>();
    private String id;

    public ActiveFragment() {
    }

    /**
     * Storing id in the arguments as well as the field lets onCreate restore it after recreation.
     */
    public ActiveFragment(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    protected void initData() {
        // pageNum and pageSize come from the base; pageNum advances after each success.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Null when the fragment was created through the empty constructor.
        map.put("frontCategoryId", id);
        map.put("itemType","2");
        HttpManager.getInstance().SERVICE.listActive(map).enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
            @Override
            public void onSuccess(HttpResult<ActiveBean> result) {
                ActiveBean data = result.data;
                if (data != null) {
                    List<ActiveBean.ListBean> list = data.getList();
                    // Taken from the server response, not from goodsList's size.
                    total = data.getTotal();
                    // Only a refresh clears the list; a load-more appends to it. A null data
                    // leaves the list unchanged.
                    if (isRefresh) {
                        goodsList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        goodsList.addAll(list);
                    }
                    pageNum++;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<HttpResult<ActiveBean>> call, @androidx.annotation.NonNull Throwable e) {
                // Only the base callback's handling runs; goodsList and pageNum stay as they were.
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes goodsList, the list the adapter was built on.
            String url = "https://app.example/#/pages/activityDetail/activityDetail?itemId=" + goodsList.get(position).getId();
            Intent intent = new Intent();
            intent.setClass(getContext(), MyWebViewActivity.class);
            intent.putExtra("title", "活动详情");
            intent.putExtra("showTopBar", false);
            intent.putExtra("url", url);
            startActivity(intent);
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ActivityAdapter(goodsList);
    }
}
