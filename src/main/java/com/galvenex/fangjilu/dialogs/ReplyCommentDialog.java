/*
 * The constructor inflates the layout once and wires the two buttons. onCreate then attaches that
 * view and makes the window a full-width strip pinned to the bottom with a transparent background.
 * The reply button only calls the listener and does not dismiss the dialog, so closing after a
 * reply is left to the listener. Cancel always dismisses.
 */
package com.galvenex.fangjilu.dialogs;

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

import com.galvenex.fangjilu.R;

/**
 * Bottom sheet offered on a comment: reply or cancel. What a reply does is up to the
 * ReplyClickListener.
 */
public class ReplyCommentDialog extends Dialog {
    private View customView;
    private ReplyClickListener replyClickListener;

    public ReplyCommentDialog(Context context) {
        super(context);
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_reply_comment_layout, null);
        customView.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set any time before the tap;
                // with none set, the tap does nothing.
                if (replyClickListener != null) {
                    replyClickListener.onReply();
                }
            }
        });
        customView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The edited params take effect only once they are written back here.
        dialogWindow.setAttributes(layoutParams);
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public interface ReplyClickListener {
        void onReply();
    }
}
