/*
 * A full-screen popup that lists the play sources it is given and opens a chosen source's URL in
 * MyWebViewActivity. The constructor inflates the layout, sets the window properties and then
 * fills the list once in initView. When the list is empty, a no-data label is shown instead of the
 * list. onClick is registered only on the cancel label, and any click routed to it dismisses the
 * window.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.SourcePlayAdapter;
import com.galvenex.fangjilu.bean.FilmInfoBean;
import com.galvenex.fangjilu.ui.MyWebViewActivity;

import java.util.List;

public class PlaySourcePupupWindow extends PopupWindow implements View.OnClickListener
{
	private LayoutInflater mInflater;
	private View mContentView;
	Context mContext;
	private List<FilmInfoBean.PlayListDTO> list;
	
	/**
	 * list must be non-null, because initView reads its size during construction.
	 */
	public PlaySourcePupupWindow(final Context context, List<FilmInfoBean.PlayListDTO> list)
	{
		super(context);
		mContext = context;
		this.list = list;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = mInflater.inflate(R.layout.layout_popup_window_playsource, null);
		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setAnimationStyle(R.style.FUNPopupWindow);
		setBackgroundDrawable(new ColorDrawable());

		setFocusable(true);
		setOutsideTouchable(true);
		setTouchable(true);
		// Outside touches arrive as ACTION_OUTSIDE. Returning true consumes them before the
		// window's own handling, so a touch outside does not close the popup. Every other event
		// returns false and is handled as usual.
		setTouchInterceptor(new View.OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
				{
					return true;
				}
				return false;
			}
		});
		//初始化控件
		initView();
		initListener();
	}
	
	private void initView()
	{
		mContentView.findViewById(R.id.popup_window_playsource_tv_cancel).setOnClickListener(this);

		//为弹窗显示数据
		TextView nodata = mContentView.findViewById(R.id.nodata);
		RecyclerView recyclerView = mContentView.findViewById(R.id.rv_sourceplay_popwindow);
		// An empty list swaps the RecyclerView for the no-data label, and no adapter is attached
		// in that case.
		if(list.size()==0){
			nodata.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}else{
			nodata.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);

			SourcePlayAdapter sourcePlayAdapter = new SourcePlayAdapter(list);
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
			recyclerView.setAdapter(sourcePlayAdapter);

			sourcePlayAdapter.setOnItemClickListener(new SourcePlayAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					// position indexes the same list given to the adapter. Its URL is passed to
					// the web activity under the "url" extra.
					Log.i("sk",list.get(position).getUrl());
					Intent intent = new Intent();
					intent.setClass(mContext, MyWebViewActivity.class);
					intent.putExtra("url",list.get(position).getUrl());
					mContext.startActivity(intent);
				}
			});
		}
	}
	
	private void initListener()
	{
		
		
	}
	
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v)
	{
		// Both cases only break, so the dismiss below runs for the cancel label and for any other
		// view using this listener.
		switch (v.getId())
		{
			case R.id.popup_window_playsource_tv_cancel:

				break;

			default:
				break;
		}
		dismiss();

	}
	
	

	
}
