/*
 * Shows a paged list of cinemas near the device location, fetched from queryCinemaList, and sends
 * the tapped cinema to EventBus subscribers before closing the host activity. newInstance stores
 * the caller's tag, isFirst and location both in fields and in the argument Bundle, and onCreate
 * reloads them from that Bundle. onCreateView wires the views, the adapter and the pull handlers,
 * then requests page one. A refresh resets pageNum to 1 and sets isRefresh so the next response
 * replaces the list. A load-more leaves isRefresh false so the response is appended, and it stops
 * once pageNum passes the page count derived from total.
 */
package com.galvenex.fangjilu.fragment;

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
import com.galvenex.fangjilu.adapter.CinemaAdapter;
import com.galvenex.fangjilu.bean.CinemaBean;
import com.galvenex.fangjilu.event.CinemaEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class RecommendCinemaListFragment extends BaseDetailFrag {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private TextView noDataContainer;

    /**
     * True only after a pull to refresh, which makes the next successful response clear list
     * before adding to it; it starts false, so the first load appends to the empty list.
     */
    public boolean isRefresh;

    /**
     * Every cinema loaded so far, in page order; the click handler indexes into it by adapter
     * position.
     */
    private List<CinemaBean.ListDTO> list = new ArrayList<>();

    private CinemaAdapter madapter;
    private String isFirst;
    private String tag;

    /**
     * Next page to request; it starts at 1, goes back to 1 on refresh and rises by one after each
     * successful response, including an empty one.
     */
    public int pageNum = 1;
    private int type;
    /**
     * Row count from the last response; it stays 0 until one arrives, so a load-more before that
     * reports no more data.
     */
    private int total;

    public int pageSize = 10;
    //设备定位数据
    private double geoLongitude;
    private double geoLatitude;
    private String locality;

    public RecommendCinemaListFragment() {
    }

    /**
     * Sets the fields directly so the instance is usable before onCreate runs; onCreate then
     * overwrites them with the same values from the arguments.
     */
    private RecommendCinemaListFragment(String isFirst, String tag, double geoLongitude, double geoLatitude, String locality) {
        this.isFirst = isFirst;
        this.tag = tag;
        this.geoLongitude = geoLongitude;
        this.geoLatitude = geoLatitude;
        this.locality = locality;
    }

    public static RecommendCinemaListFragment newInstance(String isFirst, String tag, double geoLongitude, double geoLatitude, String locality) {
        RecommendCinemaListFragment fragment = new RecommendCinemaListFragment(isFirst, tag, geoLongitude, geoLatitude, locality);
        // The values also go into the arguments, which onCreate reads back when the fragment is
        // recreated.
        Bundle args = new Bundle();
        args.putString("isFirst", isFirst);
        args.putString("tag", tag);
        args.putDouble("geoLongitude", geoLongitude);
        args.putDouble("geoLatitude", geoLatitude);
        args.putString("locality", locality);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the framework recreates the fragment through the public constructor, these fields
        // come back only from the arguments; a missing double key reads as 0.0.
        if (getArguments() != null) {
            isFirst = getArguments().getString("isFirst");
            tag = getArguments().getString("tag");
            geoLongitude = getArguments().getDouble("geoLongitude");
            geoLatitude = getArguments().getDouble("geoLatitude");
            locality = getArguments().getString("locality");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initRecyclerView, which uses the recyclerView it finds, and
        // both must run before recommendList, whose callback uses noDataContainer and madapter.
        View view = inflater.inflate(R.layout.fragment_cinema_list, container, false);
        initView(view);
        initRecyclerView();
        type = 1;
        // tag must not be null, because recommendList calls tag.equals on it.
        recommendList(tag);
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.cinema_recyclerView);
        refreshLayout = view.findViewById(R.id.cinema_refresh_layout);
        noDataContainer = view.findViewById(R.id.cinema_no_data_container);
        //影院
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The work runs 1000 ms after the pull, and finishRefresh closes the indicator as
                // soon as the request is enqueued rather than when its response arrives;
                // resetNoMoreData lets load-more run again after an earlier no-more-data state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        recommendList(tag);
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // Derives the page count from total: with total 25 and pageSize 10 the
                        // remainder is 5, so the limit is 25 / 10 + 1 = 3 and pageNum 4 is
                        // refused; with total 20 the limit is 2. The remainder test uses the
                        // literal 10 while the division uses pageSize, so the two agree only while
                        // pageSize is 10.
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
                        recommendList(tag);
                        // The indicator closes right after the request is enqueued; the new rows
                        // appear later, when onSuccess runs.
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        madapter = new CinemaAdapter(list);
        recyclerView.setAdapter(madapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
        // Posts the chosen cinema with this fragment's isFirst value as a CinemaEvent on the
        // default EventBus, then closes the host activity.
        madapter.setOnItemClickListener(new CinemaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CinemaEvent cinemaEvent = new CinemaEvent();
                cinemaEvent.setIsFirst(isFirst);
                cinemaEvent.setCinema(list.get(position));
                EventBus.getDefault().post(cinemaEvent);
                getActivity().finish();
            }
        });
    }


    /**
     * Only the "recommend" tag sends isRecommended. Both tags send location and the paging fields,
     * so a load-more asks for the next page.
     */
    private void recommendList(String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", locality);
        map.put("geoLatitude", geoLatitude);   //纬度
        map.put("geoLongitude", geoLongitude);  //经度
        if (tag.equals("recommend")) {
            map.put("isRecommended", 1);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.queryCinemaList(map).enqueue(new RequestCallback<HttpResult<CinemaBean>>() {
                                                                           @Override
                                                                           public void onSuccess(HttpResult<CinemaBean> httpResult) {
                                                                               // A null result or null data leaves list, pageNum
                                                                               // and total untouched, so the next load-more asks
                                                                               // for the same page again.
                                                                               if (httpResult != null && httpResult.data != null) {
                                                                                   CinemaBean cinemaBean = httpResult.data;
                                                                                   total = cinemaBean.getTotal();
                                                                                   if (isRefresh) {
                                                                                       list.clear();
                                                                                   }
                                                                                   // An empty page shows the no-data view even when
                                                                                   // earlier pages are still in list, and pageNum still
                                                                                   // advances past it.
                                                                                   if (cinemaBean.getList() != null && cinemaBean.getList().size() > 0) {
                                                                                       list.addAll(cinemaBean.getList());
                                                                                       noDataContainer.setVisibility(View.INVISIBLE);
                                                                                   } else {
                                                                                       noDataContainer.setVisibility(View.VISIBLE);
                                                                                   }
                                                                                   pageNum++;
                                                                                   madapter.notifyDataSetChanged();
                                                                               }
                                                                           }
                                                                       }
        );
    }


}
