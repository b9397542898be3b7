/*
 * Builds a media home screen with a search button, title tabs over a ViewPager, a horizontal
 * navigation strip, a banner carousel and five filter check boxes. Three async requests feed it.
 * listApply fills navigationList for the strip, listBanner fills productList and the carousel or
 * shows a placeholder, and queryConditions stores the filter option lists. The strip and banner
 * loads run from the constructor, from onCreateView and again from onResume, so they fire several
 * times per visit. Their callbacks replace the list contents rather than append, so repeated
 * answers don't pile up duplicates.
 */
package com.galvenex.fangjilu.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.HomeNavigationAdapter;
import com.galvenex.fangjilu.adapter.ImageAdapter;
import com.galvenex.fangjilu.adapter.MediaPagerAdapter;
import com.galvenex.fangjilu.bean.BannerBean;
import com.galvenex.fangjilu.bean.ConditionBean;
import com.galvenex.fangjilu.bean.HomeTopBean;
import com.galvenex.fangjilu.databinding.FragmentMediaBinding;
import com.galvenex.fangjilu.event.SelEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.HomeBannersResponse;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MediaFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Null until onCreateView inflates it, and callbacks that arrive earlier must check it before
     * touching views.
     */
    FragmentMediaBinding binding;
    List<HomeBannersResponse.HeadBannerListBean> bannerList = new ArrayList<>();
    List<HomeTopBean> navigationList = new ArrayList<>();
    HomeNavigationAdapter homeNavigationAdapter;
    ImageAdapter bannerAdapter;
    /**
     * Each entry becomes one tab in init.
     */
    String[] titles = {"当季好片", "佳片推荐"};

    /**
     * Holds the banner items from the latest non-empty response; banner clicks look items up here
     * by position.
     */
    List<BannerBean> productList = new ArrayList<>();

    private static final int REQUEST_CODE_SEARCH = 100;

    /**
     * These five lists stay null until queryConditions succeeds, and getData must not be given
     * them before then.
     */
    private List<ConditionBean.CodeDTO> sortType;
    private List<ConditionBean.CodeDTO> catgory;
    private List<ConditionBean.CodeDTO> area;
    private List<ConditionBean.CodeDTO> years;
    private List<ConditionBean.CodeDTO> tags;

    /**
     * Both loads are requested as soon as the fragment is constructed, before onCreateView has
     * inflated the binding, so their callbacks touch the views only once they exist.
     */
    public MediaFragment() {
        listBanner();
        listApply();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first show right after onCreateView, so a first visit requests both
        // lists at least three times.
        listApply();
        listBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init wires its views and before a banner answer can be
        // applied.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        // Only stores data in fields and touches no view, so it can start before init.
        queryConditions();
        init();
        listApply();
        listBanner();
        return binding.getRoot();
    }

    private void init() {
        binding.ivSearch.setOnClickListener(this);

        // Uses the child fragment manager, so the pages are nested inside this fragment and tied
        // to its lifecycle.
        MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);

        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(title);
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager rebuilds the tabs from the pager adapter's page titles, so the tabs
        // added in the loop above are replaced by those titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        bannerAdapter = new ImageAdapter(bannerList);
        //轮播图点击
        bannerAdapter.setOnBannerListener((data, position) -> {
            HomeBannersResponse.HeadBannerListBean bean = bannerList.get(position);
        });


        // Horizontal list, so the navigation strip scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvNavigation.setLayoutManager(manager);
        homeNavigationAdapter = new HomeNavigationAdapter(navigationList);
        homeNavigationAdapter.setOnItemClickListener((navAdapter, view, position) -> {
            HomeTopBean bean = navigationList.get(position);
        });
        binding.rvNavigation.setAdapter(homeNavigationAdapter);

        // All five boxes share this fragment's onCheckedChanged, which tells them apart by view
        // id.
        binding.cbSort.setOnCheckedChangeListener(this);
        binding.cbYear.setOnCheckedChangeListener(this);
        binding.cbType.setOnCheckedChangeListener(this);
        binding.cbSpecial.setOnCheckedChangeListener(this);
        binding.cbHood.setOnCheckedChangeListener(this);

        // Both text tabs go to onClick, which highlights the one that was tapped.
        binding.tvBooks.setOnClickListener(this);
        binding.tvFilm.setOnClickListener(this);
    }


    /**
     * Unchecks all five boxes; each box that was checked fires onCheckedChanged once with false.
     */
    private void initSelector() {
        binding.cbSort.setChecked(false);
        binding.cbHood.setChecked(false);
        binding.cbSpecial.setChecked(false);
        binding.cbType.setChecked(false);
        binding.cbYear.setChecked(false);
    }

    /**
     * Resets both text tabs to grey at 18sp, then makes the given one dark and 22sp, so only the
     * tapped tab stands out.
     */
    private void setTextStatus(TextView view) {
        binding.tvFilm.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvFilm.setTextSize(18);
        binding.tvBooks.setTextColor(getResources().getColor(R.color.grey_666));
        binding.tvBooks.setTextSize(18);
        view.setTextColor(getResources().getColor(R.color.black_333));
        view.setTextSize(22);
    }

    /**
     * Requests the strip items with position "2". A non-empty answer replaces navigationList,
     * while an empty or null answer keeps the old items. The adapter is checked for null because
     * the call made in the constructor can answer before init creates it.
     */
    private void listApply() {
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("position","2");
        HttpManager.getInstance().SERVICE.queryTopRecommend(map).enqueue(new RequestCallback<HttpResult<List<HomeTopBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeTopBean>> result) {
                if (result != null && result.data != null && result.data.size() > 0) {
                    navigationList.clear();
                    navigationList.addAll(result.data);
                    if (homeNavigationAdapter != null) {
                        homeNavigationAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Requests banners with position "5" and status "1". A non-empty answer replaces productList,
     * shows the carousel with each item's image loaded by Glide, and hides the placeholder. An
     * empty answer hides the carousel and shows the placeholder instead.
     */
    private void listBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "5");
        map.put("status", "1");
        HttpManager.getInstance().SERVICE.getBannerList(map).enqueue(new RequestCallback<HttpResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Before onCreateView there is no banner to fill; onCreateView asks again. Once the
                // user has left the screen there is nothing to show.
                if (binding == null || !isAdded()) {
                    return;
                }
                if (result.data != null && result.data.size() > 0) {
                    productList.clear();
                    productList.addAll(result.data);
                    binding.xbanner.setVisibility(View.VISIBLE);
                    binding.bannerHolder.setVisibility(View.GONE);

                    // Gives the carousel the item layout and the same objects stored in
                    // productList, so a click position indexes both alike.
                    binding.xbanner.setBannerData(R.layout.home_ad_banner_item_layout, result.data);
                    binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {

                            Glide.with(getContext()).load(((BannerBean) model).getBannerUrl()).into(((ImageView) view.findViewById(R.id.ad_iv)));

                        }
                    });
                    binding.xbanner.setCustomPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull View view, float position) {

                        }
                    });
                    binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            BannerBean bean = productList.get(position);
                        }
                    });
                } else {
                    binding.xbanner.setVisibility(View.GONE);
                    binding.bannerHolder.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure(Call<HttpResult<List<BannerBean>>> call, Throwable t) {
                // Lets the base callback handle the failure first, then prints the stack trace;
                // the views are left as they were.
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }


    /**
     * Stores the five option lists from the filter-conditions response; a null result or null data
     * keeps the previous values.
     */
    private void queryConditions() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.queryConditions().enqueue(new RequestCallback<HttpResult<ConditionBean>>() {
            @Override
            public void onSuccess(HttpResult<ConditionBean> result) {
                if (result != null && result.data != null) {
                    ConditionBean data = result.data;
                    sortType = data.getSortType();
                    catgory = data.getCatgory();
                    area = data.getArea();
                    years = data.getYears();
                    tags = data.getTags();
                }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Opens search for a result tagged with REQUEST_CODE_SEARCH so the returning
                // answer can be told apart.
                startActivityForResult(new Intent(getContext(), SearchActivity.class), REQUEST_CODE_SEARCH);
                break;

            case R.id.tv_film:
                setTextStatus(binding.tvFilm);
                break;
            case R.id.tv_books:
                setTextStatus(binding.tvBooks);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        listBanner();
    }

    /**
     * EventBus delivers this on the main thread, so showing the toast here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelEvent(SelEvent event) {
        ToastUtil.showMsg(event.getInfo());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_sort:
                break;
        }
    }

    /**
     * Maps each option to its label, keeping the order; an empty input gives an empty list.
     */
    private List<String> getData(List<ConditionBean.CodeDTO> items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++)
            titles.add(items.get(i).getLabel());
        return titles;
    }
}
