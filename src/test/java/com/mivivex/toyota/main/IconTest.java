/*
 * Checks the icon decision the app makes once the config answer arrives: which index it switches
 * to, when no dialog appears, and the popup's size and Cancel path. Each case seeds or leaves the
 * stored config, opens the launcher and answers the held request. The times are set around now(),
 * which stays fixed between steps because the app's package is instrumented.
 */
package com.mivivex.toyota.main;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;

import com.mivivex.toyota.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(instrumentedPackages = "com.mivivex.toyota")
public class IconTest extends AppTestBase {

    @Test
    public void outsideWindowForcesDefault() throws Exception {
        // The window is strict at both ends, and an empty end never holds.
        for (int edge = 0; edge < 3; edge++) {
            // Resetting launchFirst lets each pass send a fresh request.
            newProcess();
            store(1);
            openLauncher();
            long now = now();
            // With now() at 5000, edge 0 sends begin 5000 and end "5001", edge 1 sends 4999 and
            // "5000", and edge 2 sends 4999 and "". Each of these falls outside the window, so
            // index 1 is overridden to 0, which differs from the stored 1 and brings up the popup.
            respond(1, edge == 0 ? now : now - 1, edge == 1 ? String.valueOf(now) : edge == 2 ? "" : String.valueOf(now + 1));
            PopupWindow popup = awaitPopup();
            assertNotNull("edge " + edge, popup);
            popup.getContentView().findViewById(R.id.dialog_ok).performClick();
            assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(DEFAULT));
            assertEquals(0, stored().getCurrentIndex());
        }
    }

    @Test
    public void noDialogWhenCurrentIndexMatches() throws Exception {
        // The seeded config has iconBeginTime "0", and the wait below relies on that.
        store(1);
        openLauncher();
        long now = now();
        respond(1, now - 1, String.valueOf(now + 1));
        // The begin time leaving "0" shows that the downloaded config has replaced the seeded one.
        await(() -> !stored().getData().getIconBeginTime().equals("0"));
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(String.valueOf(now - 1), stored().getData().getIconBeginTime());
        // Stored index 1 equals the in-window target 1, so no popup may appear even after more
        // time passes.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void dialogFillsScreenAndCancelChangesNothing() throws Exception {
        Activity activity = openLauncher().get();
        respond(1, now() - 1, String.valueOf(now() + 1));
        PopupWindow popup = awaitPopup();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        assertEquals(metrics.widthPixels, popup.getWidth());
        // The popup covers the whole screen including both system bars; the navigation bar adds 0
        // when the device shows none.
        assertEquals(metrics.heightPixels + ScreenUtils.getStatusBarSize(activity)
                + ScreenUtils.getNavigationBarHeightIfRoom(activity), popup.getHeight());

        popup.getContentView().findViewById(R.id.dialog_cancel).performClick();
        assertFalse(popup.isShowing());
        for (String component : new String[] {ENTRY, DEFAULT, ICON1}) {
            assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(component));
        }
        // Cancel leaves every component at its default state, and the downloaded config keeps
        // currentIndex 0.
        assertEquals(0, stored().getCurrentIndex());
    }
}
