/*
 * Shows a two-column staggered grid of shop goods fetched page by page from the search service, in
 * a mode picked by the "type" extra: keyword ("0"), category ("1" or "2") or filter ("3"). Every
 * load goes through getShopSearchGoodsList, which builds the query from the shared fields type,
 * pageNum, sortType and the filter values, then in its callback replaces or extends searchBeanList
 * and advances pageNum. Pull-to-refresh, the sort tabs and filter events reset pageNum to 1 and
 * set isRefresh so the next response replaces the list; load-more sets isRefresh false so results
 * are appended. The activity registers with EventBus in onCreate and unregisters in onDestroy, so
 * FilterEvent posts reach onFilterEvent only while it is alive.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ShopRecommendMoreAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.databinding.ActivityShopGoodsListBinding;
import com.galvenex.fangjilu.event.FilterEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.PricePopup;
import com.galvenex.fangjilu.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ShopGoodsListActivity extends BaseActivity implements View.OnClickListener {
    ActivityShopGoodsListBinding binding;
    public boolean isRefresh;
    private int sortType;//排序类型 1综合2新品3价格升序4价格降序
    /**
     * Total item count from the last successful response; load-more compares pageNum against it to
     * decide when to stop.
     */
    public int total;
    /**
     * Page to request next; it is incremented after each successful response, so after the first
     * load it already points at page 2.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private String maxPrice;
    private String minPrice;
    private String isPreSale;
    private String itemName;
    private String type;
    private String frontCategoryId;
    private PricePopup pricePopup;
    /**
     * "0" until the filter popup is first opened, then "1", so filter options are fetched once per
     * activity.
     */
    private String canRequest;
    private ShopRecommendMoreAdapter shopRecommendMoreAdapter;
    private List<ActiveBean.ListBean> searchBeanList = new ArrayList<>();
    /**
     * Extra filter entries copied from the latest FilterEvent; each value carries one trailing
     * character that the request builder strips before sending.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_goods_list);
        EventBus.getDefault().register(this);
        itemName = getIntent().getStringExtra("itemName");
        type = getIntent().getStringExtra("type");
        frontCategoryId = getIntent().getStringExtra("frontCategoryId");
        canRequest = "0";

        sortType = 1;
        binding.etSearch.setText(itemName);

        binding.shopGoodsList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shopRecommendMoreAdapter = new ShopRecommendMoreAdapter(searchBeanList);
        binding.shopGoodsList.setAdapter(shopRecommendMoreAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        binding.shopGoodsList.addItemDecoration(decoration);
        // Opens the tapped item's detail page in MyWebViewActivity with the top bar hidden,
        // building the page address from that item's id in searchBeanList.
        shopRecommendMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                String url = "https://shop.example/#/pages/goodsdetail/goodsdetail?id=" + searchBeanList.get(position).getId() + "&source=2";

                Intent intent = new Intent();
                intent.setClass(ShopGoodsListActivity.this, MyWebViewActivity.class);
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs after a one-second delay; finishRefresh is called right after
                // the request is issued, not when its response arrives, and resetNoMoreData lets
                // load-more work again after an earlier no-more-data state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        pageNum = 1;
                        getShopSearchGoodsList();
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
                        // Example of the stop check: with pageSize 10 and total 25 the limit is
                        // 25/10+1 = 3, so pages 2 and 3 load and pageNum 4 stops; with total 20
                        // the limit is 20/10 = 2, so pageNum 3 stops instead of requesting an
                        // empty page.
                        isRefresh = false;
                        //防止出现刚好是10的倍数的情况 不要出现页码太大的情况
                        if (total % 10 == 0) {
                            if (pageNum > total / pageSize) {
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

                        getShopSearchGoodsList();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);

            }

        });

        binding.llChooseTab.setOnClickListener(this);
        binding.llNewTab.setOnClickListener(this);
        binding.llCompositeTab.setOnClickListener(this);
        binding.llPriceTab.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        // The tag records whether prices are currently sorted ascending; seeding it with false
        // makes the first tap pick ascending and keeps the boolean cast in onClick from failing on
        // a null tag.
        binding.llPriceTab.setTag(false);

        // Initial load; isRefresh is still false here, which does no harm because the list starts
        // empty.
        getShopSearchGoodsList();
    }

    /**
     * Shows the loading dialog and issues one request for page pageNum; the local map shadows the
     * field this.map, which is read only in filter mode.
     */
    private void getShopSearchGoodsList() {
        NetworkUtils.showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        //判断是否是筛选进入
        if ("3".equals(type)) {
            map.put("itemName", itemName);
            map.put("frontCategoryId", frontCategoryId);
            // Price and pre-sale values are sent as integers, so any non-empty value must be a
            // numeric string or parseInt throws NumberFormatException.
            if (!TextUtils.isEmpty(maxPrice)) {
                map.put("maxPrice", Integer.parseInt(maxPrice));
            }
            if (!TextUtils.isEmpty(minPrice)) {
                map.put("minPrice", Integer.parseInt(minPrice));
            }
            if (!TextUtils.isEmpty(isPreSale)) {
                map.put("isPreSale", Integer.parseInt(isPreSale));
            }
            if (this.map != null && this.map.size() > 0) {
                // Each value must have at least one character: a value of length 4 is sent as its
                // first 3 characters, while an empty value would make substring throw.
                for (Map.Entry<String, String> stringStringEntry : this.map.entrySet()) {
                    //去掉每个值末尾多出的一个字符
                    map.put(stringStringEntry.getKey(), stringStringEntry.getValue().substring(0, stringStringEntry.getValue().length() - 1));
                }
            }

        }
        //一级类目
        if ("1".equals(type) || "2".equals(type)) {
            // Category modes send only the category id, no keyword.
            map.put("frontCategoryId", frontCategoryId);
        }
        //关键词
        if ("0".equals(type)) {
            map.put("itemName", itemName);
        }

        // Item type, paging and sort parameters are sent in every mode.
        map.put("itemType","1");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);//综合默认1 新品2 价格升序3  价格降序4
        HttpManager.getInstance().SERVICE
                .searchActive(map)
                .enqueue(new RequestCallback<HttpResult<ActiveBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ActiveBean> response) {
                        // A null data leaves the list, total and pageNum as they were.
                        ActiveBean data = response.data;
                        if (data != null) {
                            total = data.getTotal();
                            // On refresh the old items are dropped before the new page is added;
                            // in load-more mode the page is appended.
                            if (isRefresh)
                                searchBeanList.clear();
                            if (data.getList() != null && data.getList().size() > 0) {
                                searchBeanList.addAll(data.getList());
                                binding.noDataContainer.setVisibility(View.INVISIBLE);
                            } else {
                                // An empty page shows the no-data container even when earlier
                                // pages are still in the list.
                                binding.noDataContainer.setVisibility(View.VISIBLE);
                            }
                            // pageNum advances even when the page came back empty.
                            pageNum++;
                            shopRecommendMoreAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each sort tab resets to page 1 with isRefresh set so the list is replaced, then reloads.
        switch (v.getId()) {
            case R.id.et_search:
                // Opens the search screen in keyword mode with empty extras, resets the popup and
                // finishes this activity.
                Intent intent = new Intent(this, ShopSearchActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("itemName", "");
                intent.putExtra("frontCategoryId", "");
                startActivity(intent);
                if (pricePopup != null) {
                    pricePopup.reset();
                }
                finish();
                break;
            case R.id.ll_choose_tab:
                binding.cbChoose.setTextColor(Color.parseColor("#ff22948c"));
                binding.cbChooseIcon.setImageResource(R.mipmap.filter_check);
                if (pricePopup == null) {
                    // The popup is created on first open and kept until onDestroy.
                    pricePopup = PricePopup.getInstance(this);
                }
                //筛选条件只在第一次打开时请求
                if (canRequest.equals("0")) {
                    // In category modes the keyword field is blanked, which affects both this
                    // filter request and any later filter-mode search query.
                    if (type.equals("1") || type.equals("2")) {
                        itemName = "";
                    }
                    pricePopup.getShopFilter(type, itemName, frontCategoryId);
                }
                pricePopup.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                canRequest = "1";
                break;
            case R.id.ll_composite_tab:
                binding.cbComposite.setTextColor(Color.parseColor("#ff22948c"));
                binding.cbNew.setTextColor(Color.parseColor("#ffa6a5a5"));
                binding.cbPrice.setTextColor(Color.parseColor("#ffa6a5a5"));
                sortType = 1;
                pageNum = 1;
                isRefresh = true;
                binding.cbPriceIcon.setImageResource(R.mipmap.price_init);
                // Only the composite tab also resets the filter icon.
                binding.cbChooseIcon.setImageResource(R.mipmap.filter_init);
                getShopSearchGoodsList();
                break;
            case R.id.ll_new_tab:
                binding.cbNew.setTextColor(Color.parseColor("#ff22948c"));
                binding.cbComposite.setTextColor(Color.parseColor("#ffa6a5a5"));
                binding.cbPrice.setTextColor(Color.parseColor("#ffa6a5a5"));
                sortType = 2;
                pageNum = 1;
                isRefresh = true;
                binding.cbPriceIcon.setImageResource(R.mipmap.price_init);
                getShopSearchGoodsList();
                break;
            case R.id.ll_price_tab:
                binding.cbPrice.setTextColor(Color.parseColor("#ff22948c"));
                binding.cbComposite.setTextColor(Color.parseColor("#ffa6a5a5"));
                binding.cbNew.setTextColor(Color.parseColor("#ffa6a5a5"));
                //true表示当前为价格升序
                if (!((boolean) binding.llPriceTab.getTag())) {
                    // A false tag means the current sort is not ascending, so this tap picks
                    // ascending (3) and flips the tag; repeated taps alternate 3, 4, 3 and so on.
                    sortType = 3;
                    binding.cbPriceIcon.setImageResource(R.mipmap.price_low);
                    binding.llPriceTab.setTag(true);
                } else {
                    sortType = 4;
                    binding.cbPriceIcon.setImageResource(R.mipmap.price_high);
                    binding.llPriceTab.setTag(false);
                }
                pageNum = 1;
                isRefresh = true;
                getShopSearchGoodsList();
                break;
        }
    }

    /**
     * Runs on the main thread when a FilterEvent is posted; type becomes "3" for the rest of this
     * activity, so later refreshes, tab changes and load-more keep sending the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        //筛选之后切换为筛选模式
        type = "3";
        pageNum = 1;
        isRefresh = true;
        maxPrice = event.getMaxPrice();
        minPrice = event.getMinPrice();
        isPreSale = event.getIsPreSale();
        // Clearing first keeps keys absent from the new event from lingering from an earlier
        // filter.
        map.clear();
        map.putAll(event.getMap());
        getShopSearchGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (pricePopup != null)
            pricePopup.reset();
        pricePopup = null;
    }
}
