/*
 * Builds the agreement sentence in the constructor as a SpannableStringBuilder. The two bracketed
 * document titles become LinkSpans that open MyWebViewActivity with that document's title and URL.
 * LinkMovementMethod is set so the TextView passes taps to those spans, and each span restyles its
 * own text. The agree and cancel handlers are attached last, on the same binding.
 */
package com.galvenex.fangjilu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.DialogServiceAgreementLayoutBinding;
import com.galvenex.fangjilu.http.Constants;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.utils.SPFUtil;

/**
 * First-run agreement dialog. Agreeing stores "agreement"="1" and dismisses it; refusing only
 * reports to the OnCancelListener. Back and outside taps do not close it.
 */
public class ServiceAgreementDialog extends Dialog {
    private DialogServiceAgreementLayoutBinding binding;
    private OnCancelListener onCancelListener;
    /**
     * Kept so the spans can start activities and resolve the link colour after construction.
     */
    private Context context;

    public ServiceAgreementDialog(Context context) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_service_agreement_layout, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);

        String service = "《用户服务协议》";
        String privacy = "《隐私协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎使用！请你在使用前仔细阅读" + service + "和" + privacy + "，了解我们如何收集、使用和保护你的个人信息。点击“同意”即表示你已阅读并同意上述协议。");
        // indexOf finds the first occurrence, and each title appears once in the sentence. If a
        // title were removed from the text, indexOf would return -1 and setSpan would throw.
        int start = builder.toString().indexOf(service);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        builder.setSpan(new LinkSpan(Constants.SERVICE_AGREEMENT, "服务协议"), start, start + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.toString().indexOf(privacy);
        builder.setSpan(new LinkSpan(Constants.PRIVACY_AGREEMENT, "隐私协议"), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(builder);
        // Without this movement method, taps would not reach the ClickableSpans.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPFUtil.saveStringValue("agreement", "1");
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing does not dismiss the dialog, and with no listener the button does
                // nothing.
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private class LinkSpan extends android.text.style.ClickableSpan {
        private String url;
        private String title;

        LinkSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The web page gets the link's display title under "title" and its address under
            // "url".
            Intent intent = new Intent(context, MyWebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look: links take the main colour and lose the underline.
            ds.setColor(ContextCompat.getColor(context, R.color.main));
            ds.setUnderlineText(false);
        }
    }
}
