/*
 * Two-pane category browser. The left list shows top-level shop categories, and the right grid
 * shows the sub-categories of whichever left row is checked. One request at start loads the
 * categories, checks the first and fills the grid from its children. Tapping a left row moves the
 * check and swaps the grid's contents, and tapping a grid cell opens ShopGoodsListActivity for
 * that sub-category. Both adapters are built on the two lists, which are only changed in place and
 * then followed by notifyDataSetChanged.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ShopCategoryFirstAdapter;
import com.galvenex.fangjilu.adapter.ShopCategorySecondAdapter;
import com.galvenex.fangjilu.bean.ShopCategoryBean;
import com.galvenex.fangjilu.databinding.ActivityShopCategoryQueryBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopCategoryQueryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityShopCategoryQueryBinding binding;
    /**
     * Paging state sent with the category request; pageNum and isRefresh are never changed in this
     * class, so page 1 of 10 is always requested and the left list is never cleared before adding.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private boolean isRefresh;

    /**
     * Left-pane data; each entry carries a checked flag, and after a load or a tap exactly one
     * entry has it set.
     */
    private List<ShopCategoryBean.ListDTO> shopFirstList = new ArrayList<>();
    /**
     * Right-pane data: the children of the checked left entry, copied into this list so the grid
     * adapter keeps one list.
     */
    private List<ShopCategoryBean.ListDTO.KidFrontCategorySOsDTO> shopSecondList = new ArrayList<>();

    private ShopCategoryFirstAdapter shopCategoryFirstAdapter;
    private ShopCategorySecondAdapter shopCategorySecondAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_shop_category_query);
        binding.shopSearch.setOnClickListener(this);

        binding.recycleLeft.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        shopCategoryFirstAdapter = new ShopCategoryFirstAdapter(shopFirstList);
        binding.recycleLeft.setAdapter(shopCategoryFirstAdapter);

        // Checks the tapped row and unchecks every other, so tapping position 2 of 5 leaves only
        // index 2 true.
        shopCategoryFirstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                shopFirstList.get(position).setChecked(true);
                for(int i = 0;i < shopFirstList.size();i++){
                    if(i!=position){
                        shopFirstList.get(i).setChecked(false);
                    }
                }
                // Cleared first so the grid shows only the new parent's children; a parent whose
                // children are null leaves the grid empty.
                shopSecondList.clear();
                if (shopFirstList.get(position).getKidFrontCategorySOs() != null){
                    shopSecondList.addAll(shopFirstList.get(position).getKidFrontCategorySOs());
                }

                // Both panes redraw, the left for the moved check mark and the right for the
                // swapped children.
                shopCategoryFirstAdapter.notifyDataSetChanged();
                shopCategorySecondAdapter.notifyDataSetChanged();
            }
        });

        // Sub-categories are laid out three per row.
        binding.recycleRight.setLayoutManager(new GridLayoutManager(this,3));
        shopCategorySecondAdapter = new ShopCategorySecondAdapter(shopSecondList);
        binding.recycleRight.setAdapter(shopCategorySecondAdapter);

        shopCategorySecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Intent intent = new Intent(ShopCategoryQueryActivity.this,ShopGoodsListActivity.class);
                // Passes type "2" with the cell's name and id; the receiving screen reads them
                // under these keys.
                intent.putExtra("type","2");
                intent.putExtra("itemName",shopSecondList.get(position).getName());
                intent.putExtra("frontCategoryId",shopSecondList.get(position).getId());
                startActivity(intent);
            }
        });

        getShopRecommendList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shop_search:
                Intent intent = new Intent(ShopCategoryQueryActivity.this, ShopSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getShopRecommendList(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        // Every filter field is a fixed value, so every call sends the same request.
        params.put("categoryId","");
        params.put("name","");
        params.put("shopId","");
        params.put("showStatus","1");
        params.put("stringCategoryIds","");
        params.put("type","1");
        HttpManager.getInstance().SERVICE.getShopCategoryList(params).enqueue(new RequestCallback<HttpResult<ShopCategoryBean>>() {
            @Override
            public void onSuccess(HttpResult<ShopCategoryBean> result) {
                ShopCategoryBean shopCategoryBean = result.data;
                if(shopCategoryBean != null){
                    List<ShopCategoryBean.ListDTO> categoryBeanList = shopCategoryBean.getList();
                    // isRefresh stays false, so new entries are appended to whatever shopFirstList
                    // already holds.
                    if(isRefresh){
                        shopFirstList.clear();
                    }
                    if(categoryBeanList!= null && categoryBeanList.size()> 0){
                        shopFirstList.addAll(categoryBeanList);

                        // Resets every check so only index 0 is checked, matching the children
                        // loaded into the grid just below.
                        for(int i = 0;i < shopFirstList.size();i++){
                            if(i == 0){
                                shopFirstList.get(i).setChecked(true);
                            }else {
                                shopFirstList.get(i).setChecked(false);
                            }
                        }
                        // shopSecondList is not cleared here; on the single call from onCreate it
                        // starts empty, so it ends up holding exactly index 0's children.
                        if(shopFirstList.get(0).getKidFrontCategorySOs()!= null){
                            shopSecondList.addAll(shopFirstList.get(0).getKidFrontCategorySOs());
                        }

                    }
                    // Both adapters are notified even when the page came back empty, so they
                    // redraw from the lists' current contents.
                    shopCategoryFirstAdapter.notifyDataSetChanged();
                    shopCategorySecondAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
