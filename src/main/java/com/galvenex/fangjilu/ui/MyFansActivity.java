/*
 * Shows a paged list of a user's fans or followed users, chosen by the "type" extra: 0 calls
 * getFans and any other value calls getFollower. A non-empty "userId" extra is sent as tUserId.
 * Pull-to-refresh resets pageNum to 1 and sets isRefresh so that the next successful response
 * clears the list first. Load-more compares pageNum with the total from the last response before
 * it fetches another page. Both request paths share fansList with the adapter: each successful
 * response appends its items, advances pageNum and notifies the adapter. Tapping a row opens
 * UserInfoActivity for that user.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FansAdapter;
import com.galvenex.fangjilu.bean.FansBean;
import com.galvenex.fangjilu.databinding.ActivityMyFansBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class MyFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    ActivityMyFansBinding binding;
    private String userId;
    private int type;
    private FansAdapter fansAdapter;
    /**
     * The list handed to FansAdapter in init; the callbacks change it in place and then notify
     * that adapter.
     */
    List<FansBean.ListBean> fansList = new ArrayList<>();
    /**
     * Item count from the last successful response, 0 until the first one arrives; load-more
     * compares pageNum against it.
     */
    private int total;
    /**
     * Next page to request, counting from 1; refresh resets it to 1, and every successful response
     * advances it, even an empty one.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Tells the success callbacks whether to clear fansList before appending. It starts false, so
     * the first load appends to the empty list.
     */
    public boolean isRefresh;

    /**
     * 0：粉丝，1：关注
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        // A missing extra gives 0. The value picks the title here, the endpoint in initData, and
        // is also passed to the adapter.
        type=getIntent().getIntExtra("type",0);
        userId=getIntent().getStringExtra("userId");
        init();
    }

    private void init() {
        if(type==0){
            binding.topBar.setTitle(getString(R.string.my_fans));
        }else {
            binding.topBar.setTitle(getString(R.string.my_follower));
        }
        binding.topBar.menu.setText(R.string.manage);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        fansAdapter=new FansAdapter(fansList,type);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(fansAdapter);
        //启动自动加载
        binding.refreshLayout.setEnableAutoLoadMore(true);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 1000 ms later. finishRefresh is called right after the request
                // is queued, so the spinner stops before the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
                        
                        // Clears any no-more-data state left by load-more, so paging can go on
                        // from page 1.
                        refreshLayout.resetNoMoreData();
                    }
                },1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // Pages needed are total / pageSize rounded up; the modulus uses 10, the
                        // same value pageSize starts with. Total 25: 25 % 10 is 5, so the last
                        // page is 25/10 + 1 = 3 and pageNum 4 stops. Total 20: the last page is 2.
                        // Total 0: pageNum 1 > 0 stops at once.
                        if (total % 10 == 0) {
                            if (pageNum > total / pageSize) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        } else {
                            if (pageNum > total / pageSize + 1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        initData();
                        refreshLayout.setEnableLoadMore(true);

                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent=new Intent(MyFansActivity.this,UserInfoActivity.class);
                // position indexes fansList directly because that list backs the adapter; the id
                // is concatenated with "" so it is passed as a String extra.
                intent.putExtra("userId",fansList.get(position).getUserId()+"");
                startActivity(intent);
            }
        });

        initData();
    }

    /**
     * Sends the request for the current pageNum to the endpoint chosen by type; the callbacks
     * update the list when the response arrives.
     */
    private void initData() {
        if(type==0){
            getFans();
        }else {
            getFollower();
        }
    }

    /**
     * 查询我的关注列表
     */
    private void getFollower() {
        // tUserId is added only for a non-empty userId; otherwise only the paging keys are sent.
        HashMap<String,Object> queryMap=new HashMap<>();
        if(!TextUtils.isEmpty(userId))
            queryMap.put("tUserId",userId);
        queryMap.put("pageNum",pageNum);
        queryMap.put("pageSize",pageSize);
        HttpManager.getInstance().SERVICE.getFollower(queryMap).enqueue(new RequestCallback<HttpResult<FansBean>>() {
            @Override
            public void onSuccess(HttpResult<FansBean> result) {
                FansBean data = result.data;
                // Refreshed on every response, so later load-more checks use the server's latest
                // count.
                total = data.getTotal();
                // A refresh replaces the list; load-more appends to it.
                if (isRefresh) {
                    fansList.clear();
                }
                // A null or empty page shows noDataContainer even when earlier pages are still
                // listed. A non-empty page hides it with INVISIBLE, which keeps its layout space.
                if(data.getList()!=null && data.getList().size()>0){
                    fansList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }else {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                }
                // Advanced only after the page has been applied, so the next load-more asks for
                // the following page.
                pageNum++;
                fansAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<FansBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 查询我的粉丝列表
     */
    private void getFans() {
        HashMap<String,Object> queryMap=new HashMap<>();
        if(!TextUtils.isEmpty(userId))
            queryMap.put("tUserId",userId);
        queryMap.put("pageNum",pageNum);
        queryMap.put("pageSize",pageSize);
        HttpManager.getInstance().SERVICE.getFans(queryMap).enqueue(new RequestCallback<HttpResult<FansBean>>() {
            @Override
            public void onSuccess(HttpResult<FansBean> result) {
                FansBean data = result.data;
                // The fans path handles its response the same way as getFollower: set total, clear
                // on refresh, append, advance pageNum, notify.
                total = data.getTotal();
                if (isRefresh) {
                    fansList.clear();
                }
                if(data.getList()!=null && data.getList().size()>0){
                    fansList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.INVISIBLE);
                }else {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                }
                pageNum++;
                fansAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HttpResult<FansBean>> call, Throwable t) {
                super.onFailure(call, t);
                // Stops the refresh spinner when the fans request fails.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {

    }
}
