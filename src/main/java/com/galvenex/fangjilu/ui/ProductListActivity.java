/*
 * Lists the items for a voucher and opens each one in the in-app web view; pull-to-refresh reruns
 * the same load. The title comes from the "tagName" extra, with a default, and the "voucherId"
 * extra filters the request, which is sent without it when empty. One list, goodsList, is shared
 * by the adapter and the load callback, which replaces its contents and notifies the adapter.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ActivityAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.databinding.ActivityProductListBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ProductListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityProductListBinding binding;
    private String tagId, voucherId;
    ActivityAdapter lifeAdapter;
    List<ActiveBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list);
        init();
    }

    private void init() {
        String tagName = getIntent().getStringExtra("tagName");
        tagId = getIntent().getStringExtra("tagId");
        voucherId = getIntent().getStringExtra("voucherId");
        binding.topBar.setTitle(TextUtils.isEmpty(tagName) ? "活动" : tagName);
        binding.refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager productManager = new LinearLayoutManager(this);
        binding.rvProduct.setLayoutManager(productManager);
        lifeAdapter = new ActivityAdapter(goodsList);
        // The adapter shows this layout whenever goodsList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.goods_empty_layout, null);
        lifeAdapter.setEmptyView(emptyView);
        binding.rvProduct.setAdapter(lifeAdapter);
        lifeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail page address is built from the tapped item's id and opened without
                // the native top bar.
                String link = "https://app.shop.example/#/pages/activityDetail/activityDetail?itemId=" + goodsList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(ProductListActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", link);
                startActivity(intent);
            }
        });
        getVoucherGoodsList();
    }

    private void getVoucherGoodsList() {
        Map<String, String> params = new HashMap<>();
        // With no voucherId the request is sent with no parameters at all.
        if (!TextUtils.isEmpty(voucherId)) params.put("voucherId", voucherId);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getVoucherItem(params)
                .enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ActiveBean> result) {
                        // Stops the pull-to-refresh spinner whether the load came from a pull or
                        // from the first open.
                        if (binding.refreshLayout.isRefreshing())
                            binding.refreshLayout.setRefreshing(false);
                        ActiveBean activeBean = result.data;
                        if (activeBean != null) {
                            List<ActiveBean.ListBean> list = activeBean.getList();
                            // The list is cleared before the server list is checked, so a null or
                            // empty list empties the screen and shows the empty view; null data
                            // instead leaves the previous items.
                            goodsList.clear();
                            if (list != null && list.size() > 0) {
                                goodsList.addAll(list);
                            }
                            lifeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<ActiveBean>> call, Throwable t) {
                        super.onFailure(call, t);
                        if (binding.refreshLayout.isRefreshing())
                            binding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        getVoucherGoodsList();
    }
}
