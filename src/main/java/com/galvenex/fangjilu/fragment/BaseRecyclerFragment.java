/*
 * Abstract base for paged list screens. It inflates fragment_active and connects the refresh
 * layout's pull-to-refresh and load-more callbacks to a vertical RecyclerView. Adapter creation,
 * data loading and click wiring are left to subclasses through setAdapter, initData and itemClick.
 * Paging state lives in public fields shared with subclasses: pull-to-refresh, becoming visible
 * with a stored userId, and a SearchEvent all reset to page one with isRefresh true before calling
 * initData, while load-more sets isRefresh false. This class never assigns total or advances
 * pageNum, so initData must keep both current for the load-more limit to work.
 */
package com.galvenex.fangjilu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.FragmentActiveBinding;
import com.galvenex.fangjilu.event.SearchEvent;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.listener.DetailScrollStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public abstract class BaseRecyclerFragment extends Fragment {
    public BaseQuickAdapter adapter;
    /**
     * 数据绑定
     */
    public FragmentActiveBinding binding;
    /**
     * True when the next initData call starts over from page one; load-more sets it false.
     */
    public boolean isRefresh;

    /**
     * Updated by the scroll listener; false only while the list is at its top and the last scroll
     * moved upward.
     */
    protected boolean canTouch = true;
    /**
     * Null unless the host activity implements DetailScrollStateListener; this class never calls
     * it, so any use must check for null.
     */
    protected DetailScrollStateListener mScrollStateListener;

    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Item count that the load-more check divides into pages. Left at 0 here, every load-more ends
     * with no more data, since pageNum 1 is already past 0 / 10 = 0.
     */
    public int total;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof DetailScrollStateListener) {
            mScrollStateListener = (DetailScrollStateListener) getActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reload only when a userId is stored; without one the list is left as it was.
            if (!TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                pageNum = 1;
                isRefresh = true;
                initData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active, container, false);
        initRecyclerView();
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so no SearchEvent is delivered while no view
        // exists.
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a one second delay it restarts at page one. finishRefresh runs as soon as
                // initData returns, and resetNoMoreData lifts an earlier no-more-data state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1 * 1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // The last page is total / pageSize, plus one when a partial page remains:
                        // total 25 gives 3, so pageNum 4 stops; total 20 gives 2, so pageNum 3
                        // stops.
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
                }, 1 * 1000);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The subclass adapter is created and attached before itemClick runs, so itemClick can
        // attach listeners to it.
        adapter = setAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(getOnScrollListener());
        itemClick();
    }

    protected abstract BaseQuickAdapter setAdapter();

    protected abstract void initData();

    protected abstract void itemClick();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        isRefresh = true;
        pageNum = 1;
        initData();
    }

    protected void updateCanTouch(boolean isCan) {
        canTouch = isCan;
    }

    /**
     * Only the at-top-and-scrolling-up case sets canTouch false; every other scroll sets it back
     * to true.
     */
    protected RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(-1)) {
                    //滑动到顶部
                    if (dy < 0) {
                        updateCanTouch(false);
                    } else {
                        updateCanTouch(true);
                    }
                } else {
                    updateCanTouch(true);
                }
            }
        };
    }

}
