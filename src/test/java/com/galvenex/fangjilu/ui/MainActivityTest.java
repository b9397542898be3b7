package com.galvenex.fangjilu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        System.setProperty("fangjilu.base_url", "http://127.0.0.1:1/record/");
    }

    @Test
    public void firstRunShowsFourTabsAndTheAgreement() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabButtonGroup tabs = activity.findViewById(R.id.tab_group);
        assertEquals(4, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.tv_agree) != null) dialog = shown;
        }
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("1", SPFUtil.getStringValue("agreement"));
    }
}
