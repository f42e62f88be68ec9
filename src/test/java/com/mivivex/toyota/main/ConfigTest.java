/*
 * Drives the remote icon config end to end. Each test opens the launcher, the app asks the local
 * server for the config, and the server holds that request until the test enqueues an answer. The
 * app's package is instrumented, so its clock is Robolectric's and begin and end times can be set
 * just around now(). A good answer is stored under configJson and raises a popup whose OK enables
 * one launcher alias and disables the rest. A failed or unparsable answer stores nothing.
 */
package com.mivivex.toyota.main;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.mivivex.toyota.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@Config(instrumentedPackages = "com.mivivex.toyota")
public class ConfigTest extends AppTestBase {

    @Test
    public void downloadedConfigSavedAndOkSwitchesIcon() throws Exception {
        openLauncher();
        // The window is open here: with now() at 5000 this sends begin 4999 and end "5001", and
        // 4999 < 5000 < 5001.
        respond(1, now() - 1, String.valueOf(now() + 1));
        PopupWindow popup = awaitPopup();
        assertNotNull(popup);
        // The downloaded config is saved before OK is pressed, not by pressing it.
        assertEquals(1, stored().getData().getIconIndex());
        popup.getContentView().findViewById(R.id.dialog_ok).performClick();
        // Choosing index 1 enables ICON1 and disables both DEFAULT and the original entry, so only
        // one launcher icon shows.
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(ICON1));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(DEFAULT));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(ENTRY));
        assertEquals(1, stored().getCurrentIndex());

        // The next start loads the stored currentIndex 1 and carries it into the new config.
        newProcess();
        openLauncher();
        respond(0, now() - 1, String.valueOf(now() + 1));
        popup = awaitPopup();
        assertNotNull(popup);
        assertEquals(0, stored().getData().getIconIndex());
        // The stored currentIndex 1 differs from the new target 0, which is why a popup appears at
        // all.
        assertEquals(1, stored().getCurrentIndex());
        popup.getContentView().findViewById(R.id.dialog_ok).performClick();
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(DEFAULT));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(ICON1));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(ENTRY));
        assertEquals(0, stored().getCurrentIndex());
    }

    @Test
    public void requestedOncePerProcessOnlyForEntryActivity() throws Exception {
        open(new Intent().setClassName(app, "com.mivivex.toyota.wxapi.WXEntryActivity"));
        // Opening a non-entry activity must send no request, so nothing arrives within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        openLauncher();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        openLauncher();
        // No newProcess() ran in between, so launchFirst is already spent and a second launcher
        // open sends nothing.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void failedRequestOrBadJsonSavesNothing() throws Exception {
        // A 500 whose body is a valid config: the body must be ignored because the response is not
        // successful.
        server.enqueue(new MockResponse().setResponseCode(500).setBody(config(1, 0, String.valueOf(now() + 1000))));
        openLauncher();
        server.takeRequest(5, TimeUnit.SECONDS);
        // The failure callback runs on OkHttp's thread, so the test waits and then idles the main
        // looper before checking.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // Nothing stored means getString returns "", which Gson turns into null.
        assertNull(stored());

        newProcess();
        // The JSON is cut short, so parsing fails.
        server.enqueue(new MockResponse().setBody("{\"data\":"));
        openLauncher();
        await(() -> !ShadowLog.getLogsForTag("配置解析失败").isEmpty());
        // The parse failure is logged exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("配置解析失败").size());
        assertNull(stored());
        // ICON1 is never touched.
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(ICON1));
    }
}
