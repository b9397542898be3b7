/*
 * Shows a paged list of comments for one movie, with a hot or new sort order, pull-to-refresh and
 * load-more inside a SmartRefreshLayout. movieId, cover and name come from newInstance through the
 * arguments; cover and name are only stored. strSortType, pageNum, pageSize, total and isRefresh
 * drive recommendList: each non-null response records total, clears the list when isRefresh is
 * true, appends the returned rows and advances pageNum. The sort buttons, refresh and load-more
 * each set these fields before calling recommendList. Load-more stops once pageNum passes the last
 * page computed from total.
 */
package com.galvenex.fangjilu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FilmCommentInfoAdapter;
import com.galvenex.fangjilu.bean.CommentBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class FilmCommentFragment extends BaseDetailFrag {
    private RecyclerView recyclerView;
    private FilmCommentInfoAdapter madapter;
    private Button filmhot, filmnew;
    private FloatingActionButton publish;
    private FrameLayout noDataContainer;
    /**
     * The same instance is given to the adapter, indexed by position in the row click handler, and
     * filled in onSuccess.
     */
    private List<CommentBean.ListDTO> list = new ArrayList<>();
    /**
     * Either "hot" or "new"; sent only when movieId is non-empty.
     */
    private String strSortType;

    /**
     * Taken from the latest successful response and used only by the load-more limit; it is 0
     * until then.
     */
    private int total;
    /**
     * When true, the next successful response replaces the list; when false, rows are appended.
     * Refresh sets it true and load-more sets it false.
     */
    public boolean isRefresh;
    /**
     * The next page to request: onSuccess increments it, so after the first page loads it is 2.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private String cover;
    private String name;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView mScrollView;
    private String movieId;

    /**
     * A public no-argument constructor lets the system recreate the fragment; the fields are then
     * filled from the arguments in onCreate.
     */
    public FilmCommentFragment() {
    }

    /**
     * The movie id, cover and name are held in fields, and newInstance also puts them into the
     * arguments, which onCreate reads back when the fragment is recreated.
     */
    private FilmCommentFragment(String movieId, String cover, String name) {
        this.movieId = movieId;
        this.cover = cover;
        this.name = name;
    }

    public static FilmCommentFragment newInstance(String movieId, String cover, String name) {
        Bundle args = new Bundle();
        args.putString("movieId", movieId);
        args.putString("cover", cover);
        args.putString("name", name);
        FilmCommentFragment fragment = new FilmCommentFragment(movieId, cover, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep what the constructor set.
        if (getArguments() != null) {
            movieId = getArguments().getString("movieId");
            cover = getArguments().getString("cover");
            name = getArguments().getString("name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scrollerview, container, false);
        initView(view);
        initRecyclerView();
        // The sort is set before the first request, so the first page is asked for in hot order.
        strSortType = "hot";
        recommendList();
        return view;
    }

    private void initView(View view) {
        filmhot = view.findViewById(R.id.film_comment_hot);
        filmnew = view.findViewById(R.id.film_comment_new);
        recyclerView = view.findViewById(R.id.film_comment_RecyclerView);
        refreshLayout = view.findViewById(R.id.film_comment_refresh_layout);
        noDataContainer = view.findViewById(R.id.film_comment_no_data_container);
        filmhot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching sort restarts at page 1 and clears the list here, because isRefresh is
                // left unchanged and onSuccess would otherwise append to the old rows. The adapter
                // is told at once, so the list shows no rows it no longer holds.
                strSortType = "hot";
                pageNum = 1;
                list.clear();
                madapter.notifyDataSetChanged();
                filmhot.setTextColor(Color.parseColor("#ffffffff"));
                filmnew.setTextColor(Color.parseColor("#ff828282"));
                filmhot.setBackground(getResources().getDrawable(R.drawable.shape_film_comment1));
                filmnew.setBackground(getResources().getDrawable(R.drawable.shape_film_comment2));
                recommendList();
            }
        });
        filmnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same reset as the hot button, for the new order; the two handlers' text
                // colors and drawables mirror each other.
                strSortType = "new";
                pageNum = 1;
                list.clear();
                madapter.notifyDataSetChanged();
                filmnew.setTextColor(Color.parseColor("#ffffffff"));
                filmhot.setTextColor(Color.parseColor("#ff828282"));
                filmnew.setBackground(getResources().getDrawable(R.drawable.shape_film_comment3));
                filmhot.setBackground(getResources().getDrawable(R.drawable.shape_film_comment4));
                recommendList();
            }
        });

        // Load-more may fire automatically when the list reaches its end, and then runs the
        // page-limit check below.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a one second delay it restarts at page one with isRefresh true.
                // finishRefresh runs right after the request is enqueued, before the response
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        recommendList();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1 * 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // pageNum is already the next page here. With total 25 the last page is 3,
                        // so the fourth load-more stops; with total 20 it is 2, so the third
                        // stops; with total 0 the first load-more stops.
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
                        recommendList();
                        // finishLoadMore runs right after the request is enqueued, before the new
                        // rows arrive.
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1 * 1000);
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        madapter = new FilmCommentInfoAdapter(list);
        recyclerView.setAdapter(madapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
        madapter.setOnItemClickListener(new FilmCommentInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL takes the id of the row at the clicked position in list.
                String url = "https://app.movieclub.example/#/pages/reviews/detail?id=" + list.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyWebViewActivity.class);
                intent.putExtra("title", "影评详情");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    private void recommendList() {
        // All four parameters are added only when movieId is non-empty; otherwise the request
        // carries no sort order and no paging.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(movieId)) {
            map.put("movieId", movieId);
            map.put("sortType", strSortType);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        }
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.listPostComment(map).enqueue(new RequestCallback<HttpResult<CommentBean>>() {
            @Override
            public void onSuccess(HttpResult<CommentBean> result) {
                // A null result or null data leaves list, total and pageNum unchanged.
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
                    // pageNum advances even when the page came back empty.
                    pageNum++;
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }
}
