/*
 * Drives the ticket, order centre and order detail screens under Robolectric against the backend
 * that AppTestBase exposes. Each test builds an activity, waits for its asynchronous data to reach
 * the views, acts as a user would, then checks the started intent, the shown text or the rows the
 * backend stored. The ticket and detail tests log in before building their screen, while the order
 * centre test reads only the tab labels and title and does not log in.
 */
package com.galvenex.fangjilu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.NumberTicketsActivity;
import com.galvenex.fangjilu.ui.OrderCenterActivity;
import com.galvenex.fangjilu.ui.OrderDetailActivity;
import com.galvenex.fangjilu.utils.PKCS7EncryptUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderTest extends AppTestBase {

    @Test
    public void numberTicketsPageAndOpenTheirDetail() {
        // Logging in comes before the activity is built, so the list it loads in setup belongs to
        // this user.
        logIn("13800000001");
        NumberTicketsActivity tickets = Robolectric.buildActivity(NumberTicketsActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.ticket_recycler_view);
        // Ten rows make a full first page and one load-more brings the count to 11, so this user
        // has eleven tickets in the test data.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) tickets.findViewById(R.id.ticket_refresh_layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Position 0 maps to ticket id 1011 in this data, and the click starts a web screen that
        // carries that id in its url extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(tickets).getNextStartedActivity();
        assertEquals("https://app.ticketsite.example/#/pages/tickets/detail?id=1011", web.getStringExtra("url"));
    }

    @Test
    public void orderCentreShowsItsTwoTabs() {
        // No load is awaited here, because the tab count, the second tab's label and the title are
        // all present once setup returns.
        OrderCenterActivity centre = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("商城订单", tabs.getTabAt(1).getText().toString());
        assertEquals("订单中心", ((TextView) centre.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void orderDetailShowsTheTicketsCode() {
        logIn("13800000001");
        // The detail screen reads its ticket from the codeData extra as a
        // PKCS7EncryptUtils-encoded JSON string, so the test encodes one with the same utility.
        String ticket = PKCS7EncryptUtils.encode("{\"id\":\"1001\",\"name\":\"2D观影兑换券\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("codeData", ticket);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Opening the code shows a PopupWindow, and Robolectric's shadow application returns the
        // latest one shown. The title arrives later, hence the wait, and by then the QR image must
        // hold a drawable.
        detail.findViewById(R.id.tv_open_qrcode).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> "2D观影兑换券".equals(((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(((ImageView) popup.getContentView().findViewById(R.id.iv_qr_code)).getDrawable() != null);
        // Showing the code stores a barcode row, and the first row of the barcodes table must
        // reference ticket 1001, the id inside the encoded JSON.
        JsonObject code = backend.table("barcodes").get(0);
        assertEquals("1001", code.get("ticketId").getAsString());
    }
}
