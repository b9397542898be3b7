/*
 * Shows the notice list from queryNewsCenter, always requested with type 2, using the same paging
 * scheme: refresh and load-more each wait one second and then call recommendList. The success
 * callback stores total, clears list on refresh, appends the page and advances pageNum. Tapping an
 * item calls read with the item's id; once the server answers, it hides the item's dot and,
 * depending on the item's jumpType, opens a web page, opens a detail screen, closes the host
 * activity or opens the VIP payment screen. NetworkUtils.showLoadingDialog is called before each
 * request.
 */
package com.galvenex.fangjilu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.NoticeAdapter;
import com.galvenex.fangjilu.bean.NewsCenterBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class NoticeFragment extends BaseDetailFrag {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView noDataContainer;
    /**
     * Count returned by the last successful page response; the load-more check compares pageNum
     * against it.
     */
    private int total;
    private int type;

    private NoticeAdapter madapter;
    private List<NewsCenterBean.ListDTO> list = new ArrayList<>();
    /**
     * True after a refresh so the next response replaces list, false after a load-more so it
     * appends.
     */
    public boolean isRefresh;
    /**
     * Next page to fetch; 1 after a refresh and increased after each response with data.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public NoticeFragment() {
    }

    /**
     * No arguments are stored; every notice request uses fixed parameters.
     */
    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_interact, container, false);
        initView(root);
        initRecyclerView();
        type = 2;
        recommendList();
        return root;
    }

    private void initView(View root) {
        recyclerView = root.findViewById(R.id.interact_recyclerView);
        refreshLayout = root.findViewById(R.id.interact_refresh_layout);
        noDataContainer = root.findViewById(R.id.interact_no_data_container);
        refreshLayout.setEnableAutoLoadMore(true);
        // The reload starts one second after the pull; the refresh indicator closes without
        // waiting for the response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = true;
                    pageNum = 1;
                    recommendList();
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }, 1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    // Last-page check: total 10 allows pages up to 1, and total 11 allows up to 2.
                    // With total still 0, the first load-more stops immediately.
                    if (total % 10 == 0) {
                        if (pageNum > (total / pageSize)) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    } else {
                        if (pageNum > (total / pageSize + 1)) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    }

                    recommendList();
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        madapter = new NoticeAdapter(list);
        recyclerView.setAdapter(madapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
        // Clicks look up the item in list by position, so the adapter and list must stay the same
        // list object.
        madapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                read(itemView, list.get(position).getId(), position);
            }
        });
    }


    //推荐列表
    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        // Notices are always queried with type 2 and the current paging values.
        map.put("type", 2);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE
                .queryNewsCenter(map)
                .enqueue(new RequestCallback<HttpResult<NewsCenterBean>>() {


                    @Override
                    public void onSuccess(HttpResult<NewsCenterBean> response) {
                        // A null response or data returns without touching total, list or pageNum.
                        if (response == null || response.data == null) {
                            return;
                        }
                        total = response.data.getTotal();
                        if (isRefresh) {
                            list.clear();
                        }
                        // A missing or empty page shows the no-data text, even when earlier items
                        // are still in list.
                        if (response.data.getList() != null && response.data.getList().size() > 0) {
                            list.addAll(response.data.getList());
                            noDataContainer.setVisibility(View.INVISIBLE);
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                        // pageNum moves forward after every response with data, even when the page
                        // was empty.
                        pageNum += 1;
                        madapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Marks one notice as read on the server, then acts on it. position is looked up in list when
     * the response arrives, not when the item was clicked.
     */
    private void read(View itemView, String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.read(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult response) {
                        // Nothing is left to update or open once the user has left the screen.
                        if (!isAdded()) {
                            return;
                        }
                        // Hides the unread dot on the view that was clicked.
                        itemView.findViewById(R.id.news_center_notice_item_point).setVisibility(View.INVISIBLE);
                        // jumpType chooses the action: 2 opens jumpTo as a web page without a top
                        // bar, 3 opens a detail screen, 4 closes the host activity and 5 opens the
                        // VIP payment screen. Any other value only hides the dot.
                        if (list.get(position).getJumpType() == 2) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MyWebViewActivity.class);
                            intent.putExtra("showTopBar", false);
                            intent.putExtra("url", list.get(position).getJumpTo());
                            startActivity(intent);
                        }
                        if (list.get(position).getJumpType() == 3) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), DynamicInfoActivity.class);
                            // The id passed on is jumpTo without its first three characters; for
                            // example, "abc42" gives "42". A jumpTo shorter than three characters
                            // makes substring throw.
                            intent.putExtra("id", list.get(position).getJumpTo().substring(3, list.get(position).getJumpTo().length()));
                            startActivity(intent);
                        }
                        if (list.get(position).getJumpType() == 4) {
                            getActivity().finish();
                        }
                        if (list.get(position).getJumpType() == 5) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), VipPayActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }
}
