/*
 * Shows a filterable grid of films with a banner carousel and a horizontal strip of top picks
 * above it. Creating the view fetches the filter conditions, and that response picks the default
 * sort, loads page 1 and builds the shared filter popup. Resuming fetches the banner and top picks
 * while their lists are still empty. Filter checkboxes open the popup, the chosen value comes back
 * as a SelEvent over EventBus, and the handler stores its code and reloads from page 1.
 * Pull-to-refresh and load-more both reach initRecommendData, which shares pageNum, isRefresh,
 * total and filmList with those listeners to page through results.
 */
package com.galvenex.fangjilu.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.HomeNavigationAdapter;
import com.galvenex.fangjilu.adapter.MediaAdapter;
import com.galvenex.fangjilu.bean.BannerBean;
import com.galvenex.fangjilu.bean.ConditionBean;
import com.galvenex.fangjilu.bean.FilmBean;
import com.galvenex.fangjilu.bean.HomeTopBean;
import com.galvenex.fangjilu.databinding.FragmentFilmBinding;
import com.galvenex.fangjilu.event.SelEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.utils.BitmapUtil;
import com.galvenex.fangjilu.utils.ClickUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.MenuPupupWindow2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Acts as its own click listener for the search icon and as the checked-change listener for the
 * six filter checkboxes wired in init.
 */
