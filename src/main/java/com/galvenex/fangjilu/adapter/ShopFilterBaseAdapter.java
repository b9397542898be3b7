/*
 * Shows filter groups, each as a title over a nested three-column grid of options handled by
 * ShopFilterAdapter. A tap on an option toggles its checked flag on the item's own option objects.
 * When multipleAble is 0 the group is single-choice, otherwise options toggle independently. After
 * each tap the group's entry in the static map is rebuilt, so the map holds the current selection
 * of every group keyed by field.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ShopFilterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopFilterBaseAdapter extends BaseQuickAdapter<ShopFilterBean, BaseViewHolder> {

    private Context context;

    /**
     * Static, so every instance of this adapter reads and writes the same selection until entries
     * are removed. Keys are group fields; values are the checked option values, each followed by
     * "|".
     */
    public static Map<String, String> map = new HashMap<>();

    public ShopFilterBaseAdapter(@Nullable List<ShopFilterBean> data, Context context) {
        super(R.layout.adapter_shop_filter_base_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopFilterBean item) {
        helper.setText(R.id.recycle_first_tv, item.getName());
        RecyclerView mRecyclerView = helper.getView(R.id.recycle_first);
        // A new layout manager and inner adapter are made on every bind, so the checked state
        // shown comes only from the option objects, not from any earlier inner adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ShopFilterAdapter adapter = new ShopFilterAdapter(item.getItems());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // Single-choice: the tapped option flips, then all others are cleared, so zero or
                // one stays checked. Tapping the checked option leaves none checked.
                if(item.getMultipleAble() == 0){
                    item.getItems().get(position).setChecked(!item.getItems().get(position).getChecked());
                    for (int j = 0; j < item.getItems().size(); j++) {
                        if (j != position) {
                            item.getItems().get(j).setChecked(false);
                        }
                    }
                }else{
                    item.getItems().get(position).setChecked(!item.getItems().get(position).getChecked());
                }
                // The whole grid is refreshed because in single-choice mode rows other than the
                // tapped one may have changed.
                adapter.notifyDataSetChanged();
                // Rebuilt from the checked options on every tap. Checked values "a" and "c" give
                // "a|c|", and the last put holds the full string; with none checked the group is
                // dropped.
                String value = "";
                map.remove(item.getField());
                for (int j = 0; j < item.getItems().size(); j++) {
                    if (item.getItems().get(j).getChecked()) {
                        String field = item.getField();
                        value += item.getItems().get(j).getValue() + "|";
                        map.put(field,value);
                    }
                }

            }
        });
    }

}
