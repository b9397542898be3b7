/*
 * Gives the content tests shortcuts for tapping a list row, reaching the latest popup and naming
 * the next started screen.
 */
package com.galvenex.fangjilu.content;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;

import org.robolectric.RuntimeEnvironment;

/** What the content tests look at besides the base: a tapped row, the popup shown, the screen started. */
abstract class ContentTest extends AppTestBase {

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String startedScreen(FragmentActivity activity) {
        // Takes the next started intent's class name, and throws a null pointer if nothing was
        // started.
        return nextStarted(activity).getComponent().getClassName();
    }
}
