/*
 * Shows a full-screen settings menu as a popup. The constructor inflates the layout, configures
 * the popup window, fills in the cache size and registers this object as the click listener of
 * every row. onClick routes each row to one of these: starting an activity, clearing the cache,
 * opening the dialer, showing a logout confirmation, or calling the scan callback. It then
 * dismisses the popup whichever view was clicked. Scanning is handed to the ClickScanListener
 * supplied by the caller.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.event.LogoutEvent;
import com.galvenex.fangjilu.ui.AboutUsActivity;
import com.galvenex.fangjilu.ui.BlackListActivity;
import com.galvenex.fangjilu.ui.DraftBoxActivity;
import com.galvenex.fangjilu.ui.FavouriteActivity;
import com.galvenex.fangjilu.ui.MyCouponActivity;
import com.galvenex.fangjilu.ui.PointMappingListActivity;
import com.galvenex.fangjilu.ui.SettingActivity;
import com.galvenex.fangjilu.utils.CacheUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class FUNPupupWindow extends PopupWindow implements View.OnClickListener{

    private View mContentView;
    Context mContext;
    private LayoutInflater mInflater;

    public ClickScanListener getClickScanListener() {
        return clickScanListener;
    }

    public void setClickScanListener(ClickScanListener clickScanListener) {
        this.clickScanListener = clickScanListener;
    }

    /**
     * Optional. When it is null, a permitted scan click only closes the popup.
     */
    private ClickScanListener clickScanListener;
    public FUNPupupWindow(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.layout_popup_window, null);

        // Lays the content out as if the system bars were stable, so it does not shift when they
        // show or hide.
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
                // ACTION_OUTSIDE is consumed by returning true, so it never reaches the popup's
                // own outside-touch handling. Every other event returns false and is dispatched as
                // usual.
                if(event.getAction() == event.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        // initView looks up rows inside mContentView, so it must run after the inflate and
        // setContentView above.
        initView();
        initListener();
    }

    private void initView(){
        TextView  tv_cache=mContentView.findViewById(R.id.tv_cache);
        // getTotalCacheSize may throw. The exception is only printed, and the label keeps whatever
        // text the layout gave it.
        try {
            tv_cache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout  rl_check=mContentView.findViewById(R.id.rl_check);
        rl_check.setOnClickListener(this);

        mContentView.findViewById(R.id.iv_close).setOnClickListener(this);

        mContentView.findViewById(R.id.ll_back).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_coupon).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_favourite).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_about_us).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_cache).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_unregister).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_drafts).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_logout).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_black_list).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_service).setOnClickListener(this);

        mContentView.findViewById(R.id.rl_icon_pointmapping).setOnClickListener(this);
    }

    private void  initListener(){

    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // An id matching no case still falls through to the dismiss after the switch.
        switch (v.getId()){
            case R.id.iv_close:
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.rl_about_us:
                mContext.startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rl_cache:
                CacheUtils.clearAllCache(mContext);
                ToastUtil.showMsg("清理缓存成功");
                break;
            case R.id.rl_unregister:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.rl_favourite:
                mContext.startActivity(new Intent(mContext, FavouriteActivity.class));
                break;
            case R.id.rl_drafts:
                mContext.startActivity(new Intent(mContext, DraftBoxActivity.class));
                break;
            case R.id.rl_coupon:
                mContext.startActivity(new Intent(mContext, MyCouponActivity.class));
                break;
            case R.id.rl_icon_pointmapping:
                mContext.startActivity(new Intent(mContext, PointMappingListActivity.class));
                break;
            case R.id.rl_black_list:
                mContext.startActivity(new Intent(mContext, BlackListActivity.class));
                break;
            case R.id.rl_service:
                // ACTION_DIAL only opens the dialer with the fixed service number filled in; the
                // user still has to press call, so no call permission is involved.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:010-55501234"));
                mContext.startActivity(intent);
                break;
            case R.id.rl_check:
                // Only an account whose merchant flag equals 1 may start a scan. getUserBean must
                // return a bean here, or this line throws.
                if (SPFUtil.getInstance().getUserBean().getMerchant()==1){
                    if (clickScanListener!=null){
                        clickScanListener.startScan();
                    }
                }else {
                    ToastUtil.showMsg("当前账户没有核销权限");
                }
                break;
        }
        // Runs after every branch, including logout, so the confirmation dialog is left showing on
        // its own after the popup closes.
        dismiss();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The dialog is built on mContext, so that context must be one that can host an appcompat
        // dialog window.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 设置对话框消息
        builder.setMessage("你确定退出吗？");
// 添加选择按钮并注册监听
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // This button carries the confirm action. It overwrites the three stored login keys with
        // empty strings and only then posts LogoutEvent, so subscribers run after the values are
        // already cleared.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPFUtil.saveStringValue("userId", "");
                SPFUtil.saveStringValue("loginInfo", "");
                SPFUtil.saveStringValue("phone", "");
                EventBus.getDefault().post(new LogoutEvent());
            }
        });
// 创建对话框并显示
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Implemented by the host to start a scan when a merchant taps the check row.
     */
    public interface ClickScanListener{
        void startScan();
    }
}
