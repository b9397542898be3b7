/*
 * Runs the home tab: a banner carousel, a horizontal row of top picks, and one of two paged feeds
 * (recommended or followed), chosen by type. onCreateView inflates the binding and wires adapters
 * and listeners in init, then fires the banner, top-row and first-page requests. Each async
 * callback fills one of the shared lists in place and notifies the adapter that wraps it. Both
 * feeds share the paging state (pageNum, total, isRefresh): pull-to-refresh and tab switches reset
 * it, each successful page advances it, and load-more checks it against total. A scan button gets
 * camera permission through the generated dispatcher, opens a scanner, and routes the scanned text
 * to a post, a web page or a bar-code lookup.
 */
package com.galvenex.fangjilu.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.AttentionAdapter;
import com.galvenex.fangjilu.adapter.HomeGoodsAdapter;
import com.galvenex.fangjilu.adapter.HomeNavigationAdapter;
import com.galvenex.fangjilu.bean.AttentionBean;
import com.galvenex.fangjilu.bean.BannerBean;
import com.galvenex.fangjilu.bean.HomeListBean;
import com.galvenex.fangjilu.bean.HomeTopBean;
import com.galvenex.fangjilu.databinding.FragmentHomeBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.ScanCodeResponse;
import com.galvenex.fangjilu.ui.CouponCenterActivity;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.PostDetailActivity;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.galvenex.fangjilu.utils.ClickUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.ReportPupupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * PermissionsDispatcher generates HomeFragmentPermissionsDispatcher from this annotation and the
 * CAMERA-annotated methods below; onClick and onRequestPermissionsResult call into that generated
 * class.
 */
@RuntimePermissions
public class HomeFragment extends Fragment implements View.OnClickListener {

