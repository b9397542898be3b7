/*
 * Runs a search screen with a query box, a strip of five category tabs tied to a pager of result
 * pages, and a history list read from SPFUtil. Each way of searching ends in doSearch: the
 * keyboard search action, the search button, tapping a history row or its child view, and
 * switching tabs after setup. doSearch posts an empty SearchEvent on the default EventBus and
 * hides the history area. The query itself travels only through the public static KEY, which is
 * set before each doSearch and reset to empty in onDestroy. The button and keyboard paths also
 * reject empty or emoji input, save the query to history and reload the list from storage.
 */
package com.galvenex.fangjilu.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.SearchPagerAdapter;
import com.galvenex.fangjilu.adapter.SearchRecordAdapter;
import com.galvenex.fangjilu.adapter.SearchUserAdapter;
import com.galvenex.fangjilu.adapter.Topic2Adapter;
import com.galvenex.fangjilu.bean.SearchUserBean;
import com.galvenex.fangjilu.databinding.ActivitySearchBinding;
import com.galvenex.fangjilu.event.SearchEvent;
import com.galvenex.fangjilu.utils.DialogUitl;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives a single screen. It holds the last
     * query handed to doSearch until onDestroy clears it.
     */
    public static String KEY = "";
    private SearchUserAdapter searchUserAdapter;
    private ActivitySearchBinding binding;
    private SearchRecordAdapter searchRecordAdapter;
    private SearchPagerAdapter searchPagerAdapter;
    private List<SearchUserBean.ListBean> communityList = new ArrayList<>();
    private List<String> records = new ArrayList<>();
    /**
     * Tab titles, added in this order, so index 0 is the first title; the same index is passed to
     * setCurrentItem through the "page" extra.
     */
    private String[] data = new String[]{"影片", "活动", "影评", "文章", "用户"};
    private static final int RESULTS_CODE = 1000;
    private int page = 0;
    /**
     * Stays true until init has selected the starting page, so the tab-unselect search does not
     * fire during setup.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        // The pager page to open on; when the extra is absent it falls back to 0, the first tab.
        page = getIntent().getIntExtra("page", 0);
        init();
    }

    private void init() {
        //获取本地搜索记录
        if (SPFUtil.getInstance().getRecordValue() != null)
            records = SPFUtil.getInstance().getRecordValue();

        //初始化搜索分类选项
        for (int i = 0; i < data.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(data[i]);
            binding.tabLayout.addTab(tab);
        }

        //设置搜索记录适配器
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        searchRecordAdapter = new SearchRecordAdapter(records);
        binding.rvSearchRecord.setLayoutManager(manager);
        binding.rvSearchRecord.setAdapter(searchRecordAdapter);

        //设置搜索分类适配器
        searchPagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(searchPagerAdapter);
        // Keeps up to three pages alive on each side of the current one; from page 0 that retains
        // pages 0 to 3 with the five titles.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //初始化搜索记录适配器点击事件
        searchRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unlike the button path, a history tap skips validation, does not save the query
                // again and leaves llResult visibility unchanged.
                binding.etSearch.setText(records.get(position));
                KEY = records.get(position);

                doSearch();
            }

        });
        //删除单条搜索记录
        searchRecordAdapter.setViewClickListener(new Topic2Adapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Storage is updated by value before the row is removed by position, since
                // records.get(position) must still point at that entry.
                SPFUtil.getInstance().deleteRecordsValue(records.get(position));
                records.remove(position);
                searchRecordAdapter.notifyDataSetChanged();
            }
        });
        //搜索记录适配器点击事件
        searchRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                binding.etSearch.setText(records.get(position));
                KEY = records.get(position);
                doSearch();
            }
        });

        //清空按钮
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is emptied; KEY keeps the previous query, so a later tab switch
                // still searches with it.
                binding.etSearch.setText("");
            }
        });

        //搜索框,监听软键盘的"搜索"事件
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法键盘
                    InputMethodManager imm = (InputMethodManager)
                            binding.etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before validation, so it closes even when the input is
                    // then rejected.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //执行搜索事件
                    KEY = binding.etSearch.getText().toString().trim();
                    // Empty input is checked before emoji; returning false on either leaves the
                    // editor action unconsumed.
                    if (TextUtils.isEmpty(KEY)) {
                        ToastUtil.showMsg("请输入搜索内容");
                        return false;
                    }
                    if (hasEmoji(KEY)) {
                        ToastUtil.showMsg("非法输入内容");
                        return false;
                    }
                    SPFUtil.saveRecordsValue(KEY);

                    binding.llResult.setVisibility(View.VISIBLE);
                    binding.rvSearchRecord.setVisibility(View.GONE);

                    // The history is refilled in place from storage rather than by reassigning
                    // records, so the field stays the same list object that was given to the
                    // adapter.
                    if (records != null) {
                        records.clear();
                    }

                    records.addAll(SPFUtil.getInstance().getRecordValue());
                    searchRecordAdapter.notifyDataSetChanged();

                    binding.ivClear.setVisibility(View.VISIBLE);

                    doSearch();
                    // True marks the search action as handled once the query has been accepted.
                    return true;
                }
                return false;
            }
        });

        //立即搜索点击事件
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the keyboard search action, minus hiding the keyboard.
                KEY = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(KEY)) {
                    ToastUtil.showMsg("请输入搜索内容");
                    return;
                }
                if (hasEmoji(KEY)) {
                    ToastUtil.showMsg("非法输入内容");
                    return;
                }
                SPFUtil.saveRecordsValue(KEY);

                binding.llResult.setVisibility(View.VISIBLE);
                binding.rvSearchRecord.setVisibility(View.GONE);

                if (records != null) {
                    records.clear();
                }

                records.addAll(SPFUtil.getInstance().getRecordValue());
                searchRecordAdapter.notifyDataSetChanged();

                binding.ivClear.setVisibility(View.VISIBLE);

                doSearch();
            }
        });

        binding.tabLayout.setSelectedTabIndicatorHeight(0);//取消指示器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Searching on unselect means the handler runs when the old tab is left during a
                // switch. It uses the current KEY and shows a toast instead when KEY is empty or
                // contains emoji.
                if (isFirst) return;
                if (TextUtils.isEmpty(KEY)) {
                    ToastUtil.showMsg("请输入搜索内容");
                    return;
                }
                if (hasEmoji(KEY)) {
                    ToastUtil.showMsg("非法输入内容");
                    return;
                }
                doSearch();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //清空搜索记录
        binding.tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUitl.showSimpleDialog(
                        SearchActivity.this, "提示", "确认删除全部历史搜索纪录",
                        true, new DialogUitl.SimpleCallback() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                // Runs only on confirm; both the in-memory list and stored history
                                // are cleared before the adapter refreshes.
                                records.clear();
                                SPFUtil.cleanHistory();
                                searchRecordAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs last, once the tab listener is registered. Selecting a tab here unselects tab 0,
        // but isFirst makes that handler return early; later tab switches search again.
        binding.viewPager.setCurrentItem(page);
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the next search screen does not start with this screen's query in the static
        // field.
        KEY = "";
    }

    /*发送搜索事件并隐藏搜索记录*/
    public void doSearch() {
        // The event carries no query; receivers work only from what has already been stored in
        // KEY.
        EventBus.getDefault().post(new SearchEvent());
        binding.llRecord.setVisibility(View.GONE);
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean hasEmoji(String source) {
        // The pattern is compiled on every call. find stops at the first match anywhere in source,
        // so one matching character marks the whole query; an empty string finds nothing and
        // returns false.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(source);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

}
