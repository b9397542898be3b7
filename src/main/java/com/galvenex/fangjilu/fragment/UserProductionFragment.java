/*
 * Lists one user's posts or liked posts, chosen by a position value, in a recycler run by
 * BaseRecyclerFragment. The position and user id travel in the argument Bundle so that onCreate
 * can restore them. initData then calls queryMyProduction for 1 or queryMyLike for 2; any other
 * value fetches nothing. Both queries send the inherited pageNum and pageSize, raise pageNum on
 * success, and replace or extend list depending on the inherited isRefresh. Tapping a row opens
 * MyWebViewActivity on that post's detail page.
 */
package com.galvenex.fangjilu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.adapter.ProductionAdapter;
import com.galvenex.fangjilu.bean.CollectionProductBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UserProductionFragment extends BaseRecyclerFragment {
    /**
     * Rows for the adapter that setAdapter builds; both queries write into it and itemClick reads
     * from it by position.
     */
    List<CollectionProductBean.ListBean> list = new ArrayList<>();

    private int position;
    private String userId;


    public UserProductionFragment() {

    }

    /**
     * Writes the values to the fields and to the arguments, so an instance recreated through the
     * empty constructor gets them back in onCreate.
     */
    public UserProductionFragment(int position, String userId) {
        this.position = position;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected void initData() {
        if (position == 1) {
            queryMyProduction();
        } else if (position == 2) {
            queryMyLike();
        }

    }

    private void queryMyProduction() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tuid", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.queryMyPost(map).enqueue(new RequestCallback<HttpResult<CollectionProductBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionProductBean> response) {
                // pageNum advances on every successful response, even when the page comes back
                // empty.
                pageNum++;
                CollectionProductBean bean = response.data;
                total = bean.getTotal();
                if (isRefresh) {
                    list.clear();
                }
                // A null or empty page shows the no-data view and leaves list as it was, or empty
                // if isRefresh cleared it.
                if (bean.getList() != null && bean.getList().size() != 0) {
                    list.addAll(bean.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                } else {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<CollectionProductBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });

    }

    private void queryMyLike() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tuid", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Same flow as queryMyProduction, but sent to queryLikesPost.
        HttpManager.getInstance().SERVICE.queryLikesPost(map).enqueue(new RequestCallback<HttpResult<CollectionProductBean>>() {
            @Override
            public void onSuccess(HttpResult<CollectionProductBean> response) {
                pageNum++;
                CollectionProductBean bean = response.data;
                total = bean.getTotal();
                if (isRefresh) {
                    list.clear();
                }
                if (bean.getList() != null && bean.getList().size() != 0) {
                    list.addAll(bean.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                } else {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<CollectionProductBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    protected void itemClick() {
        // The lambda's position is the tapped row and hides the field of the same name; the row's
        // id goes into the detail URL and its title becomes the page title, with the top bar
        // turned off.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String url = "https://h5.example/#/pages/reviews/detail?id=" + list.get(position).getId();
            Intent intent = new Intent();
            intent.setClass(getContext(), MyWebViewActivity.class);
            intent.putExtra("title", list.get(position).getTitle());
            intent.putExtra("showTopBar", false);//不显示头布局
            intent.putExtra("url", url);
            startActivity(intent);
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ProductionAdapter(list);
    }
}
