/*
 * Abstract fragment that hosts a vertical list in the fragment_active layout, with pull-to-refresh
 * and load-more from a SmartRefresh layout and a touch flag derived from scrolling. onCreateView
 * inflates the binding, calls the subclass's initData, then builds the list: setAdapter supplies
 * the adapter, the refresh and load-more handlers each wait 2000 ms before calling initData again,
 * and itemClick is wired last. The paging state (pageNum, pageSize, isRefresh) lives here, but
 * this class only resets it; subclasses read it when building requests.
 */
package com.galvenex.fangjilu.fragment.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.FragmentActiveBinding;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.listener.DetailScrollStateListener;

import org.jetbrains.annotations.Nullable;

public abstract class CollPostFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView before initData runs, so it is non-null for every call this class
     * makes.
     */
    public FragmentActiveBinding binding;
    /**
     * Built by setAdapter inside initRecyclerView, which runs after the first initData call, so
     * that call must not depend on adapter being set.
     */
    public BaseQuickAdapter adapter;

    /**
     * Null unless the hosting activity implements DetailScrollStateListener, so any use needs a
     * null check.
     */
    protected DetailScrollStateListener mScrollStateListener;

    /**
     * Starts true; the scroll listeners turn it off only while the list is at its top and being
     * moved further up.
     */
    protected boolean canTouch = true;

    /**
     * 1-based page index; pull-to-refresh resets it to 1, and load-more is refused once it exceeds
     * 2.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Set by the refresh and load-more handlers just before initData, so the request can tell a
     * replacement from an append.
     */
    public boolean isRefresh;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for a null activity, so a detached fragment leaves the listener
        // null.
        if (getActivity() instanceof DetailScrollStateListener) {
            mScrollStateListener = (DetailScrollStateListener) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active, container, false);
        initData();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        adapter = setAdapter();
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posting on the layout's view runs the reload on the main thread, 2000 ms after
                // the spinner appears.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //网络请求数据
                        isRefresh = true;
                        // Reset before initData so the request fetches the first page again.
                        pageNum = 1;
                        initData();
                        // Called right after initData returns, so the spinner closes on the timer,
                        // independent of when any requested data arrives.
                        refreshLayout.finishRefresh();
                        //刷新结束
                        //重置没有更多数据，防止在某些情况下，数据变多了，但还是没有更多数据状态
                        refreshLayout.resetNoMoreData();
                    }
                }, 2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //网络请求数据
                        isRefresh = false;
                        // Example: with pageNum 1 or 2 another page is requested; at 3 the footer
                        // enters its no-more-data state, and only a refresh, through
                        // resetNoMoreData, reopens it. pageNum grows only if the subclass's
                        // initData advances it.
                        if (pageNum > 2) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();//提示没有更多数据
                        } else {
                            initData();
                            refreshLayout.setEnableLoadMore(true);//恢复加载
                            refreshLayout.finishLoadMore();//加载结束
                        }
                    }
                }, 2000);
            }
        });
        // Vertical and not reversed, so canScrollVertically(-1) below tests the top edge.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(getOnScrollListener());
        // Runs after setAdapter so itemClick can attach listeners to a non-null adapter.
        itemClick();
    }

    /**
     * SwipeRefreshLayout callback; unlike the SmartRefresh handler it reloads without resetting
     * pageNum or isRefresh.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    protected abstract void initData();
    /**
     * Called once, from initRecyclerView; the returned adapter is kept in the adapter field.
     */
    protected abstract BaseQuickAdapter setAdapter();

    protected abstract void itemClick();

    protected void updateCanTouch(boolean isCan) {
        canTouch = isCan;
    }

    public boolean canChildTouch() {
        return canTouch;
    }


    protected RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // -1 asks whether the list can still scroll toward its top. Example: at the top
                // with dy = -5 canTouch becomes false; dy = 5 at the top, or any move away from
                // the top, sets it true.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                if (!canScrollUp) {
                    //到达顶部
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

    protected NestedScrollView.OnScrollChangeListener getNestedScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same rule as the list listener, but tested against the absolute scrollY instead
                // of a delta.
                boolean canScrollUp = v.canScrollVertically(-1);
                if (!canScrollUp) {
                    //到达顶部
                    if (scrollY < 0) {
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
