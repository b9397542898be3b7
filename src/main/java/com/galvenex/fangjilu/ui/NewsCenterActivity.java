/*
 * Message center with two tabs, interaction first and notice second, backed by a ViewPager of
 * InteractFragment and NoticeFragment in that order. No tabs exist after onCreate. They are built
 * only when the unread-count request succeeds, each with a custom item_tab view, and each tab icon
 * gets a BadgeView when its count is non-zero. The pager's page-change listener keeps the tab
 * strip in step with swipes. The tab listener moves the pager and changes the title color on
 * select and unselect.
 */
package com.galvenex.fangjilu.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MyPagerAdapter;
import com.galvenex.fangjilu.bean.UnReadNum;
import com.galvenex.fangjilu.databinding.ActivityNewsCenterBinding;
import com.galvenex.fangjilu.fragment.InteractFragment;
import com.galvenex.fangjilu.fragment.NoticeFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.widgets.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class NewsCenterActivity extends BaseActivity {
    ActivityNewsCenterBinding binding;
    /**
     * Shared by the inflation loop and updateCustomerView, each of which overwrites it; it only
     * holds the last title view looked up.
     */
    private TextView txt_title;
    /**
     * Created in initViewPager, which runs before getUnReadNum, so both badges exist when the
     * response callback uses them.
     */
    private BadgeView noticeBadge,interBadge;
    private int noticeSize,interactSize;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_center);
        initTabLayout();
        initViewPager();
        getUnReadNum();
    }

    private void initTabLayout() {
        binding.newsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.newVpMain.setCurrentItem(tab.getPosition());
                updateCustomerView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateCustomerView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //初始化viewPager
    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(InteractFragment.newInstance());
        mFragments.add(NoticeFragment.newInstance());

        binding.newVpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // Pager swipes select the matching tab, and tab selection moves the pager, so the two stay
        // in sync in both directions.
        binding.newVpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.newsTabLayout));
        interBadge=new BadgeView(this);
        noticeBadge=new BadgeView(this);

    }

    public void updateCustomerView(TabLayout.Tab tab, boolean isSelect) {
        // Every tab needs a custom view that contains txt_title; the tabs built in getUnReadNum
        // all have one.
        txt_title = tab.getCustomView().findViewById(R.id.txt_title);
        if (isSelect) {
            txt_title.setTextColor(Color.parseColor("#ff22948c"));
        } else {
            txt_title.setTextColor(Color.parseColor("#5b5b5b"));
        }
    }

    /**
     * 获取未读消息数量
     */
    private void getUnReadNum() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getUnReadNum().enqueue(new RequestCallback<HttpResult<UnReadNum>>() {
            @Override
            public void onSuccess(HttpResult<UnReadNum> result ) {
                if(result!=null && result.data!=null){
                    interactSize=result.data.getInteractNum();
                    noticeSize=result.data.getNoticeNum();
                    // Exactly two tabs: index 0 is interaction and index 1 is notice, matching the
                    // fragment order in mFragments.
                    for (int i = 0; i < 2; i++) {
                        TabLayout.Tab newTab = binding.newsTabLayout.newTab();
                        View customView = LayoutInflater.from(NewsCenterActivity.this).inflate(R.layout.item_tab,null);
                         txt_title = customView.findViewById(R.id.txt_title);
                        TextView img_title=customView.findViewById(R.id.img_title);
                        if(i == 0) {
                            txt_title.setText("互动");
                            // A zero count leaves the tab without a badge.
                            if (interactSize != 0) {
                                interBadge.setTargetView(img_title);
                                interBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);//右侧，垂直居中
                                interBadge.setBadgeCount(interactSize);
                            }
                        }else {
                            txt_title.setText("通知");
                            if (noticeSize != 0) {
                                noticeBadge.setTargetView(img_title);
                                noticeBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                noticeBadge.setBadgeCount(noticeSize);
                            }
                        }
                        // The custom view is set before addTab. Adding the first tab to an empty
                        // TabLayout selects it, and the selected listener then recolors this
                        // view's title.
                        newTab.setCustomView(customView);
                        binding.newsTabLayout.addTab(newTab);
                    }
                }
            }
        });
    }
}
