/*
 * Shows a paged ticket list fetched from the server and opens a web page for a tapped ticket.
 * onCreate binds the layout, initData wires up the RecyclerView, item clicks and the refresh and
 * load-more listeners, and then queryTicketList loads the first page. Every fetch goes through
 * queryTicketList, which reads the pageNum and isRefresh fields that the listeners set, merges the
 * response into the list the adapter shows and advances pageNum.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.TicketAdapter;
import com.galvenex.fangjilu.bean.TicketBean;
import com.galvenex.fangjilu.databinding.ActivityNumberTicketsBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NumberTicketsActivity extends BaseActivity {

   ActivityNumberTicketsBinding binding;

    private TicketAdapter adapter;

    /**
     * This list is handed to TicketAdapter itself, so changes to it show on screen only after
     * notifyDataSetChanged in queryTicketList.
     */
    private List<TicketBean.ListDTO> list = new ArrayList<>();

    /**
     * Number of the next page to request: it starts at 1, goes up by one after each response that
     * carries data and is set back to 1 by a refresh.
     */
    private int pageNum =1;
    private final int pageSize = 10;
    /**
     * Total item count from the last response; load-more compares it with pageNum to decide
     * whether another page exists.
     */
    private int total;
    /**
     * When true, the next response replaces the list instead of appending to it; it stays set
     * until a load-more clears it.
     */
    private boolean isRefresh; //是否刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_tickets);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_number_tickets);
        initData();
        queryTicketList();

    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        binding.ticketRecyclerView.setLayoutManager(manager);
        adapter = new TicketAdapter(list);
        binding.ticketRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // position indexes list directly because the adapter shows this same list, and the
                // row's id goes into the detail page's query string.
                String  url = "https://app.ticketsite.example/#/pages/tickets/detail?id="+list.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(NumberTicketsActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "会员票根");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        binding.ticketRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //在这里保留你的刷新逻辑
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1 ;
                        queryTicketList();
                        refreshLayout.finishRefresh();
                        // 重置加载更多的状态，同时 Header 会显示更多
                        refreshLayout.resetNoMoreData();
                    }
                }, 2000);
            }
        });

        binding.ticketRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //在这里保留你的加载更多逻辑
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        //如果是10的倍数
                        if(total%10==0){
                            if(pageNum > total/pageSize){
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }else{
                            //如果不是
                            if(pageNum > total/pageSize+1){
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        queryTicketList();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    private void queryTicketList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        NetworkUtils.showLoadingDialog();
       HttpManager.getInstance().SERVICE.getTicketList(params).enqueue(new RequestCallback<HttpResult<TicketBean>>() {
           @Override
           public void onSuccess(HttpResult<TicketBean> tHttpResult) {
             // When data is null nothing changes, not even pageNum, so the same page is requested
             // next time.
             TicketBean ticketBean = tHttpResult.data;
             if(ticketBean!=null){
                 List<TicketBean.ListDTO> ticketList = ticketBean.getList();
                 total = ticketBean.getTotal();
                 if(isRefresh){
                     list.clear();
                 }
                 if(ticketList!=null&&ticketList.size()>0){
                     binding.ticketNoDataContainer.setVisibility(View.INVISIBLE);
                     list.addAll(ticketList);
                 }else{
                     // An empty page shows the empty-state container even when earlier pages are
                     // still in the list.
                     binding.ticketNoDataContainer.setVisibility(View.VISIBLE);
                 }
                 // pageNum advances whenever data is present, even when the page came back empty.
                 pageNum++;
                 adapter.notifyDataSetChanged();
             }
           }
       });


    }
}
