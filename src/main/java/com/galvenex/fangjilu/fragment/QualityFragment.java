/*
 * Shows a screen with two modes. Activity mode has a city-filtered, category-tabbed, paged list
 * and a banner. Shop mode has its own banner, a four-column recommendation grid and a two-column
 * staggered product list. Each request is enqueued through HttpManager, and its callback refills
 * one of the field lists that an adapter or banner was built around. The `type` field decides
 * which requests onResume, pull-to-refresh and load-more make. `pageNum`, `isRefresh` and `total`
 * carry paging state between getList and its callback. A city choice arrives over EventBus and
 * reloads the list, and location permission goes through the generated
 * QualityFragmentPermissionsDispatcher.
 */
package com.galvenex.fangjilu.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ActivityAdapter;
import com.galvenex.fangjilu.adapter.ShopRecommendAdapter;
import com.galvenex.fangjilu.adapter.ShopRecommendMoreAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.bean.ActiveTabsBean;
import com.galvenex.fangjilu.bean.BannerBean;
import com.galvenex.fangjilu.bean.CityBean;
import com.galvenex.fangjilu.bean.ConfigBean;
import com.galvenex.fangjilu.bean.ShopRecommendBean;
import com.galvenex.fangjilu.databinding.FragmentQualityBinding;
import com.galvenex.fangjilu.event.LocationEvent;
import com.galvenex.fangjilu.event.SelEvent2;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.ShopCategoryQueryActivity;
import com.galvenex.fangjilu.ui.ShopGoodsListActivity;
import com.galvenex.fangjilu.ui.ShopSearchActivity;
import com.galvenex.fangjilu.utils.ClickUtil;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.MenuPupupWindow;
import com.galvenex.fangjilu.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

