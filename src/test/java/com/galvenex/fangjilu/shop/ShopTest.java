/*
 * Exercises the shop: the category screen, search history, the goods list with paging, sorting and
 * the PricePopup filter, and a voucher's product list. Small static helpers read a list's
 * BaseQuickAdapter data, tap rows only after layout, and turn the goods list into product names so
 * order can be compared as plain strings. Flows move between screens by building the next activity
 * from the intent the previous one started. Lifecycle is checked too: a destroyed goods list must
 * be off the default EventBus, and each goods list must get a popup built on its own activity.
 */
package com.galvenex.fangjilu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ShopFilterAdapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.ui.ProductListActivity;
import com.galvenex.fangjilu.ui.ShopCategoryQueryActivity;
import com.galvenex.fangjilu.ui.ShopGoodsListActivity;
import com.galvenex.fangjilu.ui.ShopSearchActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.PricePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopTest extends AppTestBase {

    static List<?> data(Activity activity, int listId) {
        // The casts require a RecyclerView with a BaseQuickAdapter. getData reads the adapter's
        // items, so size checks count loaded data even for rows that are not laid out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData();
    }

    /** Taps a row of a list as a user does: after the screen has laid it out. */
    static void tap(RecyclerView list, int position) {
        // Without this settle, findViewHolderForAdapterPosition can return null for a row not yet
        // laid out, and the click would throw.
        settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<String> goods(Activity activity) {
        List<String> names = new ArrayList<>();
        // Each item is cast to ActiveBean.ListBean, and the names keep the list's order, so
        // comparing with a list also checks the order.
        for (Object item : data(activity, R.id.shop_goods_list)) names.add(((ActiveBean.ListBean) item).getName());
        return names;
    }

    @Test
    public void categoryOpensTheGoodsOfASubcategory() {
        ShopCategoryQueryActivity categories = Robolectric.buildActivity(ShopCategoryQueryActivity.class).setup().get();
        // The left column holds 3 categories and the right column starts with 3 entries. Picking
        // left row 1 switches the right column to 2 entries.
        waitFor(() -> data(categories, R.id.recycle_left).size() == 3);
        assertEquals(3, data(categories, R.id.recycle_right).size());
        tap(categories.findViewById(R.id.recycle_left), 1);
        assertEquals(2, data(categories, R.id.recycle_right).size());
        tap(categories.findViewById(R.id.recycle_right), 1);
        Intent open = shadowOf(categories).getNextStartedActivity();
        // Right row 1 opens the goods list with frontCategoryId "922". The list is built from that
        // same intent and shows that category's 2 goods, in order.
        assertEquals("922", open.getStringExtra("frontCategoryId"));
        ActivityController<ShopGoodsListActivity> controller = Robolectric.buildActivity(ShopGoodsListActivity.class, open).setup();
        ShopGoodsListActivity list = controller.get();
        waitFor(() -> goods(list).size() == 2);
        assertEquals(Arrays.asList("星际信使 原声黑胶", "江湖夜雨 原声CD"), goods(list));
        // destroy runs the full teardown, and afterwards the activity must no longer be registered
        // on the default EventBus.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(list));
    }

    @Test
    public void searchKeepsHistory() {
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        // An empty search only raises a toast and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Four searches run in order, and "报" is kept as its own entry even though it is part of
        // "海报". The intent read below carries the last search's text.
        for (String key : new String[]{"海报", "报", "模型", "原声"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(key);
            search.findViewById(R.id.tv_search).performClick();
        }
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("原声", open.getStringExtra("itemName"));
        assertEquals("0", open.getStringExtra("type"));

        // A fresh screen reads the history back from storage. Collapsed, it shows the first three
        // of the four saved keys, and the expand button shows all four.
        ShopSearchActivity again = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("海报", "报", "模型"), data(again, R.id.rv_search_record));
        again.findViewById(R.id.shop_expand).performClick();
        assertEquals(4, data(again, R.id.rv_search_record).size());
        RecyclerView records = again.findViewById(R.id.rv_search_record);
        settle(100);
        // Deleting row 1 ("报") also removes it from the record SPFUtil keeps, leaving the other
        // three in their order.
        records.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("海报", "模型", "原声"), SPFUtil.getInstance().getShopRecordValue());
        // Clear all empties the list, and the expand button is hidden along with it.
        again.findViewById(R.id.tv_clear_all).performClick();
        assertEquals(0, records.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.shop_expand).getVisibility());
    }

    @Test
    public void goodsListPagesSortsAndFilters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGoodsListActivity.class)
                .putExtra("type", "0").putExtra("itemName", "").putExtra("frontCategoryId", "");
        ShopGoodsListActivity list = Robolectric.buildActivity(ShopGoodsListActivity.class, intent).setup().get();
        // Ten goods make the first page, and one load-more brings the total to 12.
        waitFor(() -> goods(list).size() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> goods(list).size() == 12);
        // The first tap on the price tab reloads from page one (back to 10) in an order led by
        // "2D观影兑换券". A second tap reloads in an order led by a different product.
        list.findViewById(R.id.ll_price_tab).performClick();
        waitFor(() -> goods(list).size() == 10 && goods(list).get(0).equals("2D观影兑换券"));
        list.findViewById(R.id.ll_price_tab).performClick();
        waitFor(() -> goods(list).get(0).equals("星际信使 飞船手办"));

        list.findViewById(R.id.ll_choose_tab).performClick();
        // PricePopup.getInstance with this activity gives the popup it opened, whose content view
        // holds the filter groups and the price fields.
        View popup = PricePopup.getInstance(list).getContentView();
        RecyclerView groups = popup.findViewById(R.id.recycle_filter);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        settle(100);
        // Group 1 holds a nested RecyclerView of styles. Style 0 is tapped twice, checking it and
        // then unchecking it, so only the 60 to 100 price range narrows the list, to 5 goods.
        RecyclerView styles = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycle_first);
        tap(styles, 0);
        tap(styles, 0);
        ((EditText) popup.findViewById(R.id.lower_price)).setText("60");
        ((EditText) popup.findViewById(R.id.higher_price)).setText("100");
        popup.findViewById(R.id.filter_sure).performClick();
        waitFor(() -> goods(list).size() == 5);
        assertEquals("片场帆布包", goods(list).get(0));
    }

    @Test
    public void voucherProductsOpenTheirDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("voucherId", "601");
        // The voucherId extra picks whose products load, and voucher 601 has 3.
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        waitFor(() -> data(products, R.id.rv_product).size() == 3);
        // A longer settle comes before the tap. Position 0 starts a web screen whose url extra
        // ends in itemId 401.
        settle(300);
        tap(products.findViewById(R.id.rv_product), 0);
        Intent open = shadowOf(products).getNextStartedActivity();
        assertEquals("https://app.shop.example/#/pages/activityDetail/activityDetail?itemId=401", open.getStringExtra("url"));
    }

    @Test
    public void priceFilterSendsWhatIsCheckedAndEachListHasItsOwnPopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGoodsListActivity.class)
                .putExtra("type", "0").putExtra("itemName", "").putExtra("frontCategoryId", "");
        // The controller is kept so this activity can be paused, stopped and destroyed before a
        // second list is built from the same intent.
        ActivityController<ShopGoodsListActivity> first = Robolectric.buildActivity(ShopGoodsListActivity.class, intent).setup();
        waitFor(() -> goods(first.get()).size() == 10);
        first.get().findViewById(R.id.ll_choose_tab).performClick();
        View popup = PricePopup.getInstance(first.get()).getContentView();
        RecyclerView prices = popup.findViewById(R.id.recycle_price);
        // 预售 checked and unchecked again: no presale filter (3 goods) goes out.
        tap(prices, 0);
        tap(prices, 0);
        popup.findViewById(R.id.filter_sure).performClick();
        settle(500);
        // Still 10 goods, because a price item that was checked and then unchecked adds no filter.
        assertEquals(10, goods(first.get()).size());
        // The host's reset unchecks the price item too.
        first.get().findViewById(R.id.ll_choose_tab).performClick();
        tap(prices, 0);
        // The popup's reset clears the checked state of price item 0 as well.
        PricePopup.getInstance(first.get()).reset();
        assertFalse(((ShopFilterAdapter) prices.getAdapter()).getData().get(0).getChecked());

        // The first screen goes through pause, stop and destroy. The second screen's popup must be
        // built on the second activity, with the destroyed one's context not carried over.
        first.pause().stop().destroy();
        ShopGoodsListActivity second = Robolectric.buildActivity(ShopGoodsListActivity.class, intent).setup().get();
        second.findViewById(R.id.ll_choose_tab).performClick();
        assertSame(second, PricePopup.getInstance(second).getContentView().getContext());
    }
}
