/*
 * A full-screen popup offering publish choices. Tapping the video or film entry opens
 * PublishActivity, tapping the log entry opens ReleasePostActivity, and back or cancel just close
 * it; each of these also dismisses the window. The constructor inflates the layout, sets the
 * window flags and the outside-touch interceptor, then wires the five clicks in initView.
 * getBackgroundRes gives callers the ll_background view.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.PublishActivity;
import com.galvenex.fangjilu.ui.ReleasePostActivity;

public class PublishPupupWindow extends PopupWindow implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;

    OnVideoChoseListener listener;

    public PublishPupupWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.layout_popup_window_publish, null);
        //布局延伸到状态栏下方
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.FUNPopupWindow);
        setBackgroundDrawable(new ColorDrawable());

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes the outside touch before the window's own
        // handling, so it does not close the popup. Other events go on as usual.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        //初始化控件
        initView();
        initListener();
    }

    /**
     * Looked up on each call rather than cached, and it returns null if the layout has no view
     * with that id.
     */
    public View getBackgroundRes() {


        return mContentView.findViewById(R.id.ll_background);
    }

    private void initView() {
        // All five views share this onClick, and the switch tells them apart by id.
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_video).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_log).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_film).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_back).setOnClickListener(this);
    }

    private void initListener() {
    }

    public void setOnVideoClickListener(OnVideoChoseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        // ll_back falls through to tv_cancel, and every listed branch dismisses. Views with other
        // ids reach default and leave the window open.
        switch (v.getId()) {
            //返回和取消
            case R.id.ll_back:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_video:
                //点击发布视频
                mContext.startActivity(new Intent(mContext, PublishActivity.class));
                dismiss();
                break;
            case R.id.ll_log:
                //点击图文
                mContext.startActivity(new Intent(mContext, ReleasePostActivity.class));
                dismiss();
                break;
            case R.id.ll_film:
                //点击发布电影
                mContext.startActivity(new Intent(mContext, PublishActivity.class));
                dismiss();
                break;
            default:
                break;
        }

    }


    public interface OnVideoChoseListener {
        public void onClick();
    }


}
