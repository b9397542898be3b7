package com.galvenex.fangjilu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstRunShowsFourTabsAndTheAgreement() {
        SPFUtil.saveStringValue("agreement", "");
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
