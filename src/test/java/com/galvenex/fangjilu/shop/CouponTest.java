/*
 * Tests the coupon screens: the coupon centre's all and member-only pages, receiving a coupon, the
 * user's coupons and cards, and reloads on resume and after recreation. Pager pages are found by
 * the fragment tag FragmentPagerAdapter gives them, and each list's rows are read from its
 * BaseQuickAdapter data. Received coupons are checked in the backend's userCoupons table, which
 * one test edits directly so the user's coupons vanish.
 */
package com.galvenex.fangjilu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.models.CouponsResponse;
import com.galvenex.fangjilu.ui.CouponCenterActivity;
import com.galvenex.fangjilu.ui.MyCardsActivity;
import com.galvenex.fangjilu.ui.MyCouponActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CouponTest extends AppTestBase {

    /** The list on the page at the given position of the screen's pager. */
    static RecyclerView page(FragmentActivity activity, int pagerId, int position, int listId) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, a colon and
        // the position, so position 1 is found under that id followed by ":1".
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        // Null until the page's fragment exists and has a view, which callers wait through.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(listId);
    }

    static RecyclerView page(FragmentActivity activity, int position) {
        return page(activity, R.id.new_vpMain, position, R.id.recycler_view);
    }

    static List<?> rows(RecyclerView list) {
        // Throws a ClassCastException if the list's adapter is not a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static JsonObject received(String userId, String voucherId) {
        // Compares ids as strings and returns the first matching row, or null.
        for (JsonObject row : backend.table("userCoupons")) {
            if (row.get("userId").getAsString().equals(userId) && row.get("voucherId").getAsString().equals(voucherId)) return row;
        }
        return null;
    }

    @Test
    public void couponCentreReceivesACoupon() {
        logIn("13800000004");
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        // User 4 sees ten coupons on the all page and three on the member page once both load.
        waitFor(() -> page(centre, 1) != null && rows(page(centre, 0)).size() == 10 && rows(page(centre, 1)).size() == 3);
        RecyclerView all = page(centre, 0);
        assertEquals("周边满减券", ((CouponBean.ListDTO) rows(all).get(1)).getName());
        // The row's view holder exists only once laid out.
        settle(100);
        TextView receive = all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_go_use);
        assertEquals("立即领取", receive.getText().toString());
        receive.performClick();
        // The row's receiving flag turns true once the coupon is taken, and a userCoupons row for
        // voucher 602 then exists.
        waitFor(() -> ((CouponBean.ListDTO) rows(page(centre, 0)).get(1)).getReceiving());
        assertNotNull(received("4", "602"));

        // A member-only coupon is refused to a user who isn't a member.
        RecyclerView members = page(centre, 1);
        settle(100);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_use).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closing marks the request as done, so the missing row shows the
        // refusal.
        waitFor(() -> !loading.isShowing());
        assertNull(received("4", "603"));
    }

    @Test
    public void myCouponsListAllAndMemberOnes() {
        logIn("13800000001");
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // User 1 holds two coupons, one of them member-only, which heads both lists.
        waitFor(() -> page(mine, 1) != null && rows(page(mine, 0)).size() == 2 && rows(page(mine, 1)).size() == 1);
        assertEquals("会员专享券", ((CouponsResponse.CouponBean) rows(page(mine, 0)).get(0)).name);
        assertEquals("会员专享券", ((CouponsResponse.CouponBean) rows(page(mine, 1)).get(0)).name);
    }

    @Test
    public void myCardsListTheUsersCoupons() {
        logIn("13800000001");
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_coupon);
        waitFor(() -> rows(list).size() == 2);
        settle(100);
        assertEquals("观影立减券", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_card_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void myCardsEmptiesWhenTheLastCouponsAreGone() {
        logIn("13800000001");
        ActivityController<MyCardsActivity> controller = Robolectric.buildActivity(MyCardsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_coupon);
        waitFor(() -> rows(list).size() == 2);
        // Used or expired: the user holds them no more.
        for (JsonObject c : backend.table("userCoupons")) {
            // Reassigning the rows to user "0" empties user 1's holdings without deleting them.
            if ("1".equals(c.get("userId").getAsString())) c.addProperty("userId", "0");
        }
        // Pausing and resuming makes the screen ask again, and the list empties.
        controller.pause().resume();
        waitFor(() -> rows(list).isEmpty());
    }

    @Test
    public void couponListsLoadAgainWhenRecreated() {
        logIn("13800000001");
        ActivityController<MyCouponActivity> mine = Robolectric.buildActivity(MyCouponActivity.class).setup();
        // After recreation the new activity must load both pages again.
        mine.recreate();
        waitFor(() -> page(mine.get(), 1) != null && rows(page(mine.get(), 0)).size() == 2 && rows(page(mine.get(), 1)).size() == 1);

        // The second login switches to user 4 before the centre opens.
        logIn("13800000004");
        ActivityController<CouponCenterActivity> centre = Robolectric.buildActivity(CouponCenterActivity.class).setup();
        centre.recreate();
        waitFor(() -> page(centre.get(), 1) != null && rows(page(centre.get(), 0)).size() == 10 && rows(page(centre.get(), 1)).size() == 3);
    }
}
