/*
 * Shows a full-screen filter popup that displays one of six option lists from a ConditionBean in a
 * two-column grid and reports the chosen option. The constructor reads the six lists and builds
 * the grid over shownItems. setType then picks a list by key, sets the title and refills
 * shownItems in place, so the adapter, which holds that same list object, redraws. Tapping a cell
 * posts a SelEvent with the current key and the cell's label and code on the default EventBus,
 * then closes the popup. If setType was never called, the posted key is null.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FilmSelectAdapter;
import com.galvenex.fangjilu.bean.ConditionBean;
import com.galvenex.fangjilu.event.SelEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuPupupWindow2 extends PopupWindow implements View.OnClickListener{

    private View mContentView;
    Context mContext;
    private LayoutInflater mInflater;

    public MenuPupupWindow2(Context context,ConditionBean bean) {
        super(context);
        this.mContext = context;
        this.bean = bean;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.layout_popup_window_menu, null);

        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //设置View
        setContentView(mContentView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画
        setAnimationStyle(R.style.FUNPopupWindow);
        //设置背景
        setBackgroundDrawable(new ColorDrawable());
        //设置可获取焦点
        setFocusable(true);
        //设置外部可触
        setOutsideTouchable(true);
        //设置可触
        setTouchable(true);
        // 拦截窗口外部的触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == event.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        // Lists are read from the bean once, here. setType copies their items into shownItems, so
        // each list must be non-null for the key that uses it.
        canPlay = bean.getCanPlay();
        sortType = bean.getSortType();
        catgory = bean.getCatgory();
        area = bean.getArea();
        years = bean.getYears();
        tags = bean.getTags();

        // shownItems is a field initializer, which runs before this constructor body, so it
        // already exists when initView hands it to the adapter.
        initView();
        initListener();
    }
    private TextView title;
    private RecyclerView rvList;
    private FilmSelectAdapter adapter;
    ConditionBean bean;
    private List<ConditionBean.CodeDTO> canPlay ;
    private List<ConditionBean.CodeDTO> sortType ;
    private List<ConditionBean.CodeDTO> catgory ;
    private List<ConditionBean.CodeDTO> area;
    List<String>  datas = new ArrayList<>();
    /**
     * The one list the adapter draws from. It is cleared and refilled, never reassigned, so the
     * adapter's reference always points at the current items.
     */
    private List<ConditionBean.CodeDTO> shownItems = new ArrayList<>();
    private List<ConditionBean.CodeDTO> years;
    private List<ConditionBean.CodeDTO> tags;
    /**
     * Key of the list currently shown, sent as the first field of every SelEvent.
     */
    private String  type;
    /**
     * Needs initView to have run, because title and adapter are used. The key must be non-null,
     * since a switch on a null String throws NullPointerException. Example: setType("area") sets
     * the title to 地区, copies the area items into shownItems and redraws the grid.
     */
    public    void  setType(String type){
        this.type = type;
        // Clearing first makes each call replace the shown items rather than append to them. For
        // example, calling with "canPlay" and then "years" leaves only the years items.
        shownItems.clear();
        switch (type){
            case "canPlay":
                title.setText("可播放");
                shownItems.addAll(canPlay);
                adapter.notifyDataSetChanged();
             break;
             case "sortType":
                 title.setText("排序");
                 shownItems.addAll(sortType);
                 adapter.notifyDataSetChanged();
                break;
            case "catgory":
                title.setText("类型");
                shownItems.addAll(catgory);
                adapter.notifyDataSetChanged();
                break;
            case "area":
                title.setText("地区");
                shownItems.addAll(area);
                adapter.notifyDataSetChanged();
                break;
            case "years":
                title.setText("年代");
                shownItems.addAll(years);
                adapter.notifyDataSetChanged();
                break;
            case "tags":
                title.setText("特色");
                shownItems.addAll(tags);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void  initView(){
       mContentView.findViewById(R.id.ll_cancel).setOnClickListener(this);
       mContentView.findViewById(R.id.ll_back).setOnClickListener(this);
        title = mContentView.findViewById(R.id.iv_title);

        rvList = mContentView.findViewById(R.id.rv_list);
        GridLayoutManager manager =new GridLayoutManager(mContext,2);
        rvList.setLayoutManager(manager);
        adapter =new FilmSelectAdapter(shownItems);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new FilmSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Label and code are read from shownItems at the tapped position, so they come
                // from the list chosen by the last setType call.
                EventBus.getDefault().post(new SelEvent(type,shownItems.get(position).getLabel(),shownItems.get(position).getCode()));
                dismiss();
            }
        });
    }

    private void  initListener(){

    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
      // Both ids only close the popup. Any other id is ignored.
      switch (view.getId()){
          case R.id.ll_cancel:
              dismiss();
              break;
          case R.id.ll_back:
              dismiss();
              break;
      }
    }

}
