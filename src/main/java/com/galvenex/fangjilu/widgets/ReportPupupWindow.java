/*
 * Shows a full-screen action menu with blacklist, favourites, report, delete and back entries. The
 * constructor stores the user id, the post id (kept as reportId) and a show type. initView then
 * wires every entry to onClick and chooses which entries are visible from the type and the
 * logged-in user. onClick runs the chosen action and always dismisses the popup. Delete and
 * blacklist go on to make asynchronous requests, whose success callbacks post a BackEvent or
 * notify the OnBlackListener.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.event.BackEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.FavouriteActivity;
import com.galvenex.fangjilu.ui.PostReportActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ReportPupupWindow extends PopupWindow implements View.OnClickListener {

    Context mContext;

    private View mContentView;

    private LayoutInflater mInflater;

    /**
     * Id of the user the menu acts on. It is sent when blacklisting, passed to the report screen
     * and compared with the logged-in user in initView.
     */
    private String userId;

    /**
     * Holds the postId constructor argument. It is used as the postId to delete and as the
     * reportId extra.
     */
    private String reportId;

    /**
     * Show type from the constructor. The values 0, 1 and 2 each select a set of visible entries
     * in initView, and the value is also forwarded to the report screen.
     */
    private int type;

    public ReportPupupWindow(Context context, String userId, String postId, int showType) {

        super(context);
        mContext = context;
        this.userId = userId;
        this.type = showType;
        this.reportId = postId;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //获取布局加载器

        mContentView = mInflater.inflate(R.layout.layout_popup_window_report, null);
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(mContentView);                                       //设置弹窗内容视图
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);                      //设置弹窗宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);                     //设置弹窗高
        setAnimationStyle(R.style.FUNPopupWindow);                          //设置动画
        setBackgroundDrawable(new ColorDrawable());                         //设置背景
        setFocusable(true);                                                 //设置弹窗可获取焦点
        setOutsideTouchable(true);                                          //设置非PopupWindow区域可触摸
        setTouchable(true);                                                 //设置可触摸

        // Returning true for ACTION_OUTSIDE consumes outside touches, so they do not dismiss the
        // popup. All other events fall through.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        initView();
        initListener();

    }

    private void initListener() {

    }

    private void initView() {
        LinearLayout addBlackList = mContentView.findViewById(R.id.ll_black_list);
        LinearLayout storage = mContentView.findViewById(R.id.ll_stroage);
        LinearLayout report = mContentView.findViewById(R.id.ll_report);
        LinearLayout delete = mContentView.findViewById(R.id.ll_delete);
        LinearLayout back = mContentView.findViewById(R.id.ll_back);

        addBlackList.setOnClickListener(this);
        storage.setOnClickListener(this);
        report.setOnClickListener(this);
        back.setOnClickListener(this);
        delete.setOnClickListener(this);

        // Type 0 shows report and blacklist, and shows delete only when userId matches the
        // logged-in user. Type 1 shows only blacklist of the three, and type 2 shows only report.
        // Any other type keeps the layout's own visibility, and favourites and back are never
        // changed here.
        if (type == 0) {
            String loginUserId = SPFUtil.getStringValue("userId");
            // userId must be non-null for type 0, since equals is called on it. The logged-in id
            // comes from SPFUtil under the key "userId".
            if (userId.equals(loginUserId)) {
                report.setVisibility(View.VISIBLE);
                addBlackList.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
            } else {
                report.setVisibility(View.VISIBLE);
                addBlackList.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            delete.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            addBlackList.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            delete.setVisibility(View.GONE);
            report.setVisibility(View.VISIBLE);
            addBlackList.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Whatever entry was tapped, the dismiss after the switch closes the popup at once, before
        // any delete or blacklist request has replied.
        switch (v.getId()) {
            case R.id.ll_black_list:
                addBlack();
                break;
            case R.id.ll_stroage:
                mContext.startActivity(new Intent(mContext, FavouriteActivity.class));
                break;
            case R.id.ll_report:
                Intent intent = new Intent(mContext, PostReportActivity.class);
                // Unlike the favourites launch, this intent sets FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", type);
                intent.putExtra("reportId", reportId);
                intent.putExtra("userId", userId);
                mContext.startActivity(intent);
                break;
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.ll_delete:
                deleteDynamic();
                break;
        }
        dismiss();
    }

    private void deleteDynamic() {
        HashMap<String, Object> params = new HashMap<>();
        // Action code 5 is sent with the post id through the generic oper call.
        params.put("action", 5);
        params.put("postId", reportId);

        HttpManager.getInstance().SERVICE.oper(params).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // On success a BackEvent is posted on the default EventBus for any subscriber. On
                // failure only RequestCallback's default handling runs.
                EventBus.getDefault().post(new BackEvent());
                dismiss();
            }
        });
    }

    private void addBlack() {
        // The confirmation dialog is built on mContext, so it still shows after onClick has
        // dismissed this popup.
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("你确定拉黑该用户吗？");
        // The positive button carries the 取消 label and only dismisses. The request is sent from
        // the negative button labelled 确定.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", userId);

                HttpManager.getInstance().SERVICE.blackList(params).enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The listener is optional. When set, it is told before the server message
                        // is shown as a toast.
                        if (blackListener != null)
                            blackListener.blacked();
                        ToastUtil.showMsg(result.message);
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<HttpResult> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });

            }
        });

        builder.create().show();

    }

    /**
     * Callback for callers that react after a user has been blacklisted successfully. Register it
     * with setOnBlackListener.
     */
    public interface OnBlackListener {
        void blacked();
    }

    private OnBlackListener blackListener;


    public void setOnBlackListener(OnBlackListener listener) {
        this.blackListener = listener;
    }

}