public class FilmFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    FragmentFilmBinding binding;
    HomeNavigationAdapter homeNavigationAdapter;
    /**
     * While this list or productList is empty, onResume fetches it again, so a failed or empty
     * response is retried on the next resume.
     */
    List<HomeTopBean> navigationList = new ArrayList<>();
    List<BannerBean> productList = new ArrayList<>();
    private MenuPupupWindow2 popup2;
    /**
     * These are the filter codes sent with each film query, and an empty string leaves that filter
     * unset. strSortType starts as the first sort option from queryConditions and is not cleared
     * by initSelector.
     */
    private String strSortType = "";
    private String strCatgory = "";
    private String strArea = "";
    private String strYear = "";
    private String strTag = "";
    private String strCanPlay = "";
    /**
     * The field is private and never reassigned here, so initData always reaches
     * initRecommendData.
     */
    private int type = 0;
    /**
     * Tells the next film response to clear filmList before appending. Refresh and filter changes
     * set it to true, and load-more sets it to false.
     */
    public boolean isRefresh;
    /**
     * Number of the next page to request: it starts at 1, is reset to 1 for a fresh query and is
     * incremented after each film response that has a body.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private List<FilmBean.ListDTO> filmList = new ArrayList<>();
    /**
     * Total match count from the last film response, which the load-more listener compares against
     * pageNum.
     */
    private int total;
    private MediaAdapter mediaAdapter;
    /**
     * Filter conditions from the server; this is set only when queryConditions gets a result with
     * data.
     */
    private ConditionBean bean;
    private List<ConditionBean.CodeDTO> sortType;
    private String format;
    private List<ConditionBean.CodeDTO> catgory;
    private List<ConditionBean.CodeDTO> area;
    private List<ConditionBean.CodeDTO> years;
    private List<ConditionBean.CodeDTO> tags;


    @Override
    public void onResume() {
        super.onResume();
        // Once data has been stored, returning to the screen makes no new request for it.
        if (productList.size() == 0) {
            listBanner();
        }
        if (navigationList.size() == 0) {
            listApply();

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_film, container, false);
        // This only enqueues a request. Its response later loads the first page and creates the
        // popup, so filter taps before then open nothing.
        queryConditions();
        // This runs before init attaches the checkbox listeners, so these setChecked(false) calls
        // open no popup and send no query.
        initSelector();
        init();
        // Receives the SelEvent posts that carry filter selections, until onDestroyView.
        EventBus.getDefault().register(FilmFragment.this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a destroyed view receives no more SelEvent
        // calls.
        EventBus.getDefault().unregister(FilmFragment.this);
    }

    private void init() {
        binding.ivSearch.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        binding.rvNotification.setLayoutManager(layoutManager);
        mediaAdapter = new MediaAdapter(filmList);
        binding.rvNotification.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getColor returns the color field as it stands at the moment of the tap; the
                // extraction it starts for this cover finishes later.
                int color = getColor(filmList.get(position).getCover());
                Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                intent.putExtra("id", filmList.get(position).getId());
                intent.putExtra("bgColor", color);
                Objects.requireNonNull(getActivity()).startActivity(intent);
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload waits 2000 ms after the pull. finishRefresh runs right after the
                // query is enqueued, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        // Restarting at page 1 with isRefresh set makes the response replace
                        // filmList. resetNoMoreData lets load-more run again after an earlier
                        // end-of-data state.
                        pageNum = 1;
                        initData();
                        refreshLayout.finishRefresh();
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
                        isRefresh = false;
                        // Works out the last page from total and stops once pageNum, the next page
                        // to ask for, passes it. With pageSize 10, total 25 gives 25 / 10 + 1 = 3
                        // pages, so load-more ends when pageNum reaches 4. Total 20 divides evenly
                        // into 2 pages, so it ends at pageNum 3.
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
                        // Loads the page in pageNum, and because isRefresh is false the results
                        // are appended.
                        initData();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

        binding.rvNavigationFilm.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeNavigationAdapter = new HomeNavigationAdapter(navigationList);
        homeNavigationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on a top pick open the film page with only the movie id and no bgColor
                // extra.
                Intent intent = new Intent(getContext(), FilmInfoActivity.class);
                intent.putExtra("id", navigationList.get(position).getMovie().getId());
                getActivity().startActivity(intent);
            }
        });
        binding.rvNavigationFilm.setAdapter(homeNavigationAdapter);

        binding.ivSearch.setOnClickListener(this);
        binding.cbBroad.setOnCheckedChangeListener(this);
        binding.cbSort.setOnCheckedChangeListener(this);
        binding.cbYear.setOnCheckedChangeListener(this);
        binding.cbType.setOnCheckedChangeListener(this);
        binding.cbSpecial.setOnCheckedChangeListener(this);
        binding.cbHood.setOnCheckedChangeListener(this);
    }


    /**
     * This is the single dispatch point for refresh, load-more and the first load after the
     * conditions arrive.
     */
    private void initData() {
        if (type == 0) {
            initRecommendData();
        }



    }


    /**
     * Clears every filter code except strSortType and unchecks five filter checkboxes; cbBroad
     * keeps its state.
     */
    private void initSelector() {
        binding.cbSort.setChecked(false);
        binding.cbHood.setChecked(false);
        binding.cbSpecial.setChecked(false);
        binding.cbType.setChecked(false);
        binding.cbYear.setChecked(false);
        strCanPlay = "";
        strCatgory = "";
        strArea = "";
        strYear = "";
        strTag = "";
    }


    /**
     * The Palette callback started in getColor writes this field, and getColor returns whatever it
     * holds at that moment.
     */
    int color = 0;

    // Starts extracting a dark colour from the cover in the background and returns the last computed one
    private int getColor(String cover) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null cover leaves color unchanged.
                if (cover == null) {
                    return;
                }

                // A cover that cannot be loaded gives no bitmap and no colour.
                Bitmap bitmap = BitmapUtil.getBitmap(cover);
                if (bitmap == null) {
                    return;
                }
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@Nullable Palette palette) {
                        // Prefers the dark muted swatch. If the image has none, it takes the first
                        // swatch found, and with no swatches at all color is left unchanged.
                        Palette.Swatch swatch = palette.getDarkMutedSwatch();
                        if (swatch == null) {
                            Iterator<Palette.Swatch> iterator = palette.getSwatches().iterator();
                            if (iterator.hasNext()) {
                                swatch = iterator.next();
                            } else {
                                return;
                            }
                        }
                        color = swatch.getRgb();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Keeps the colour as eight lowercase hex digits of ARGB; for
                                // example, 0xff1a2b3c becomes "ff1a2b3c".
                                format = String.format("%08x", (0xffffffff & color));
                            }
                        });


                    }
                });
            }
        }).start();
        return color;
    }

    /**
     * Applies the selected look to a label and reloads the film list with the current filters.
     */
    private void setTextStatus(TextView view) {
        view.setTextColor(getResources().getColor(R.color.black_333));
        view.setTextSize(22);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Only the search icon is handled. When ClickUtil.canClick returns false the tap is
        // ignored; otherwise SearchActivity opens with page 0.
        switch (view.getId()) {
            case R.id.iv_search:
                if (ClickUtil.canClick()) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("page", 0);
                    getContext().startActivity(intent);
                    break;
                }
        }
    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelEvent(SelEvent event) {
        String info = event.getInfo();
        String type = event.getType();
        String code = event.getCode();
        // The event type chooses which checkbox shows the picked label in the highlight colour and
        // which filter code is replaced. An unrecognised type changes nothing but still reloads
        // below.
        if (type.equals("canPlay")) {
            binding.cbBroad.setText(info);
            binding.cbBroad.setTextColor(Color.parseColor("#ff22948c"));
            binding.cbBroad.setChecked(true);
            // The play-filter checkbox also swaps in its checked icon.
            Drawable drawable = getResources().getDrawable(R.mipmap.cb_braod_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.cbBroad.setCompoundDrawables(drawable, null, null, null);
            strCanPlay = code;

        }

        if (type.equals("sortType")) {
            binding.cbSort.setText(info);
            binding.cbSort.setTextColor(Color.parseColor("#ff22948c"));
            binding.cbSort.setChecked(true);
            strSortType = code;
        }

        if (type.equals("catgory")) {
            binding.cbType.setChecked(true);
            binding.cbType.setText(info);
            binding.cbType.setTextColor(Color.parseColor("#ff22948c"));
            strCatgory = code;
        }

        if (type.equals("area")) {
            binding.cbHood.setChecked(true);
            binding.cbHood.setText(info);
            binding.cbHood.setTextColor(Color.parseColor("#ff22948c"));
            strArea = code;
        }

        if (type.equals("years")) {
            binding.cbYear.setChecked(true);
            binding.cbYear.setText(info);
            binding.cbYear.setTextColor(Color.parseColor("#ff22948c"));
            strYear = code;
        }

        if (type.equals("tags")) {
            binding.cbSpecial.setChecked(true);
            binding.cbSpecial.setText(info);
            binding.cbSpecial.setTextColor(Color.parseColor("#ff22948c"));
            strTag = code;
        }

        // Any selection restarts at page 1 and replaces the list when the response arrives.
        pageNum = 1;
        isRefresh = true;

        initRecommendData();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every filter checkbox except cb_broad opens the shared popup on any state change,
        // checked or not. Each uses a key that onSelEvent handles. Before the conditions arrive
        // popup2 is null, and the tap only toggles the box.
        switch (buttonView.getId()) {
            case R.id.cb_broad:
                // Checking it without a stored userId opens the login screen instead of applying
                // the filter. strCanPlay then keeps its old value, but the list is still reloaded
                // below.
                if (binding.cbBroad.isChecked()) {
                    if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        binding.cbBroad.setText("可播放");
                        binding.cbBroad.setTextColor(Color.parseColor("#ff22948c"));
                        // setBounds is required because setCompoundDrawables draws a drawable at
                        // its bounds, which start empty.
                        Drawable drawable = getResources().getDrawable(R.mipmap.cb_braod_checked);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.cbBroad.setCompoundDrawables(drawable, null, null, null);
                        strCanPlay = "1";

                    }
                } else {
                    binding.cbBroad.setText("可播放");
                    binding.cbBroad.setTextColor(Color.parseColor("#ff3d3d3d"));
                    Drawable drawable = getResources().getDrawable(R.mipmap.cb_braod);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.cbBroad.setCompoundDrawables(drawable, null, null, null);
                    strCanPlay = "";
                }
                pageNum = 1;
                isRefresh = true;

                initRecommendData();
                break;
            case R.id.cb_sort:
                if (popup2 != null) {
                    popup2.setType("sortType");
                    popup2.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.cb_original:
                break;
            case R.id.cb_type:
                if (popup2 != null) {
                    popup2.setType("catgory");
                    popup2.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.cb_hood:
                if (popup2 != null) {
                    popup2.setType("area");
                    popup2.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.cb_year:
                if (popup2 != null) {
                    popup2.setType("years");
                    popup2.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.cb_special:
                if (popup2 != null) {
                    popup2.setType("tags");
                    popup2.showAtLocation(binding.container, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
        }


    }

    private void listBanner() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests banners with position "5" and status "1".
        params.put("position", "5");
        params.put("status", "1");
        HttpManager.getInstance().SERVICE.getBannerList(params).enqueue(new RequestCallback<HttpResult<List<BannerBean>>>() {

            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                // An empty or missing list hides the carousel and leaves productList empty, so the
                // next onResume asks again.
                if (result.data != null && result.data.size() > 0) {
                    productList.clear();
                    productList.addAll(result.data);
                    binding.xbanner.setVisibility(View.VISIBLE);
                    binding.xbanner.setBannerData(R.layout.home_ad_banner_item_layout, result.data);
                    binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            BannerBean bean = (BannerBean) model;
                            Glide.with(getContext()).load(bean.getBannerUrl())
                                    .into((ImageView) view.findViewById(R.id.ad_iv));
                        }
                    });
                    // With an empty transformPage, pages scroll with no transform applied.
                    binding.xbanner.setCustomPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull View page, float position) {

                        }
                    });
                    binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // position indexes productList, which holds the same items in the same
                            // order as the data given to setBannerData.
                            BannerBean bean = productList.get(position);
                            if (null != bean && null != bean.getJumpUrl()) {
                                // Only jumpUrl values starting with "http", which includes
                                // "https", open in the web view. Any other value, or none, does
                                // nothing.
                                if (bean.getJumpUrl().startsWith("http") || bean.getJumpUrl().startsWith("https")) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), MyWebViewActivity.class);
                                    intent.putExtra("title", "活动详情");
                                    intent.putExtra("showTopBar", false);
                                    intent.putExtra("url", bean.getJumpUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    binding.xbanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<BannerBean>>> call, Throwable e) {
                // productList stays empty on failure, so the next onResume retries.
                super.onFailure(call, e);
                e.printStackTrace();
            }
        });
    }

    private void listApply() {
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        // Requests top picks with position "2". An empty or missing result leaves navigationList
        // empty, so onResume tries again later.
        params.put("position", "2");
        HttpManager.getInstance().SERVICE.queryTopRecommend(params).enqueue(new RequestCallback<HttpResult<List<HomeTopBean>>>() {

            @Override
            public void onSuccess(HttpResult<List<HomeTopBean>> result) {
                if (null != result && result.data != null && result.data.size() > 0) {
                    navigationList.clear();
                    navigationList.addAll(result.data);
                    homeNavigationAdapter.notifyDataSetChanged();
                }
            }


        });
    }

    private void queryConditions() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.queryConditions().enqueue(new RequestCallback<HttpResult<ConditionBean>>() {

            @Override
            public void onSuccess(HttpResult<ConditionBean> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                if (null != result && null != result.data) {
                    bean = result.data;
                    // The first sort option becomes the default, so the response needs at least
                    // one; get(0) on an empty list throws.
                    strSortType = bean.getSortType().get(0).getCode();
                    binding.cbSort.setText(bean.getSortType().get(0).getLabel());
                    // The first film load happens here, once the default sort code is in place.
                    initData();
                    // The popup receives all condition lists, and the filter checkboxes stay inert
                    // until it exists.
                    popup2 = new MenuPupupWindow2(getContext(), bean);
                    popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popup2.dismiss();

                        }
                    });
                }
            }

        });
    }

    private void initRecommendData() {
        NetworkUtils.showLoadingDialog();
        // Builds the query from pageSize, pageNum and every filter code, including empty ones.
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageSize", pageSize);
        data.put("canPlay", strCanPlay);
        data.put("sortType", strSortType);
        data.put("catgory", strCatgory);
        data.put("area", strArea);
        data.put("years", strYear);
        data.put("tag", strTag);
        data.put("pageNum", pageNum);
        HttpManager.getInstance().SERVICE.queryMovie(data).enqueue(new RequestCallback<HttpResult<FilmBean>>() {

            @Override
            public void onSuccess(HttpResult<FilmBean> result) {
                FilmBean filmBean = result.data;
                if (filmBean != null) {
                    // total is replaced on every response, so the load-more limit follows the
                    // current filters.
                    total = filmBean.getTotal();
                    Log.i("sk", "333");
                    List<FilmBean.ListDTO> list = filmBean.getList();
                    // The list is cleared only for a refresh or filter change, while load-more
                    // appends. The no-data view reflects this page alone.
                    if (isRefresh) {
                        filmList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        filmList.addAll(list);
                        binding.noDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataContainer.setVisibility(View.VISIBLE);
                    }
                    // Advances even when the page came back empty. For example, after page 1
                    // succeeds pageNum is 2 for the next load-more.
                    pageNum++;
                    mediaAdapter.notifyDataSetChanged();
                }

            }

        });
    }

    /**
     * Returns the labels of the given options in their order; an empty list gives an empty result.
     */
    private List<String> getData(List<ConditionBean.CodeDTO> catgory) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < catgory.size(); i++) {
            list.add(catgory.get(i).getLabel());
        }
        return list;
    }
}