@RuntimePermissions
public class QualityFragment extends Fragment implements View.OnClickListener {
    private static final int REQUEST_CODE_SEARCH = 100;
    FragmentQualityBinding binding;
    /**
     * Backing list of madapter, which holds this same reference. It must be cleared and appended
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    List<ActiveBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Activity-mode banner items. The banner click handler indexes this list by page position, and
     * onResume only fetches the banner while it is empty.
     */
    List<BannerBean> productList = new ArrayList<>();
    /**
     * Shop-mode banner items, indexed by position in the shop banner's click handler.
     */
    List<BannerBean> shop_banner = new ArrayList<>();
    /**
     * One entry per tab, in tab order, so a tab position indexes straight into it. getTabs
     * reassigns it to the server's list and puts a synthetic entry with an empty id at index 0.
     */
    List<ActiveTabsBean.ListBean.KidFrontCategorySOsBean> tabList= new ArrayList<>();
    /**
     * City labels from getServiceCitys, shown by the popup opened from tvCity.
     */
    private List<String> datas=new ArrayList<>();
    private MenuPupupWindow popup;
    /**
     * Index into tabList of the selected tab. Refresh, load-more and city changes reload with this
     * tab's id.
     */
    private int currentTab=0;
    private ActivityAdapter madapter;
    /**
     * Next 1-based page to request. It is reset to 1 on refresh, tab or city change, and
     * incremented after each successful getList response.
     */
    private int pageNum=1;
    private final int pageSize=10;
    /**
     * Item count from the last getList response. Load-more compares pageNum against the page count
     * derived from it.
     */
    private int total;
    /**
     * When true, the next getList response replaces goodsList; when false, it is appended.
     */
    private boolean isRefresh;
    /**
     * Mode switch set from onClick: 0 is activity mode and 1 is shop mode. It starts in activity
     * mode.
     */
    private int type = 0;
    private ShopRecommendAdapter shopRecommendAdapter;
    private ShopRecommendMoreAdapter shopRecommendMoreAdapter;
    private List<ShopRecommendBean> recommendList = new ArrayList<>();
    private List<ActiveBean.ListBean> listShops=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before getConfig, init or any callback touches its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quality, container, false);
        // Location permission is only requested here once the stored "agreement" value is exactly
        // "1". Otherwise a later LocationEvent can still trigger the request.
        if ("1".equals(SPFUtil.getStringValue("agreement"))){
            QualityFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
        }

        // Requests are asynchronous, so init wires the adapters and listeners before any response
        // can arrive.
        getConfig();
        init();
        // Registered here and unregistered in onDestroy, so events can reach this fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config is fetched again on every resume, so the shop label and cart visibility follow
        // the server's current setting.
        getConfig();
        // Only activity mode loads anything here. Tabs and banner are fetched only while still
        // empty, but the city list is refetched each time.
        if (type == 0) {
            if (tabList.size()==0){
                getTabs();
            }
            if (productList.size()==0){
                listBanner();
            }
            getServiceCitys();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {

        // Scrollable mode fits however many categories the server returns.
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        madapter = new ActivityAdapter(goodsList);
        binding.recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The tapped item's id becomes the itemId query parameter of the web detail page,
                // opened in MyWebViewActivity with its top bar hidden.
                String url="https://app.mall.example/#/pages/activityDetail/activityDetail?itemId="+goodsList.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), MyWebViewActivity.class);
                intent.putExtra("title", "\u6d3b\u52a8\u8be6\u60c5");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url",  url);
                startActivity(intent);
            }
        });

        // TabLayout selects the first tab added to an empty layout and fires this listener. That
        // is how getTabs triggers the first page load, for tabList index 0.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new category starts again from page 1 and replaces the current list.
                isRefresh = true;
                pageNum = 1;
                currentTab = tab.getPosition();
                getList(tabList.get(currentTab).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The refresh body runs after 2000 ms. finishRefresh is called right after the
                // requests are enqueued, not when their responses arrive.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        if (type == 0) {
                            // Without tabs (their request failed or has not returned) there is no
                            // category to list yet.
                            if (tabList.size() > 0) {
                                getList(tabList.get(currentTab).getId());
                            }
                            listBanner();
                        }
                        refreshLayout.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        refreshLayout.resetNoMoreData();
                    }
                }, 2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more appends, so the response must not clear goodsList.
                        isRefresh = false;
                        // Stops once pageNum passes the page count, total/pageSize rounded up.
                        // Example: total 25 gives 25%10=5, so the limit is 25/10+1=3, and pageNum
                        // 4 stops. Total 30 gives a limit of exactly 3. Total 0 gives a limit of
                        // 0, so any pageNum stops.
                        if (total%pageSize==0){
                            if (pageNum>total/pageSize) {
                                ToastUtil.showMsg("\u6682\u65e0\u66f4\u591a\u7684\u6570\u636e\u5566");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }else {
                            if (pageNum>total/pageSize+1) {
                                ToastUtil.showMsg("\u6682\u65e0\u66f4\u591a\u7684\u6570\u636e\u5566");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        // In shop mode nothing is loaded here, and the gesture just finishes.
                        if (type == 0) {
                            getList(tabList.get(currentTab).getId());
                        }
                        refreshLayout.setEnableLoadMore(true);
                        // Like refresh, this finishes before the enqueued response arrives.
                        refreshLayout.finishLoadMore();

                    }
                }, 2000);
            }
        });

        binding.tvCity.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvExercise.setOnClickListener(this);
        binding.tvShop.setOnClickListener(this);
        binding.shopMoreRl.setOnClickListener(this);

        // Four columns for the recommendation grid.
        binding.recyclerViewShopRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shopRecommendAdapter = new ShopRecommendAdapter(recommendList);
        binding.recyclerViewShopRecommend.setAdapter(shopRecommendAdapter);
        shopRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A prefix check for "http" also matches "https" links. Those open as a web page,
                // and anything else is treated as an in-app link.
                if (recommendList.get(position).getJumpUrl().startsWith("http")|| recommendList.get(position).getJumpUrl().startsWith("https")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyWebViewActivity.class);
                    intent.putExtra("showTopBar", false);
                    intent.putExtra("url", recommendList.get(position).getJumpUrl());
                    startActivity(intent);
                } else {
                    // In-app link: read the query parameters after '?' into a map
                    String query = recommendList.get(position).getJumpUrl().substring(recommendList.get(position).getJumpUrl().indexOf("?") + 1, recommendList.get(position).getJumpUrl().length());
                    // Example: the link "x?title=Foo&categoryId=12" gives the query
                    // "title=Foo&categoryId=12". The map then holds title to Foo and categoryId to
                    // 12. Without a '?', indexOf returns -1, so the whole link is parsed as the
                    // query.
                    String[] parm = query.split("&");
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < parm.length; i++) {
                        // The key is the text before the first '=' and the value is everything
                        // after it, so "a=b=c" maps a to "b=c". Each '&'-separated piece is
                        // expected to contain '='.
                        map.put(parm[i].substring(0, parm[i].indexOf("=")), parm[i].substring(parm[i].indexOf("=") + 1, parm[i].length()));
                    }
                    // The parsed title and categoryId go to ShopGoodsListActivity as itemName and
                    // frontCategoryId. A key absent from the link leaves that extra null.
                    Intent intent = new Intent(getContext(), ShopGoodsListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("itemName", map.get("title"));
                    intent.putExtra("frontCategoryId", map.get("categoryId"));
                    startActivity(intent);
                }
            }
        });

        // Two vertical columns whose items may differ in height.
        binding.recyclerViewShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shopRecommendMoreAdapter = new ShopRecommendMoreAdapter(listShops);
        binding.recyclerViewShop.setAdapter(shopRecommendMoreAdapter);
        // Spacing of 16 around each product cell.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(16);
        binding.recyclerViewShop.addItemDecoration(spacesItemDecoration);
        shopRecommendMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

                // The product id plus a fixed source=2 parameter build the web detail page link.
                String url= "https://app.mall.example/#/pages/goodsdetail/goodsdetail?id="+listShops.get(position).getId()+"&source=2";
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyWebViewActivity.class);
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        binding.shoppingCart.setOnClickListener(this);
    }

    private void getConfig() {
        HttpManager.getInstance().SERVICE.getConfig().enqueue(new RequestCallback<HttpResult<ConfigBean>>(){
            @Override
            public void onSuccess(HttpResult<ConfigBean> result) {
                // A null payload changes nothing. The double is truncated to int, so 1.0 or 1.7
                // count as 1 and show the shop label and cart, while any other value hides both.
                if (result.data!=null){
                    double mallShow = result.data.getMallShow();
                    if ((int) mallShow==1){
                        binding.tvShop.setVisibility(View.VISIBLE);
                        binding.shoppingCart.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvShop.setVisibility(View.GONE);
                        binding.shoppingCart.setVisibility(View.GONE);
                    }
                    Log.i("sk", "onSuccess: "+mallShow);
                }
            }
        });
    }

    private void getTabs() {
        // Fixed filter values for the category request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("showStatus", "1");
        params.put("type", "2");
        HttpManager.getInstance().SERVICE.listActiveType(params)
                .enqueue(new RequestCallback<HttpResult<ActiveTabsBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ActiveTabsBean> result) {
                        // Only the child categories of the first returned category become tabs.
                        // With none, tabList stays cleared and holds just the synthetic entry.
                        tabList.clear();
                        List<ActiveTabsBean.ListBean> list = result.data.getList();
                        // With no category at all, only the synthetic first tab below is shown.
                        if (list.size()>0&&list.get(0).getKidFrontCategorySOs()!=null){
                            tabList = result.data.getList().get(0).getKidFrontCategorySOs();
                        }
                        // Synthetic first tab, always at index 0. Its empty id is sent as
                        // frontCategoryId when that tab is selected.
                        ActiveTabsBean.ListBean.KidFrontCategorySOsBean bean = new ActiveTabsBean.ListBean.KidFrontCategorySOsBean();
                        bean.setName("\u5168\u90e8");
                        bean.setId("");
                        tabList.add(0,bean);
                        // Tabs are rebuilt from scratch. Adding the first one to the now-empty
                        // layout selects it and loads page 1 through onTabSelected.
                        binding.tabLayout.removeAllTabs();
                        for (int i = 0; i < tabList.size(); i++) {
                            TabLayout.Tab tab=  binding.tabLayout.newTab();
                            tab.setText(tabList.get(i).getName());
                            binding.tabLayout.addTab(tab);
                        }

                    }

                    @Override
                    public void onFailure(Call<HttpResult<ActiveTabsBean>> call, Throwable t) {
                        super.onFailure(call, t);

                    }
                });

    }

    private void listBanner() {
        HashMap<String, Object> params = new HashMap<>();
        // Position and status select which banner set the server returns. The shop banner uses
        // position 7 with the same call.
        params.put("position", "6");
        params.put("status", "1");
        HttpManager.getInstance().SERVICE.getBannerList(params).enqueue(new RequestCallback<HttpResult<List<BannerBean>>>(){
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                // A null or empty result hides the banner. A non-empty result replaces productList
                // so click positions line up with the pages set below.
                if (result.data!=null&&result.data.size()>0){
                    productList.clear();
                    productList.addAll(result.data);
                    binding.xbanner.setVisibility(View.VISIBLE);
                    // Each page is inflated from the ad item layout, and loadImage binds it by
                    // loading bannerUrl with Glide into ad_iv.
                    binding.xbanner.setBannerData(R.layout.home_ad_banner_item_layout,result.data);
                    binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            BannerBean bannerBean = (BannerBean) model;
                            Glide.with(getContext()).load(bannerBean.getBannerUrl()).into((ImageView)view.findViewById(R.id.ad_iv) );
                        }
                    });

                    // An empty transformer leaves every page untransformed.
                    binding.xbanner.setCustomPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull @NotNull View page, float position) {
                        }
                    });

                    binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // The position comes from the same result.data that filled
                            // productList, so it maps to the tapped banner.
                            BannerBean bannerBean=productList.get(position);
                            // Only http(s) links react to a click; other or absent banner links
                            // do nothing.
                            if (bannerBean!=null&&bannerBean.getJumpUrl()!=null&&(bannerBean.getJumpUrl().startsWith("http")||bannerBean.getJumpUrl().startsWith("https"))) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), MyWebViewActivity.class);
                                intent.putExtra("title", "\u6d3b\u52a8\u8be6\u60c5");
                                intent.putExtra("showTopBar", false);
                                intent.putExtra("url", bannerBean.getJumpUrl());
                                startActivity(intent);
                            }
                        }
                    });
                }else{
                    binding.xbanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<BannerBean>>> call, Throwable t) {
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });


    }

    private void getServiceCitys() {
        HttpManager.getInstance().SERVICE.getServiceCitys()
                .enqueue(new RequestCallback<HttpResult<List<CityBean>>>(){
                    @Override
                    public void onSuccess(HttpResult<List<CityBean>> result) {
                        // Only each city's label is kept. datas is cleared first so repeated
                        // resumes don't duplicate entries, and a null or empty list leaves it
                        // empty.
                        List<CityBean> list = result.data;
                        datas.clear();
                        if (list!=null&&list.size()>0){
                            for (int i = 0; i < list.size(); i++) {
                                datas.add(list.get(i).getLabel());
                            }
                        }
                    }
                });
    }

    /**
     * Shop-mode banner. It is only requested when switching to shop mode, and it fills shop_banner
     * and xbannerShop the same way listBanner fills the activity banner.
     */
    private void listBanner_shop() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "7");
        params.put("status", "1");
        HttpManager.getInstance().SERVICE.getBannerList(params).enqueue(new RequestCallback<HttpResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                if (result.data != null && result.data.size() > 0) {
                    shop_banner.clear();
                    shop_banner.addAll(result.data);
                    binding.xbannerShop.setVisibility(View.VISIBLE);
                    binding.xbannerShop.setBannerData(R.layout.home_ad_banner_item_layout, result.data);
                    binding.xbannerShop.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            BannerBean bannerBean = (BannerBean) model;
                            Glide.with(getContext()).load(bannerBean.getBannerUrl()).into((ImageView) view.findViewById(R.id.ad_iv));
                        }
                    });

                    binding.xbannerShop.setCustomPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull @NotNull View page, float position) {
                        }
                    });

                    binding.xbannerShop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // Indexes shop_banner, which was filled from the same response as the
                            // banner pages.
                            BannerBean bannerBean = shop_banner.get(position);
                            if (bannerBean != null && bannerBean.getJumpUrl() != null && (bannerBean.getJumpUrl().startsWith("http") || bannerBean.getJumpUrl().startsWith("https"))) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), MyWebViewActivity.class);
                                intent.putExtra("title", "\u6d3b\u52a8\u8be6\u60c5");
                                intent.putExtra("showTopBar", false);
                                intent.putExtra("url", bannerBean.getJumpUrl());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    binding.xbannerShop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<BannerBean>>> call, Throwable t) {
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }

    private void getList(String frontCategoryId){
        HashMap<String, Object> params = new HashMap<>();
        // The city label is trimmed because onSelEvent2 prefixes a space. One fixed label is sent
        // as an empty cityName; any other label is sent as the city.
        params.put("cityName",binding.tvCity.getText().toString().trim().equals("\u5168\u56fd")?"":binding.tvCity.getText().toString().trim());
        // Page number and size are sent so the server returns one slice of pageSize items.
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("frontCategoryId",frontCategoryId);
        params.put("itemType","2");

        HttpManager.getInstance().SERVICE.listActive(params)
                .enqueue(new RequestCallback<HttpResult<ActiveBean>>(){
                    @Override
                    public void onSuccess(HttpResult<ActiveBean> result) {
                        ActiveBean data = result.data;
                        // total is updated on every response and drives the load-more page limit.
                        total = data.getTotal();
                        if (isRefresh){
                            goodsList.clear();
                        }
                        // An empty page shows the no-data view, even when appending. A non-empty
                        // page hides it and adds its items.
                        if (data.getList()!=null&&data.getList().size()>0){
                            binding.noDataContainer.setVisibility(View.INVISIBLE);

                            goodsList.addAll(data.getList());
                        }else {
                            binding.noDataContainer.setVisibility(View.VISIBLE);
                        }
                        // Advances even when the page came back empty, so the next load-more asks
                        // for the following page.
                        pageNum++;
                        madapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<HttpResult<ActiveBean>> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });

    }
    /**
     * Fills the four-column grid. An empty or null response leaves the previous items in place.
     */
    private void getShopRecommend() {
        HttpManager.getInstance().SERVICE.getShoplistApply()
                .enqueue(new RequestCallback<HttpResult<List<ShopRecommendBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<ShopRecommendBean>> result) {
                        List<ShopRecommendBean> data = result.data;
                        if (data != null && data.size() > 0) {
                            recommendList.clear();
                            recommendList.addAll(data);
                            shopRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getShopRecommendList() {
        HashMap<String, Object> params=new HashMap<>();
        // The product list requests itemType "1", while the activity list uses "2".
        params.put("itemType","1");
        HttpManager.getInstance().SERVICE.getShopRecommendList(params)
                .enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ActiveBean> result) {
                        ActiveBean data = result.data;
                        // A null payload leaves the list untouched. Otherwise the list is
                        // replaced, and an empty one shows the shop no-data view.
                        if (data!=null){
                            List<ActiveBean.ListBean> list = data.getList();
                            listShops.clear();
                            if (list!=null&&list.size()>0){
                                binding.noDataContainerShop.setVisibility(View.INVISIBLE);
                                listShops.addAll(list);
                            }else {
                                binding.noDataContainerShop.setVisibility(View.VISIBLE);
                            }
                            shopRecommendMoreAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // When ClickUtil.canClick() returns false, the tap is ignored.
                if (!ClickUtil.canClick()) {
                    return;
                }
                // Activity mode opens SearchActivity with page 1. Shop mode opens
                // ShopSearchActivity with empty name and category filters.
                if (type==0){
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("page",1);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), ShopSearchActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("itemName", "");
                    intent.putExtra("frontCategoryId", "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_city:
                // A new popup is built on every tap from the current city labels, so it is empty
                // if the city request has not filled datas yet.
                popup = new MenuPupupWindow( getContext(),datas);
                popup.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.tv_exercise:
                // Switching back only resets paging and visibility. The list keeps its current
                // items until the next refresh, tab or city change.
                type = 0;
                pageNum = 1;
                isRefresh = true;
                setTextStatus(binding. tvExercise);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.xbanner.setVisibility(View.VISIBLE);
                binding.llCity.setVisibility(View.VISIBLE);
                binding.shoppingCart.setVisibility(View.GONE);
                binding.qualityShop.setVisibility(View.GONE);

                break;
            case R.id.tv_shop:
                // Each switch into shop mode requests the shop banner, recommendation grid and
                // product list again.
                type = 1;
                pageNum = 1;
                isRefresh = true;
                setTextStatus(binding.tvShop);
                binding.recyclerViewShop.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.xbanner.setVisibility(View.GONE);
                binding.llCity.setVisibility(View.GONE);
                binding.shoppingCart.setVisibility(View.VISIBLE);
                binding.qualityShop.setVisibility(View.VISIBLE);
                listBanner_shop();
                getShopRecommend();
                getShopRecommendList();
                break;

            case R.id.shop_more_rl:
                // Opens the category browser with no extras.
                Intent intent = new Intent(getActivity(), ShopCategoryQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.shopping_cart:
                // The cart is a web page opened in MyWebViewActivity with its top bar hidden.
                Intent cartIntent = new Intent();
                cartIntent.setClass(getActivity(), MyWebViewActivity.class);
                cartIntent.putExtra("showTopBar", false);
                cartIntent.putExtra("url", "https://app.mall.example/#/pages/cart/cart");
                startActivity(cartIntent);
                break;
        }
    }
    /**
     * Both labels are first reset to grey with the normal style, then the chosen one is set dark
     * and bold.
     */
    private void setTextStatus(TextView view) {
        binding.tvExercise.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvExercise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvShop.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvShop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setTextColor(getResources().getColor(R.color.black_333));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelEvent2(SelEvent2 event) {
        // The event's type value is used as the city name. It is shown with a leading space that
        // getList trims off.
        String type=event.getType();
        binding.tvCity.setText(" "+type);
        // The list is cleared here, and the adapter told so, so the next response starts from an
        // empty list. Without tabs yet, the first tab's selection loads the list for this city.
        pageNum=1;
        goodsList.clear();
        madapter.notifyDataSetChanged();
        if (tabList.size() > 0) {
            getList(tabList.get(currentTab).getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // A location event repeats the permission check, whatever the stored agreement value.
        QualityFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
        madapter.notifyDataSetChanged();
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onShowRationale(final PermissionRequest request) {
        // No rationale is shown; the system permission dialog is requested straight away.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onNeverAskAgain() {
        // When the user has chosen never to ask again, a toast is shown and this app's system
        // settings page opens so permission can be granted there.
        ToastUtil.showMsg("\u8bf7\u6253\u5f00\u4f4d\u7f6e\u6743\u9650");
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivityForResult(localIntent, 1011);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onPermissionDenied() {
        // A denial repeats the permission check at once.
        QualityFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results come in the order the permissions were declared, fine then coarse. They are
        // forwarded to the dispatcher only when the first two results are both granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            QualityFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needPermissions() {}


}
