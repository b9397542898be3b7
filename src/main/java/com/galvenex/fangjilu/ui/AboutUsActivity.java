/*
 * Shows the About screen: the installed version name and a line of agreement text. Two spans in
 * that text each open a document in MyWebViewActivity, passing a title and a url as extras.
 * onCreate builds a SpannableStringBuilder, marks the two ranges with ClickableSpans, and turns on
 * LinkMovementMethod so taps reach them.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.topBar.setTitle("关于我们");

        // getVersion returns an empty string if the package lookup fails, so the label then reads
        // only "v ".
        binding.tvVersion.setText("v " + getVersion());

        //富文本设置点击事件
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("《用户注册服务协议》与《隐私协议隐私条款》");

        //sp01  点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Clearing the highlight color removes the tap background that LinkMovementMethod
                // would otherwise paint over the span.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
                Intent intent = new Intent(AboutUsActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "https://docs.example/protocol/#/pages/service/service");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 1, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //sp02 点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
                Intent intent = new Intent(AboutUsActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://docs.example/protocol/#/pages/privacy/privacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPorto.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, and the
        // two links would do nothing.
        binding.tvPorto.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPorto.setText(spannable);

    }

    public String getVersion() {
        String verName = "";
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            verName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }
}
