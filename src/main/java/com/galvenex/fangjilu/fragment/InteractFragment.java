/*
 * Shows a paged news-center list with pull-to-refresh and load-more. When an item is tapped it is
 * marked read on the server, then the app acts on the item's jump type. onCreateView finds the
 * views, attaches the adapter to the shared list and loads page 1. The refresh and load-more
 * listeners each wait one second. Refresh resets pageNum and sets isRefresh; load-more first
 * checks pageNum against the last total. Both then call recommendList, whose callback fills the
 * list, updates total and advances pageNum.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.InteractAdapter;
import com.galvenex.fangjilu.bean.NewsCenterBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class InteractFragment extends BaseDetailFrag {
    private RecyclerView recyclerView;
    private TextView noDataContainer;
    private SmartRefreshLayout refreshLayout;
    private InteractAdapter madapter;
    private int type;
    /**
     * The adapter gets this same object at construction, and the code changes it only in place
     * with clear and addAll followed by notifyDataSetChanged, so the field is never reassigned.
     */
    private List<NewsCenterBean.ListDTO> list = new ArrayList<>();
    /**
     * Number of the next page to request; it starts at 1, refresh puts it back to 1, and every
     * non-null response adds one, even when the page is empty.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Item count reported by the most recent response; load-more uses it to work out the last page
     * number.
     */
    private int total;
    /**
     * When true, the next response replaces the list instead of appending to it; refresh sets it
     * and load-more clears it, while the first load leaves it false with an empty list.
     */
    public boolean isRefresh;

    /**
     * Instances are made through newInstance(); the framework uses this constructor when it
     * recreates the fragment.
     */
    public InteractFragment() {
    }

    public static InteractFragment newInstance() {
        return new InteractFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interact, container, false);
        initView(view);
        initRecyclerView();
        type = 1;
        // The first load runs with pageNum 1 and isRefresh false, and the list is still empty, so
        // appending gives the same result as replacing.
        recommendList();
        return view;

    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.interact_recyclerView);
        refreshLayout = view.findViewById(R.id.interact_refresh_layout);
        noDataContainer = view.findViewById(R.id.interact_no_data_container);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // finishRefresh runs right after the request is queued, not when its answer
                // arrives, so the spinner closes before the new data shows.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        recommendList();
                        layout.finishRefresh();
                        // Turns load-more back on if an earlier load-more had hit the last page.
                        layout.resetNoMoreData();
                    }
                }, 1000);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // Finds the last page from total. With 25 items, 25 % 10 is not 0, so the
                        // last page is 25/10+1 = 3 and pageNum 4 stops. With 20 items the last
                        // page is 2, and with 0 items it is 0, so pageNum 1 stops. The modulus
                        // uses a literal 10, so it agrees with pageSize only while pageSize is 10.
                        if (total % 10 == 0) {
                            if (pageNum > total / pageSize) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                layout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        } else {
                            if (pageNum > total / pageSize + 1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                layout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }

                        // Reached only while pageNum is within range; finishLoadMore also runs
                        // before the response arrives.
                        recommendList();
                        layout.setEnableLoadMore(true);
                        layout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        madapter = new InteractAdapter(this.list);
        recyclerView.setAdapter(madapter);
        recyclerView.addOnScrollListener(getOnScrollListener());

        madapter.setOnItemClickListener(new InteractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Passes the tapped row view along so read can hide that row's marker once the
                // server answers.
                read(view, list.get(pos).getId(), pos);
            }
        });
    }

    /**
     * Asks for page pageNum of pageSize items with type 1. A null result or null data changes
     * nothing. Otherwise total is updated, the list is cleared first on refresh, a non-empty page
     * is appended and hides the no-data view, an empty page shows that view, and pageNum moves on.
     */
    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.queryNewsCenter(map).enqueue(new RequestCallback<HttpResult<NewsCenterBean>>() {
            @Override
            public void onSuccess(HttpResult<NewsCenterBean> result) {

                if (result != null && result.data != null) {
                    total = result.data.getTotal();
                    if (isRefresh) {
                        list.clear();
                    }
                    if (result.data.getList() != null && result.data.getList().size() > 0) {
                        list.addAll(result.data.getList());
                        noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }

                    pageNum++;
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the item id to the read endpoint, and on success hides that row's marker and acts on
     * the jump type. Type 2 opens a web view of jumpTo with its top bar hidden. Type 3 opens
     * DynamicInfoActivity. Type 4 finishes the host activity. Any other type only hides the
     * marker.
     */
    private void read(View view, String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.read(map).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Nothing is left to update or open once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                view.findViewById(R.id.news_center_interact_item_point).setVisibility(View.INVISIBLE);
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
                    // Drops the first three characters of jumpTo: "abc123" becomes "123". A value
                    // shorter than three characters makes substring throw.
                    intent.putExtra("id", list.get(position).getJumpTo().substring(3, list.get(position).getJumpTo().length()));
                    startActivity(intent);
                }
                if (list.get(position).getJumpType() == 4) {
                    getActivity().finish();
                }


            }
        });
    }
}
