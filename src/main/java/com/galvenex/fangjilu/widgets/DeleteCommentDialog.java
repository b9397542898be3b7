/*
 * Shows a bottom-anchored dialog that asks whether to delete one comment. The constructor inflates
 * the layout and wires its two buttons, and onCreate installs that view and stretches the window
 * to full width at the bottom of the screen. The delete button sends a request with action code 5
 * for the stored comment id. On success it shows the server's message, posts a ZanEvent on the
 * default EventBus and closes itself. The cancel button only dismisses.
 */
package com.galvenex.fangjilu.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.event.ZanEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeleteCommentDialog extends Dialog {
    private Button delete, cancel;
    private View customView;
    Context context;
    private String commentId;

    public DeleteCommentDialog(Context context, String commentId) {
        super(context);
        this.context = context;
        this.commentId = commentId;

        // Views are inflated and looked up in the constructor, before onCreate, so both click
        // listeners exist as soon as the dialog is built; onCreate later only attaches this same
        // view.
        customView = LayoutInflater.from(context).inflate(R.layout.qr_two_dimension_code, null);
        delete = customView.findViewById(R.id.delete);
        cancel = customView.findViewById(R.id.cancel);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the constructor parameter captured by the anonymous class, which holds the
                // same id as the commentId field.
                commentOper(commentId);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the window tweaks below, which size the window to the
        // full width at the bottom and let the layout's own background show through the
        // transparent window background.
        setContentView(customView);

        //获取对话框的Window
        final Window dialogWindow = getWindow();
        // 设置 Dialog 从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams dialog_layoutParams = dialogWindow.getAttributes();
        // 设置窗口高度为包裹内容
        dialog_layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口宽度为充满全屏
        dialog_layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗体

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width and height edits on the params object only take effect once they are applied
        // back to the window here.
        dialogWindow.setAttributes(dialog_layoutParams);
    }

    /**
     * 操作评论
     */
    private void commentOper(String id) {
        // The request body is a map of action code 5 plus the comment id. The loading dialog is
        // shown before the call is queued.
        Map<String, Object> map = new HashMap<>();
        map.put("action", 5);
        map.put("commentId", id);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.commentOper(map).enqueue(new RequestCallback<HttpResult>() {
            // Only onSuccess is overridden, so failures go to RequestCallback's own handling and
            // the dialog stays open, because dismiss is called only here.
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtil.showMsg(result.message);
                EventBus.getDefault().post(new ZanEvent());
                // The event is posted before the dialog closes, so subscribers see ZanEvent while
                // the dialog is still showing.
                DeleteCommentDialog.this.dismiss();
            }
        });
    }
}
