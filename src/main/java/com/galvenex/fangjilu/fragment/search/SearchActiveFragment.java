/*
 * Searches activities matching the keyword in SearchActivity.KEY and lists them page by page in
 * the recycler that BaseRecyclerFragment sets up. initData builds the query from the inherited
 * paging fields. On success it either replaces goodsList (when isRefresh is set) or appends to it,
 * then redraws the adapter. goodsList is the same list handed to ActivityAdapter in setAdapter,
 * and itemClick opens the tapped activity's detail page in MyWebViewActivity by its id.
 */
package com.galvenex.fangjilu.fragment.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.adapter.ActivityAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SearchActiveFragment extends BaseRecyclerFragment {

    /**
     * This one instance backs ActivityAdapter. initData changes it in place and clicks index into
     * it, so it must not be reassigned.
     */
    List<ActiveBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void initData() {
        // With no keyword, no request is sent and the list keeps whatever it already held.
        if (TextUtils.isEmpty(SearchActivity.KEY)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemName", SearchActivity.KEY);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("itemType", "2");
        HttpManager.getInstance().SERVICE.searchActive(params).enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
            @Override
            public void onSuccess(HttpResult<ActiveBean> result) {
                ActiveBean data = result.data;
                if (data != null) {
                    List<ActiveBean.ListBean> tempList = data.getList();
                    // A null data payload skips every update below, including the pageNum step, so
                    // the same page is asked for again next time.
                    total = data.getTotal();
                    // A refresh drops earlier pages before adding the new rows. Otherwise the rows
                    // follow the pages already loaded.
                    if (isRefresh) {
                        goodsList.clear();
                    }
                    // An empty or null page shows the no-data view even when earlier pages are
                    // still listed.
                    if (tempList != null && tempList.size() > 0) {
                        goodsList.addAll(tempList);
                        binding.noDataContainer.setVisibility(View.GONE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    // The next load-more asks for the following page.
                    pageNum++;
                    // The whole list is redrawn because rows may have been cleared as well as
                    // added.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ActiveBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position maps straight into goodsList because the adapter was built on that list.
            String url = "https://h5.sample.example/#/pages/activityDetail/activityDetail?itemId=" + goodsList.get(position).getId();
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
