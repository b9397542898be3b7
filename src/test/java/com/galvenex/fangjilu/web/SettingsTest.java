/*
 * Walks the links on the settings and about screens. Each click's started Intent is taken from the
 * clicked activity's shadow, the target activity is built from it, and the test checks what that
 * activity shows or loads. loadedUrl is the shared step for web pages: it also checks that the
 * page title equals the Intent's title extra. The about screen's two agreement links are tested
 * through their ClickableSpans rather than by touch.
 */
package com.galvenex.fangjilu.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.AboutUsActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SettingActivity;
import com.galvenex.fangjilu.utils.DensityUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestBase {

    /** Opens the web page the intent asks for and returns the URL it loaded. */
    private static String loadedUrl(Intent intent) {
        assertEquals(MyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("title"), ((TextView) page.findViewById(R.id.title)).getText().toString());
        // For a URL without a query, the web activity appends ?statusBarHeight=<px> for this
        // device. Removing exactly that suffix leaves the URL the caller passed. A URL that
        // already has a query gets &statusBarHeight instead (see WebViewTest), and this replace
        // would leave that in place.
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()
                .replace("?statusBarHeight=" + DensityUtil.getStatusBarHeight(page), "");
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void settingsOpenTheAgreementsAndAbout() {
        logIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关于账户", title(settings));
        settings.findViewById(R.id.rl_privacy).performClick();
        assertEquals("https://app.vendor.example/protocol/#/pages/privacy/privacy",
                loadedUrl(shadowOf(settings).getNextStartedActivity()));
        settings.findViewById(R.id.rl_user_agreement).performClick();
        assertEquals("https://app.vendor.example/protocol/#/pages/service/service",
                loadedUrl(shadowOf(settings).getNextStartedActivity()));

        settings.findViewById(R.id.rl_about_us).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("关于我们", title(aboutUs));
        assertEquals("v 1.0.0", ((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString());

        // Each agreement title in the text is a link to its page.
        TextView links = aboutUs.findViewById(R.id.tv_porto);
        Spanned text = (Spanned) links.getText();
        // The assertions assume spans[0] covers the service agreement title and spans[1] the
        // privacy title.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("用户注册服务协议", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("隐私协议隐私条款", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // onClick is called directly with the TextView, which is what a tap on the span would do,
        // so no touch event is needed.
        spans[0].onClick(links);
        // These span links use a different host from the settings rows, so the two pairs of
        // agreement URLs are asserted separately.
        assertEquals("https://docs.example/protocol/#/pages/service/service",
                loadedUrl(shadowOf(aboutUs).getNextStartedActivity()));
        spans[1].onClick(links);
        assertEquals("https://docs.example/protocol/#/pages/privacy/privacy",
                loadedUrl(shadowOf(aboutUs).getNextStartedActivity()));
    }
}
