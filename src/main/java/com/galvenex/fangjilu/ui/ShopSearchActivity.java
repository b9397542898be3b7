/*
 * Lets the user type a shop search keyword or pick one from saved history, then opens
 * ShopGoodsListActivity in keyword mode with it. History comes from SPFUtil: up to three entries
 * show at first, an expand control reveals the full list, and entries can be deleted one by one or
 * all at once. The current keyword is also kept in the static KEY, which is reset when the
 * activity is destroyed.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.SearchRecordAdapter;
import com.galvenex.fangjilu.adapter.Topic2Adapter;
import com.galvenex.fangjilu.databinding.ActivitySearchShopBinding;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared across instances; holds the last keyword submitted or tapped, and
     * onDestroy clears it.
     */
    public static String KEY = "";
    private ActivitySearchShopBinding binding;
    /**
     * History entries currently on screen; adapter positions index into this list.
     */
    private List<String> records = new ArrayList<>();
    private SearchRecordAdapter searchRecordAdapter;
    private String itemName;
    private String type;
    private String frontCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_shop);
        itemName = getIntent().getStringExtra("itemName");
        type = getIntent().getStringExtra("type");
        frontCategoryId = getIntent().getStringExtra("frontCategoryId");
        init();
    }

    private void init() {
        // With more than three saved entries only the first three are copied and the expand
        // control is shown; otherwise all are copied and it is hidden. A null history leaves the
        // list empty.
        if(SPFUtil.getInstance().getShopRecordValue()!=null) {
            if (SPFUtil.getInstance().getShopRecordValue().size()>3){
                for (int i=0;i<3;i++){
                    records.add(SPFUtil.getInstance().getShopRecordValue().get(i));
                }
                binding.shopExpand.setVisibility(View.VISIBLE);
            }else {
                binding.shopExpand.setVisibility(View.GONE);
                records.addAll(SPFUtil.getInstance().getShopRecordValue());
            }
        }
        searchRecordAdapter = new SearchRecordAdapter(records);
        binding.rvSearchRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchRecord.setAdapter(searchRecordAdapter);
        searchRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ShopSearchActivity.this.binding.etSearch.setText(records.get(position));
                KEY = records.get(position);
                jumpGoodsList(KEY);
            }
        });
        searchRecordAdapter.setViewClickListener(new Topic2Adapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Deletes the entry from storage by its value and then from the shown list by
                // position, keeping both in step.
                SPFUtil.getInstance().deleteShopRecordsValue(records.get(position));
                records.remove(position);
                searchRecordAdapter.notifyDataSetChanged();
            }
        });
        searchRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShopSearchActivity.this.binding.etSearch.setText(records.get(position));
                // Unlike the row click, this path does not update KEY.
                jumpGoodsList(binding.etSearch.getText().toString().trim());
            }
        });
        binding.ivClear.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvClearAll.setOnClickListener(this);
        binding.shopExpand.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KEY = "";
    }


    /**
     * Returns true as soon as the pattern finds one matching character anywhere in content; used
     * to reject keywords before they are saved.
     */
    public static boolean hasEmoji(String content) {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
            case R.id.tv_search:
                // A trimmed keyword is saved and searched only if it is non-empty and hasEmoji
                // finds no match; otherwise a toast is shown and nothing is stored.
                KEY = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(KEY)) {
                    ToastUtil.showMsg("请输入搜索内容");
                } else if (hasEmoji(KEY)) {
                    ToastUtil.showMsg("非法输入内容");
                } else {
                    SPFUtil.saveShopRecordsValue(KEY);
                    // The shown history is emptied after a search is submitted.
                    if (records != null)
                        records.clear();

                    searchRecordAdapter.notifyDataSetChanged();
                    binding.ivClear.setVisibility(View.VISIBLE);
                    jumpGoodsList(KEY);
                }
                break;
            case R.id.shop_expand:
                records.clear();
                // Replaces the three-entry preview with the full saved history and hides the
                // expand control.
                records.addAll(SPFUtil.getInstance().getShopRecordValue());
                searchRecordAdapter.notifyDataSetChanged();
                binding.shopExpand.setVisibility(View.GONE);
                break;
            case R.id.tv_clear_all:
                records.clear();
                // Clears both the shown list and the stored history.
                SPFUtil.cleanShopHistory();
                searchRecordAdapter.notifyDataSetChanged();
                binding.shopExpand.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Takes the keyword from the search box rather than the parameter, so each caller fills the
     * box first; the box is cleared after the list screen starts, and this activity stays open.
     */
    private void jumpGoodsList(String KEY) {
        Intent intent = new Intent(this, ShopGoodsListActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("itemName", binding.etSearch.getText().toString().trim());
        intent.putExtra("frontCategoryId", "");
        startActivity(intent);
        binding.etSearch.setText("");
    }


}
