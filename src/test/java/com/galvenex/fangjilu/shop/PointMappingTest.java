/*
 * Walks the point-mapping application across its screens. The first step picks a count, the second
 * picks a first and a backup cinema and a time, and submitting stores rows in the backend's
 * pointApplies table and opens the confirm screen; afterwards the user's list shows the stored
 * rows. Screens are chained by reading the intent each one started and building the next activity
 * from it, so extras pass between steps as they do in the app. Location permission and a last
 * known fix are set before the second step is built. A separate test rebuilds the cinema list and
 * checks that it loads again.
 */
package com.galvenex.fangjilu.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.PointMappingCinemaListActivity;
import com.galvenex.fangjilu.ui.PointMappingConfirmActivity;
import com.galvenex.fangjilu.ui.PointMappingFirstActivity;
import com.galvenex.fangjilu.ui.PointMappingListActivity;
import com.galvenex.fangjilu.ui.PointMappingSecondActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PointMappingTest extends AppTestBase {

    /** Opens the cinema list the second step starts, picks the row on the given tab, as the user does. */
    static void pickCinema(PointMappingSecondActivity second, int cardId, int tab, int row) {
        // The card id decides which choice the picked cinema fills. The started intent is checked
        // to be the cinema list before that list is built from it.
        second.findViewById(cardId).performClick();
        Intent open = shadowOf(second).getNextStartedActivity();
        assertEquals(PointMappingCinemaListActivity.class.getName(), open.getComponent().getClassName());
        PointMappingCinemaListActivity cinemas = Robolectric.buildActivity(PointMappingCinemaListActivity.class, open).setup().get();
        ((ViewPager) cinemas.findViewById(R.id.new_vpMain)).setCurrentItem(tab);
        // A one-slot array lets the lambda store the RecyclerView it finds, because a lambda
        // cannot assign a local variable. The null check covers a tab whose page CouponTest.page
        // cannot return yet.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = CouponTest.page(cinemas, R.id.new_vpMain, tab, R.id.cinema_recyclerView)) != null
                && list[0].getAdapter().getItemCount() == 10);
        // The settle lets the list lay out first, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and the click would then throw.
        settle(100);
        // The cinema names asserted later show which row on which tab was picked.
        list[0].findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void applicationGoesFromAudienceToMyList() {
        logIn("13800000001");
        // The start extra comes back later as the stored apply's expectTime, and movieId and
        // movieName describe the film being applied for.
        Intent film = new Intent(RuntimeEnvironment.getApplication(), PointMappingFirstActivity.class)
                .putExtra("isLongTermReservation", 0).putExtra("start", "2026-01-01 09:00").putExtra("end", "2027-12-31 22:00")
                .putExtra("movieId", "101").putExtra("movieName", "长河落日");
        PointMappingFirstActivity first = Robolectric.buildActivity(PointMappingFirstActivity.class, film).setup().get();
        RecyclerView sizes = first.findViewById(R.id.radio_group);
        settle(100);
        // The row at position 2 is the size whose value is 3. The next step receives it as the
        // string "3", not an int.
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        first.findViewById(R.id.point_mapping_first_next).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("expectCount"));

        // Location is allowed and the device is in Beijing: the cinema lists come nearest first.
        Application app = RuntimeEnvironment.getApplication();
        // This is set up before the second step is built, so every cinema list it opens already
        // sees the permission and the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.46);
        // The provider is enabled as well as given a fix, because the shadow tracks the two
        // settings separately.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        PointMappingSecondActivity second = Robolectric.buildActivity(PointMappingSecondActivity.class, next).setup().get();
        // With nothing chosen, next only raises a toast and the screen stays. The same button is
        // tapped again after each missing piece is filled in.
        second.findViewById(R.id.point_mapping_second_next).performClick();
        assertEquals("请选择影院", ShadowToast.getTextOfLatestToast());
        // The first choice comes from tab 0, row 1 and the backup from tab 1, row 2. They become
        // cinemaId 506 and bakCinemaId 503 in the stored apply.
        pickCinema(second, R.id.point_mapping_second_first_choice_cinema, 0, 1);
        pickCinema(second, R.id.point_mapping_second_second_choice_cinema, 1, 2);
        assertEquals("影像空间", ((TextView) second.findViewById(R.id.cinema_name)).getText().toString());
        assertEquals("东方影院", ((TextView) second.findViewById(R.id.cinema_name_second)).getText().toString());
        // Both cinemas are set but no time yet, so this time the toast asks for the time.
        second.findViewById(R.id.point_mapping_second_next).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // The watch-time card opens an AlertDialog, and its positive button accepts the dialog's
        // current value.
        second.findViewById(R.id.point_mapping_second_second_watch_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        second.findViewById(R.id.point_mapping_second_next).performClick();
        // The test waits first until pointApplies holds two rows and then until the second step
        // has started an activity. Only after that is the intent taken and checked.
        waitFor(() -> backend.table("pointApplies").size() == 2);
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(PointMappingConfirmActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        List<JsonObject> applies = backend.table("pointApplies");
        // The last row is the one this submission wrote. It stores the count as a string and the
        // backup cinema under bakCinemaId.
        JsonObject apply = applies.get(applies.size() - 1);
        assertEquals("506", apply.get("cinemaId").getAsString());
        assertEquals("503", apply.get("bakCinemaId").getAsString());
        assertEquals("3", apply.get("expectCount").getAsString());
        assertEquals("2026-01-01 09:00", apply.get("expectTime").getAsString());

        // The user's own list must show as many rows as the table now holds, which is two.
        PointMappingListActivity mine = Robolectric.buildActivity(PointMappingListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void recreatedCinemaListListsAgain() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PointMappingCinemaListActivity.class)
                .putExtra("isFirst", "1").putExtra("locality", "北京").putExtra("geoLongitude", 116.46).putExtra("geoLatitude", 39.92);
        // recreate() destroys the activity and builds a new one, and screen.get() then returns the
        // new instance, which is why the lambda calls it on every poll.
        ActivityController<PointMappingCinemaListActivity> screen = Robolectric.buildActivity(PointMappingCinemaListActivity.class, open).setup();
        screen.recreate();
        RecyclerView[] list = new RecyclerView[1];
        // Tab 1 must fill to a page of 10 on the rebuilt screen, which shows that its lists load
        // again after recreation.
        waitFor(() -> (list[0] = CouponTest.page(screen.get(), R.id.new_vpMain, 1, R.id.cinema_recyclerView)) != null
                && list[0].getAdapter().getItemCount() == 10);
    }
}