    private static final int REQUEST_CODE_SEARCH = 100;
    /**
     * Overwritten by every successful page response of whichever feed is active, including empty
     * pages; before the first response it is 0. Load-more derives the last page number from it,
     * e.g. total 25 with pageSize 10 gives a last page of 3.
     */
    private int total;//列表数据总条数
    FragmentHomeBinding binding;
    /**
     * The adapters are built on these exact list instances, so they are only ever cleared and
     * refilled in place and then notified, never reassigned.
     */
    List<HomeTopBean> navigationList = new ArrayList<>();
    List<BannerBean> bannerList = new ArrayList<>();
    List<HomeListBean.ListBean> goodsList = new ArrayList<>();
    List<AttentionBean.ListBean> attentionList = new ArrayList<>();
    HomeGoodsAdapter homeGoodsAdapter;
    HomeNavigationAdapter homeNavigationAdapter;
    private AttentionAdapter twitteAdapter;
    private ReportPupupWindow popup;
    /**
     * When true, the next feed response replaces both feed lists instead of appending to them.
     * Pull-to-refresh and tab switches set it; load-more clears it. On the first load it is false,
     * but the lists are still empty, so appending has the same effect.
     */
    public boolean isRefresh;
    /**
     * onActivityResult only acts on a result carrying this code together with RESULT_OK.
     */
    private final int SCAN_REQUEST_CODE = 100;
    /**
     * Next page to request, starting at 1. Each successful response with a non-null body
     * increments it, even when that page is empty; a failed request leaves it unchanged, so a
     * retry asks for the same page again.
     */
    public int pageNum = 1;
    public final int pageSize = 10;
    /**
     * Changed only in onClick; initData reads it to choose which request to send, and onClick
     * shows the matching RecyclerView.
     */
    private int type = 0; // 0 推荐 1 关注

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Must run before the requests below, because their callbacks call notifyDataSetChanged on
        // the adapters that init creates.
        init();
        listBanner();
        listApply();
        initData();
        return binding.getRoot();
    }


    private void init() {
        binding.ivSearch.setOnClickListener(this);
        // Two separate managers are needed because a LayoutManager can belong to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        binding.rvRecommend.setLayoutManager(linearLayoutManager);
        binding.rvAttention.setLayoutManager(linearLayoutManager2);

        homeGoodsAdapter = new HomeGoodsAdapter(goodsList);
        twitteAdapter = new AttentionAdapter(attentionList);
        twitteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Post types 2 and 3 open a web detail page for the post id in MyWebViewActivity
                // with the top bar hidden. Every other post type opens DynamicInfoActivity with
                // the same id.
                if (attentionList.get(position).getPostType() == 2 || attentionList.get(position).getPostType() == 3) {
                    String url = "https://app.vendor.example/#/pages/reviews/detail?id=" + attentionList.get(position).getId();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyWebViewActivity.class);
                    intent.putExtra("title", "活动详情");
                    intent.putExtra("showTopBar", false);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicInfoActivity.class);
                    intent.putExtra("id", attentionList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        homeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The recommended feed mixes kinds of item. Type 1 is a post and is routed by its
                // postType the same way as the followed feed; any other type is treated as a movie
                // and opens FilmInfoActivity. The code reads getPost or getMovie according to the
                // type, so that object is expected to be present.
                if (goodsList.get(position).getType() == 1) {
                    if (goodsList.get(position).getPost().getPostType() == 2 || goodsList.get(position).getPost().getPostType() == 3) {
                        String url = "https://app.vendor.example/#/pages/reviews/detail?id=" + goodsList.get(position).getPost().getId();
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MyWebViewActivity.class);
                        intent.putExtra("title", "活动详情");
                        intent.putExtra("showTopBar", false);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), DynamicInfoActivity.class);
                        intent.putExtra("id", goodsList.get(position).getPost().getId());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                    intent.putExtra("id", goodsList.get(position).getMovie().getId());
                    // requireNonNull throws NullPointerException if the fragment has no host
                    // activity at the moment of the click.
                    Objects.requireNonNull(getActivity()).startActivity(intent);
                }
            }
        });
        twitteAdapter.setOnMoreClickListener(new AttentionAdapter.OnMoreClickListener() {
            @Override
            public void onClick(int position) {

                // The more action needs a stored userId. If it is empty or missing, the user is
                // only sent to the login screen and no popup opens.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent intent = new Intent(getContext(), UserLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A new report popup is built for the author id and post id of the tapped item and
                // replaces whatever the popup field held before. It is anchored to the root
                // container with no gravity at offset 0,0.
                popup = new ReportPupupWindow(getContext(), attentionList.get(position).getUserId(), attentionList.get(position).getId(), 0);
                popup.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
            }
        });

        homeGoodsAdapter.setOnMoreClickListener(new HomeGoodsAdapter.OnMoreClickListener() {
            @Override
            public void onClick(int position) {
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent intent = new Intent(getContext(), UserLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Reads getPost() without checking the item type, so this action relies on being
                // fired only for post items.
                popup = new ReportPupupWindow(getContext(), goodsList.get(position).getPost().getUserId(), goodsList.get(position).getPost().getId(), 0);
                popup.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        binding.rvRecommend.setAdapter(homeGoodsAdapter);
        binding.rvAttention.setAdapter(twitteAdapter);
        // Starts load-more on its own when the list is scrolled to its end.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 1000 ms after the pull gesture. finishRefresh is called straight
                // after the requests are queued, not when their responses arrive, and
                // resetNoMoreData re-enables load-more after an earlier no-more-data state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags have to be set before initData: pageNum is copied into the
                        // request parameters at once, and the callback reads isRefresh to decide
                        // whether to replace the lists.
                        isRefresh = true;
                        pageNum = 1;
                        initData();
                        listBanner();
                        listApply();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });


        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared so that the next page is appended to what is already shown.
                        isRefresh = false;
                        //代表数据加载结束
                        if (total % pageSize == 0) {
                            if (pageNum > (total / pageSize)) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        } else {
                            if (pageNum > (total / pageSize) + 1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }

                        // Load-more also reloads the banner, but only the feed page is appended.
                        // finishLoadMore runs as soon as the request is queued, before any data
                        // comes back.
                        initData();
                        listBanner();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });


        // The top-pick row scrolls horizontally.
        binding.rvNavigation.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeNavigationAdapter = new HomeNavigationAdapter(navigationList);
        homeNavigationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                // Target type 2 opens a movie in FilmInfoActivity. Any other type opens a web
                // activity page for the item's id, which reads getItem(), so that item is expected
                // for those types.
                if (navigationList.get(position).getTargetType() == 2) {
                    Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                    intent.putExtra("id", navigationList.get(position).getMovie().getId());
                    getActivity().startActivity(intent);
                } else {
                    String url = "https://app.vendor.example/#/pages/activityDetail/activityDetail?itemId=" + navigationList.get(position).getItem().getId();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyWebViewActivity.class);
                    intent.putExtra("title", "活动详情");
                    intent.putExtra("showTopBar", false);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }


            }
        });
        binding.rvNavigation.setAdapter(homeNavigationAdapter);
        binding.ivSearch.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);

        // These two labels act as the recommended and followed tab switches handled in onClick.
        binding.tvHot.setOnClickListener(this);
        binding.tvFocus.setOnClickListener(this);
    }

    /**
     * Sends the page request for the feed that type selects; pageNum and isRefresh must already be
     * set by the caller.
     */
    private void initData() {
        if (type == 0) {
            initRecommendData();
        } else {
            initFocusData();
        }
    }

    /**
     * Both tabs are reset to grey normal text, and then the given view is set to black bold, so
     * exactly one tab looks selected as long as one of the two tab views is passed in.
     */
    private void setTextStatus(TextView textView) {
        binding.tvHot.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.tvFocus.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        textView.setTextColor(getResources().getColor(R.color.black_333));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * 查看顶部推荐列表
     */
    private void listApply() {
        // Fetches the top-pick row for position 1. It is called once on creation and on every
        // pull-to-refresh, but not on load-more.
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "1");
        HttpManager.getInstance().SERVICE.queryTopRecommend(params).enqueue(new RequestCallback<HttpResult<List<HomeTopBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeTopBean>> result) {

                // A null or empty response keeps the items already shown instead of clearing the
                // row.
                if (result != null && result.data != null && result.data.size() > 0) {
                    navigationList.clear();
                    navigationList.addAll(result.data);
                    homeNavigationAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 查看banner轮播列表
     */
    private void listBanner() {
        // Requests banners for position 1 with status 1, once on creation and again on every
        // refresh and load-more.
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "1");
        params.put("status", "1");
        HttpManager.getInstance().SERVICE.getBannerList(params).enqueue(new RequestCallback<HttpResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                // An empty list leaves the banner data and its visibility as they were.
                if (result.data != null && result.data.size() > 0) {
                    bannerList.clear();
                    bannerList.addAll(result.data);
                    binding.xbanner.setVisibility(View.VISIBLE);
                    // Each page inflates home_ad_banner_item_layout, and loadImage binds it by
                    // loading the model's banner URL into ad_iv with Glide.
                    binding.xbanner.setBannerData(R.layout.home_ad_banner_item_layout, bannerList);
                    binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getContext())
                                    .load(((BannerBean) model).getBannerUrl())
                                    .into(((ImageView) view.findViewById(R.id.ad_iv)));

                        }
                    });
                    binding.xbanner.setCustomPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull View page, float position) {

                        }
                    });

                    /*
                     *  banner点击跳转
                     * */
                    binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // The position indexes bannerList, the same list given to
                            // setBannerData. The checks run in order: first the fixed marker
                            // string (VIP payment), then receiveCoupons (coupon center), then any
                            // http link (in-app web view). A jump URL that matches none of them
                            // does nothing.
                            BannerBean bannerJumpBean = bannerList.get(position);
                            if (bannerJumpBean != null && bannerJumpBean.getJumpUrl() != null) {

                                if (bannerJumpBean.getJumpUrl().contains("433b8d8cf547f23469b2961dd4a89a7f")) {
                                    if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                                        Intent intent = new Intent(getContext(), UserLoginActivity.class);
                                        // The VIP and coupon branches both require a stored userId
                                        // and send the user to login otherwise. They start
                                        // activities through the root view's context, not through
                                        // the fragment.
                                        binding.getRoot().getContext().startActivity(intent);
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), VipPayActivity.class);
                                    binding.getRoot().getContext().startActivity(intent);
                                } else if (bannerJumpBean.getJumpUrl().contains("receiveCoupons")) {
                                    if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                                        Intent intent = new Intent(getContext(), UserLoginActivity.class);
                                        binding.getRoot().getContext().startActivity(intent);
                                        return;
                                    }
                                    //优惠券中心
                                    Intent intent = new Intent(getContext(), CouponCenterActivity.class);
                                    binding.getRoot().getContext().startActivity(intent);
                                } else if (bannerJumpBean.getJumpUrl().startsWith("http") || bannerJumpBean.getJumpUrl().startsWith("https")) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), MyWebViewActivity.class);
                                    intent.putExtra("title", "活动详情");
                                    intent.putExtra("showTopBar", false);
                                    intent.putExtra("url", bannerJumpBean.getJumpUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }

            }

            // A failed banner request is only logged; the carousel keeps whatever it showed
            // before.
            @Override
            public void onFailure(Call<HttpResult<List<BannerBean>>> call, Throwable t) {
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resource ids may not be compile-time constants, so lint warns about switching on them; the
     * suppression keeps this switch.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:

                if (ClickUtil.canClick()) {
                    // The generated dispatcher checks CAMERA. It calls needPermissions directly if
                    // the permission is already granted and requests it otherwise, with the
                    // outcome coming back through onRequestPermissionsResult.
                    HomeFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
                }
                break;
            case R.id.iv_search:
                if (ClickUtil.canClick()) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("page", 0);
                    // Opened with page 0 and REQUEST_CODE_SEARCH.
                    startActivityForResult(intent, REQUEST_CODE_SEARCH);
                }
                break;
            case R.id.tv_focus:
                // Switching to the followed tab needs a login. Without a userId the user is sent
                // to login and the tab, paging and visibility stay unchanged.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent intent = new Intent(getContext(), UserLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Resets paging to page 1 in replace mode, hides the banner, the top-pick row and
                // the recommended list, and loads the first followed page.
                type = 1;
                pageNum = 1;
                isRefresh = true;
                setTextStatus(binding.tvFocus);
                binding.rvAttention.setVisibility(View.VISIBLE);
                binding.rvRecommend.setVisibility(View.GONE);
                binding.rlBanner.setVisibility(View.GONE);
                binding.rvNavigation.setVisibility(View.GONE);
                initData();
                break;
            case R.id.tv_hot:
                // The recommended tab needs no login. It restores the banner, the top-pick row and
                // the list, then reloads page 1 in replace mode.
                type = 0;
                pageNum = 1;
                isRefresh = true;
                setTextStatus(binding.tvHot);
                binding.rvAttention.setVisibility(View.GONE);
                binding.rvRecommend.setVisibility(View.VISIBLE);
                binding.rlBanner.setVisibility(View.VISIBLE);
                binding.rvNavigation.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    /**
     * 查询首页关注列表
     */
    private void initFocusData() {
        // Requests the followed feed page pageNum with pageSize items.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.listHomeFocus(params).enqueue(new RequestCallback<HttpResult<AttentionBean>>() {
            @Override
            public void onSuccess(HttpResult<AttentionBean> result) {
                AttentionBean twitte = result.data;

                if (twitte != null) {
                    List<AttentionBean.ListBean> list = twitte.getList();
                    total = twitte.getTotal();
                    // A refresh clears both feed lists, not only this one, so switching tabs also
                    // drops the other feed's loaded items.
                    if (isRefresh) {
                        goodsList.clear();
                        attentionList.clear();
                    }

                    // Any empty page, including an appended one, shows the no-data view; a
                    // non-empty page hides it with INVISIBLE, so it keeps its layout space.
                    if (list != null && list.size() > 0) {
                        attentionList.addAll(list);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    pageNum++;
                    twitteAdapter.notifyDataSetChanged();
                }

            }

            // On failure no list, counter or flag changes, so isRefresh stays as it was for the
            // next attempt.
            @Override
            public void onFailure(Call<HttpResult<AttentionBean>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });
    }


    /**
     * Mirrors initFocusData for the recommended feed: same paging parameters and clearing rule,
     * but it appends to goodsList and notifies homeGoodsAdapter.
     */
    private void initRecommendData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.listRecommend(params).enqueue(new RequestCallback<HttpResult<HomeListBean>>() {
            @Override
            public void onSuccess(HttpResult<HomeListBean> result) {
                HomeListBean homeListBean = result.data;
                if (homeListBean != null) {
                    total = homeListBean.getTotal();
                    List<HomeListBean.ListBean> list = homeListBean.getList();
                    if (isRefresh) {
                        goodsList.clear();
                        attentionList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        goodsList.addAll(list);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    pageNum++;
                    homeGoodsAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Call<HttpResult<HomeListBean>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });


    }


    // 请求权限
    @NeedsPermission(Manifest.permission.CAMERA)
    void needPermissions() {
        // Runs only once CAMERA is granted, reached through the generated dispatcher; the
        // scanner's result returns to onActivityResult under SCAN_REQUEST_CODE.
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onShowRationale(PermissionRequest request) {
        // No rationale is shown to the user; the system permission request simply goes ahead.
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onNeverAskAgain() {
        // After the user picks never ask again, a toast asks them to enable the camera and the
        // app's system settings page opens. onActivityResult does not handle request code 1011.
        ToastUtil.showMsg("请打开相机权限");
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivityForResult(localIntent, 1011);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onPermissionDenied() {//当弹窗后,点击了拒绝,但是没有点击"不再提示"执行该方法
        // A plain denial re-requests the permission at once, so the prompt repeats until it is
        // granted or the user chooses never ask again.
        HomeFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the dispatcher is what turns the grant result into a call to
        // needPermissions, onPermissionDenied or onNeverAskAgain.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan is processed; any other request code, a cancelled result, or
        // missing or empty text is ignored.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        Intent intent = new Intent();
                        // Text containing postDetail is split at the first '?', and the value
                        // after '=' in the query is used as the post id. For example,
                        // ".../postDetail?id=42" becomes ["id", "42"] and opens PostDetailActivity
                        // with id "42". Text without '?' or '=' throws
                        // ArrayIndexOutOfBoundsException, which the catch below only logs, so
                        // nothing opens.
                        if (result.contains("postDetail")) {

                            String[] split = result.split("\\?");
                            intent.setClass(getContext(), PostDetailActivity.class);
                            String[] keyValue = split[1].split("=");
                            intent.putExtra("id", keyValue[1]);
                        } else if (result.contains("http")) {
                            // Any other text containing http opens as it is in the web view, with
                            // no title or showTopBar extra.
                            intent.setClass(getContext(), MyWebViewActivity.class);
                            intent.putExtra("url", result);
                        } else {
                            // Anything else is treated as a bar code. That needs a login: without
                            // a userId the login screen opens and a toast asks the user to sign in
                            // first.
                            if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                                intent.setClass(getContext(), UserLoginActivity.class);
                                startActivity(intent);
                                ToastUtil.showMsg("请先登录");
                                return;
                            }
                            getBarCodeInfo(result);
                            return;
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the scanned bar code to the server. A non-null response opens a write-off web page
     * whose query carries the bar code, shop id, ticket name, shop name and voucher remark,
     * appended in that order as they came back. A null response or a failed request opens nothing.
     */
    private void getBarCodeInfo(String barCode) {
        Map<String, String> map = new HashMap<>();
        map.put("barCode", barCode);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getBarCodeInfo(map)
                .enqueue(new RequestCallback<HttpResult<ScanCodeResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<ScanCodeResponse> result) {
                        ScanCodeResponse scanCodeResponse = result.data;
                        if (scanCodeResponse != null) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), MyWebViewActivity.class);
                            String url = "https://app.vendor.example/#/pages/write-off/write-off?barCode=" + barCode
                                    + "&shopId=" + scanCodeResponse.shopId
                                    + "&ticketName=" + scanCodeResponse.ticketName
                                    + "&shopName=" + scanCodeResponse.shopName
                                    + "&voucherRemark=" + scanCodeResponse.voucherRemark;

                            intent.putExtra("url", url);
                            intent.putExtra("showTopBar", false);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        super.onFailure(call, t);

                    }
                });
    }


}
