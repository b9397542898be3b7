/*
 * Shows a full-screen popup that lists the caller's strings in a two-column grid under the title
 * "城市". Tapping an item posts a SelEvent2 carrying that string on the default EventBus and closes
 * the popup. The cancel and back views only close it. Outside touches are consumed by the
 * interceptor, so those two views and a pick are the ways this code closes the popup.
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
import com.galvenex.fangjilu.adapter.FilmSelect2Adapter;
import com.galvenex.fangjilu.event.SelEvent2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuPupupWindow extends PopupWindow implements View.OnClickListener{

    private View mContentView;
    Context mContext;
    private LayoutInflater mInflater;
    private RecyclerView rvList;
    private TextView title;
    private FilmSelect2Adapter adapter;
    List<String> datas;

    public MenuPupupWindow(Context context, List<String> datas) {
        super(context);
        this.mContext = context;
        // The caller's list is stored by reference, handed to the adapter and read again on each
        // click. A position therefore indexes into whatever the list holds at tap time.
        this.datas = datas;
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
                // Consuming ACTION_OUTSIDE here keeps it from reaching the popup's own
                // outside-touch handling; everything else is passed on.
                if(event.getAction() == event.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        // initView reads both datas and mContentView, so it must run after both are assigned
        // above.
        initView();
        initListener();
    }

    private void  initView(){
       mContentView.findViewById(R.id.ll_cancel).setOnClickListener(this);
       mContentView.findViewById(R.id.ll_back).setOnClickListener(this);
        title = mContentView.findViewById(R.id.iv_title);
        title.setText("城市");

        rvList = mContentView.findViewById(R.id.rv_list);
        GridLayoutManager manager =new GridLayoutManager(mContext,2);
        rvList.setLayoutManager(manager);
        adapter =new FilmSelect2Adapter(datas);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new FilmSelect2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's position indexes datas directly. For example, tapping the third
                // cell posts datas.get(2) and then closes the popup.
                EventBus.getDefault().post(new SelEvent2(datas.get(position)));
                dismiss();
            }
        });
    }

    private void  initListener(){

    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
      // Both ids do the same thing and only close the popup. Any other id is ignored.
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
