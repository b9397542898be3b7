/*
 * A filter panel popup, kept as one shared instance per activity. In it users pick 预售 or 现货, type
 * a price range and tick filter items loaded from the server. getShopFilter fetches the filter
 * groups and redraws their list. The price grid, the radio group and the reset paths all write the
 * isPreSale field. The confirm button posts the price text, isPreSale and the static
 * ShopFilterBaseAdapter.map as a FilterEvent on the default EventBus, then dismisses.
 * showFilterPopup toggles the window below an anchor view.
 */
package com.galvenex.fangjilu.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ShopFilterAdapter;
import com.galvenex.fangjilu.adapter.ShopFilterBaseAdapter;
import com.galvenex.fangjilu.bean.ShopFilterBean;
import com.galvenex.fangjilu.event.FilterEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PricePopup extends PopupWindow {
    private View contentView;
    private View goodsNoView;

    //价格部分控件
    private List<ShopFilterBean.ItemsDTO> pricedata = new ArrayList<>();
    private RecyclerView priceRecycle;
    private ShopFilterAdapter priceAdapter;

    //筛选部分控件
    private List<ShopFilterBean> shopFilterBeanList=new ArrayList<>();
    private RecyclerView filter;
    private ShopFilterBaseAdapter filterBaseAdapter;
    private RadioGroup radioGroup;
    private RadioButton pre_sold,now_sold;
    private TextView filterReset,filterSure;
    private EditText lowerPrice,higherPrice;


    private Context context;


    private String type;//0、1、2，决定请求参数
    private String itemName;//由类型0传参
    private String frontCategoryId;//由类型1，2传参
    private String isPreSale;//是否预售 1--是，0--否

    /**
     * The popup returned by getInstance. It holds views inflated from one activity.
     */
    private static PricePopup instance;

    /**
     * One popup at a time. Calls from the activity it was built for return it; a call from another
     * activity builds a new one on that activity, so no views of a finished activity are handed
     * out.
     */
    public static PricePopup getInstance(Activity activity){
        // A view's context is the activity whose inflater created it, so the comparison tells
        // whether the popup belongs to this activity. The check is repeated under the class lock,
        // so a thread that waited there reuses a popup just built by another thread.
        if(instance==null||instance.contentView.getContext()!=activity){
            synchronized (PricePopup.class){
                if(instance==null||instance.contentView.getContext()!=activity){
                    instance=new PricePopup(activity);
                }
            }
        }
        return instance;
    }

    //初始化
    private PricePopup(Activity activity) {
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup, null);
        goodsNoView = contentView.findViewById(R.id.popup_goods_noview);

        //根据布局写视图属性
        //价格部分
        ShopFilterBean.ItemsDTO presaleItem=new ShopFilterBean.ItemsDTO();
        presaleItem.setName("预售");
        ShopFilterBean.ItemsDTO spotItem=new ShopFilterBean.ItemsDTO();
        spotItem.setName("现货");
        // Two fixed choices. The click handler below compares names with the exact text "预售", so
        // these labels and that check must match.
        pricedata.clear();
        pricedata.add(presaleItem);
        pricedata.add(spotItem);
        priceRecycle = contentView.findViewById(R.id.recycle_price);
        priceAdapter = new ShopFilterAdapter(pricedata);
        // Three columns, so the two items fit on one row.
        priceRecycle.setLayoutManager(new GridLayoutManager(activity,3));
        priceRecycle.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                //切换当前项的选中状态
                pricedata.get(position).setChecked(!pricedata.get(position).getChecked());
                //选择对方后取消自己
                for(int i=0;i<pricedata.size();i++){
                    // Every other item is unchecked, so at most one price item is checked, and
                    // tapping the checked one leaves none checked. For example, with 预售 checked,
                    // tapping 现货 checks 现货, unchecks 预售 and sets isPreSale to "0".
                    if(i!=position){
                        pricedata.get(i).setChecked(false);
                    }
                }
                // Checking sets isPreSale: "1" for 预售, "0" otherwise. Unchecking clears it, as
                // nothing is chosen then.
                if(pricedata.get(position).getChecked()){
                    //选中了预售
                    if(pricedata.get(position).getName().equals("预售")){
                        isPreSale="1";
                    }else{
                        isPreSale="0";
                    }
                }else{
                    isPreSale="";
                }
                // Redraws the whole grid, since up to two items changed.
                priceAdapter.notifyDataSetChanged();
            }
        });

        //筛选部分
        filter = contentView.findViewById(R.id.recycle_filter);
        filter.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        // getShopFilter clears and refills this same list object instead of replacing it, then
        // notifies this adapter.
        filterBaseAdapter = new ShopFilterBaseAdapter(shopFilterBeanList, activity);
        filter.setAdapter(filterBaseAdapter);
        //价格输入控件
        radioGroup = contentView.findViewById(R.id.radioGroup);
        pre_sold = contentView.findViewById(R.id.pre_sold);
        now_sold = contentView.findViewById(R.id.now_sold);
        lowerPrice=contentView.findViewById(R.id.lower_price);
        higherPrice=contentView.findViewById(R.id.higher_price);
        filterReset=contentView.findViewById(R.id.filter_reset);
        filterSure=contentView.findViewById(R.id.filter_sure);

        //监听
        //点击透明处
        goodsNoView.setOnClickListener(new CancelOnClickListener());
        //关闭
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        PricePopup.this.dismiss();
                    }
                }
                // Returning true consumes every key event the content view receives, not only
                // Back.
                return true;
            }
        });

        //重置
        filterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowerPrice.setText("");
                higherPrice.setText("");
                // Price items are cleared only when a presale choice is recorded. This handler
                // leaves the radio group as it is.
                if(!TextUtils.isEmpty(isPreSale)){
                    for(int i=0;i<pricedata.size();i++){
                        pricedata.get(i).setChecked(false);
                    }
                    isPreSale="";
                    priceAdapter.notifyDataSetChanged();
                }
                // Each group's getItems() must be non-null here.
                for(int i=0;i<shopFilterBeanList.size();i++){
                    for(int j=0;j<shopFilterBeanList.get(i).getItems().size();j++){
                        shopFilterBeanList.get(i).getItems().get(j).setChecked(false);
                    }
                }
                // The map is static, so it is shared across all ShopFilterBaseAdapter instances.
                // Clearing it drops every filter selection sent with the next event.
                ShopFilterBaseAdapter.map.clear();
                filterBaseAdapter.notifyDataSetChanged();
            }
        });

        //确定
        filterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bounds are sent as trimmed text, possibly empty. No number parsing or
                // low/high ordering happens here.
                String low=lowerPrice.getText().toString().trim();
                // isPreSale in the event is null until a choice is first made, "" after an uncheck
                // or reset, and otherwise "1" or "0".
                String high=higherPrice.getText().toString().trim();

                //每一次改变筛选条件之后点击确定，就将最新的筛选条件通过eventbus往指定界面发送
                EventBus.getDefault().post(new FilterEvent(low,high,isPreSale,ShopFilterBaseAdapter.map));
                PricePopup.this.dismiss();
            }
        });


        //选择预售
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is the id of the newly checked button, and its text decides the presale
                // flag.
                RadioButton rb = contentView.findViewById(checkedId);
                // Only the exact text "预售" gives "1". Any other button text gives "0".
                if(rb.getText().equals("预售")){
                    isPreSale="1";
                }else{
                    isPreSale="0";
                }
            }
        });

        //设置外部属性
        setContentView(contentView);
        // Full size with a transparent background, so goodsNoView covers the area whose click
        // listener closes the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Outside touches do not dismiss. Closing goes through goodsNoView, Back, confirm or
        // showFilterPopup.
        setOutsideTouchable(false);
        update();
    }

    /**
     * Lets an activity forward key presses, and a Back key-down dismisses the popup. It returns
     * true for every key and action, so a caller that returns this value reports each key as
     * handled.
     */
    public boolean onKeyDown(Context context, int keyCode, KeyEvent event) {
        this.context=context;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                PricePopup.this.dismiss();
            }
        }
        return true;
    }


    public class CancelOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PricePopup.this.dismiss();
        }
    }

    //展示筛选框
    public void showFilterPopup(View view){
        // A call while the popup is showing closes it, so one anchor button can toggle the panel.
        if(!this.isShowing()){
            this.showAsDropDown(view);
        }else{
            this.dismiss();
        }
    }


    //获取筛选条件
    public void getShopFilter(String type,String name,String fcid){
        this.type=type;
        itemName=name;
        frontCategoryId=fcid;
        HashMap<String,Object> params=new HashMap<>();
        // type decides which id is sent. "1" or "2" sends frontCategoryId, "0" sends itemName, and
        // any other value sends neither, while itemType is always "1". For example,
        // getShopFilter("0", "x", null) sends itemName=x and itemType=1.
        if("1".equals(type)||"2".equals(type)){
            params.put("frontCategoryId",frontCategoryId);
        }
        if("0".equals(type)){
            params.put("itemName",itemName);
        }
        params.put("itemType","1");

        // The request runs asynchronously, and only onSuccess is overridden here, so this code
        // leaves the current list untouched when the request does not succeed.
        HttpManager.getInstance().SERVICE.getFilters(params).enqueue(new RequestCallback<HttpResult<List<ShopFilterBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ShopFilterBean>> result) {
                List<ShopFilterBean> data=result.data;
                // The list is cleared before the null check, so a null or empty result empties the
                // panel.
                shopFilterBeanList.clear();
                if(data!=null&&data.size()>0){
                    shopFilterBeanList.addAll(data);
                }
                filterBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the price text, the checked price item and radio button and every filter item, then
     * the shared map.
     */
    public void reset(){
        lowerPrice.setText("");
        higherPrice.setText("");
        if(!TextUtils.isEmpty(isPreSale)){
            // Unchecks the first checked child and stops. The cast requires every child of
            // radioGroup to be a RadioButton.
            for(int i=0;i<radioGroup.getChildCount();i++){
                RadioButton rb= (RadioButton) radioGroup.getChildAt(i);
                if(rb.isChecked()){
                    rb.setChecked(!rb.isChecked());
                    break;
                }
            }
            for(int i=0;i<pricedata.size();i++){
                pricedata.get(i).setChecked(false);
            }
            priceAdapter.notifyDataSetChanged();
           // isPreSale is cleared after the radio button is unchecked, so any value the radio
           // listener writes during that uncheck is overwritten.
           isPreSale="";
        }
        for(int i=0;i<shopFilterBeanList.size();i++){
            for(int j=0;j<shopFilterBeanList.get(i).getItems().size();j++){
                shopFilterBeanList.get(i).getItems().get(j).setChecked(false);
            }
        }
        filterBaseAdapter.notifyDataSetChanged();
        ShopFilterBaseAdapter.map.clear();
    }
}
