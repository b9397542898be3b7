/*
 * Checks the membership screens: the non-member page, the member home with its three ViewPager
 * tabs, the pay screen, and a member home that is rebuilt. Each test logs in as a different user,
 * and that user's data decides which page applies and what it shows. vipOrders narrows the orders
 * table to type "vip", so pay attempts can be counted and read in the order they were made. No
 * payment here completes: each attempt must leave its order at status 0, keep the pay screen open
 * and leave the user's vipExpTime null.
 */
package com.galvenex.fangjilu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.VipCouponShortAdapter;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.NumberTicketsActivity;
import com.galvenex.fangjilu.ui.UnVipActivity;
import com.galvenex.fangjilu.ui.VipActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class VipTest extends AppTestBase {

    static List<JsonObject> vipOrders() {
        List<JsonObject> orders = backend.table("orders");
        // Every orders row must carry a type field for getAsString. The kept rows stay in table
        // order, so index 0 is the first vip order.
        orders.removeIf(o -> !"vip".equals(o.get("type").getAsString()));
        return orders;
    }

    @Test
    public void nonMemberPageShowsInfoAndBenefits() {
        logIn("13800000002");
        UnVipActivity page = Robolectric.buildActivity(UnVipActivity.class).setup().get();
        RecyclerView benefits = page.findViewById(R.id.vip_interests);
        // The wait covers both the benefit count and the nickname, so neither assertion runs ahead
        // of its data.
        waitFor(() -> benefits.getAdapter().getItemCount() == 4 && text(page, R.id.vip_nickname).equals("苏晚晴"));
        assertEquals("会员已过期", text(page, R.id.vip_cardinfo));
        // Each entry point starts a different screen. getNextStartedActivity is read once per
        // click, so each intent is checked against the click that started it.
        page.findViewById(R.id.vip_gift_ll).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // backend.url builds the intro page's full address from the test backend's base.
        assertEquals(backend.url("/files/page/vip-intro.html"), web.getStringExtra("url"));
        page.findViewById(R.id.vip_nubticket_ll).performClick();
        assertEquals(NumberTicketsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.vip_to_pay).performClick();
        assertEquals(VipPayActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberHomeShowsItsThreeTabs() {
        logIn("13800000001");
        VipActivity home = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The expiry text appearing is the sign that the member info has loaded.
        waitFor(() -> text(home, R.id.vip_cardinfo).equals("2099-12-31到期"));
        ((ViewPager) home.findViewById(R.id.vp_main)).setCurrentItem(2);
        RecyclerView[] tabs = new RecyclerView[3];
        waitFor(() -> {
            // Every poll fetches all three pages again, because they may appear at different
            // times. The expected counts are 6, 3 and 3.
            for (int i = 0; i < 3; i++) tabs[i] = CouponTest.page(home, R.id.vp_main, i, R.id.recycler_view);
            return tabs[2] != null && tabs[0].getAdapter().getItemCount() == 6
                    && tabs[1].getAdapter().getItemCount() == 3 && tabs[2].getAdapter().getItemCount() == 3;
        });
        settle(100);
        assertEquals("星际信使 IMAX 观影团", ((TextView) tabs[1].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Row 1 of the coupon tab starts with the receive label. After the click the row must be
        // bound again with the use label.
        TextView receive = tabs[2].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip_coupon_bt);
        assertEquals("立即领取", receive.getText().toString());
        receive.performClick();
        waitFor(() -> "去使用".equals(((TextView) tabs[2].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip_coupon_bt)).getText().toString()));
    }

    @Test
    public void buyingVipEndsUnpaid() {
        // This user has no membership. The default plan's price shows 15.0 before any choice is
        // made.
        logIn("13800000004");
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        RecyclerView plans = pay.findViewById(R.id.vip_plans);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        assertEquals("15.0", text(pay, R.id.vip_price));
        pay.findViewById(R.id.vip_confirm_pay).performClick();
        // Paying is refused until the agreement is ticked, and after a 300 settle there is still
        // no vip order, so no order request went out.
        assertEquals("请阅读并同意会员协议内容", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(0, vipOrders().size());

        pay.findViewById(R.id.vip_agreement_rl).performClick();
        // The plan at position 2 is scrolled into view first so that its view holder exists, and
        // picking it changes the price to 148.0.
        plans.scrollToPosition(2);
        settle(100);
        plans.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("148.0", text(pay, R.id.vip_price));
        pay.findViewById(R.id.vip_confirm_pay).performClick();
        // Paying with the default channel ends in a user-cancel toast. The first vip order stays
        // with itemId "vip-year" and status 0.
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("vip-year", vipOrders().get(0).get("itemId").getAsString());
        assertEquals(0, vipOrders().get(0).get("status").getAsInt());

        // After switching to WeChat Pay, the second order records payChannel "0", and the attempt
        // ends in a toast saying WeChat Pay could not be started.
        pay.findViewById(R.id.vip_pay_wechatpay).performClick();
        pay.findViewById(R.id.vip_confirm_pay).performClick();
        waitFor(() -> "无法调起微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", vipOrders().get(1).get("payChannel").getAsString());
        assertEquals(0, vipOrders().get(1).get("status").getAsInt());
        // Neither failed attempt finishes the screen, starts another screen or sets the user's
        // vipExpTime.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(backend.find("users", "4").get("vipExpTime").isJsonNull());
    }

    @Test
    public void memberTabsLoadAgainWhenRecreated() {
        logIn("13800000001");
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp_main)).setCurrentItem(2);
        RecyclerView[] tabs = new RecyclerView[3];
        // The supplier calls controller.get() on every run, so after recreate it reads the new
        // instance's pages.
        BooleanSupplier loaded = () -> {
            for (int i = 0; i < 3; i++) tabs[i] = CouponTest.page(controller.get(), R.id.vp_main, i, R.id.recycler_view);
            return tabs[2] != null && tabs[0].getAdapter().getItemCount() == 6
                    && tabs[1].getAdapter().getItemCount() == 3 && tabs[2].getAdapter().getItemCount() == 3;
        };
        // Turned once the screen has shown its answers, the member info included.
        waitFor(() -> loaded.getAsBoolean() && text(controller.get(), R.id.vip_cardinfo).equals("2099-12-31到期"));
        // Recreation only starts once tabs and member info are shown, so the second wait can only
        // pass if the rebuilt screen loads everything again.
        controller.recreate();
        waitFor(loaded);
    }

    @Test
    public void noDistanceWithoutAFixAndCouponRowsBindFromTheListGivenLater() throws Exception {
        logIn("13800000001");
        VipActivity home = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView[] activities = new RecyclerView[1];
        waitFor(() -> (activities[0] = CouponTest.page(home, R.id.vp_main, 1, R.id.recycler_view)) != null
                && activities[0].getAdapter().getItemCount() == 3);
        // No location fix is set in this test, and the activity row's distance view stays hidden.
        assertEquals(View.GONE, row(activities[0], 0).findViewById(R.id.tv_distance).getVisibility());

        // The adapter is created with no list and attached to a standalone RecyclerView. Row 0
        // must bind its name from the list passed to setList later.
        VipCouponShortAdapter adapter = new VipCouponShortAdapter(null);
        RecyclerView coupons = new RecyclerView(home);
        coupons.setLayoutManager(new LinearLayoutManager(home));
        coupons.setAdapter(adapter);
        Map<String, Object> query = new HashMap<>();
        query.put("isVipOnly", 1);
        // execute() runs the request on the test thread, so the coupon list is ready before
        // setList is called.
        List<CouponBean.ListDTO> list = HttpManager.getInstance().SERVICE.queryCouponList(query).execute().body().data.getList();
        adapter.setList(list);
        assertEquals(list.get(0).getName(), text(row(coupons, 0), R.id.vip_coupon_name));
    }
}
