/*
 * Boots the app under Robolectric through AppTestBase and checks its process-wide wiring. The
 * launcher intent must land on PandoraEntryActivity, and that activity must become the current
 * one. The background message must be logged only when no activity is left running. The two
 * callback activities must open by their exact class names.
 */
package com.mivivex.toyota.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import io.dcloud.PandoraEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AppTest extends AppTestBase {

    @Test
    public void launcherOpensEntryActivityAsCurrent() throws Exception {
        // The singleton handed out by KApplication must be the very application Robolectric
        // created for this test.
        assertSame(app, KApplication.getInstance());
        Activity activity = openLauncher().get();
        assertTrue(activity instanceof PandoraEntryActivity);
        // setup() has already run create, start and resume, so the tracked current activity must
        // be this one.
        assertSame(activity, KActivityManager.getInstance().getCurrentActivity());
    }

    @Test
    public void backgroundLoggedOnlyWhenLastActivityStops() throws Exception {
        ActivityController<? extends Activity> entry = openLauncher();
        // Recreating takes the first instance through stop while a new one replaces it, and that
        // must not count as going to the background.
        ActivityController<? extends Activity> recreated = entry.recreate();
        assertFalse(wentToBackground());
        recreated.pause().stop();
        assertTrue(wentToBackground());
    }

    private static boolean wentToBackground() {
        // ShadowLog keeps the Log calls made during the test, so this looks for that exact message
        // under that tag.
        return ShadowLog.getLogsForTag("onTerminateonTerminate").stream().anyMatch(log -> "进入后台了".equals(log.msg));
    }

    @Test
    public void weChatCallbacksOpenByExactNames() throws Exception {
        for (String name : new String[] {"com.mivivex.toyota.wxapi.WXEntryActivity", "com.mivivex.toyota.wxapi.WXPayEntryActivity"}) {
            Intent intent = new Intent().setComponent(new ComponentName("com.mivivex.toyota", name));
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // Exported must be true so these activities can be started from outside the app.
            assertTrue(info.exported);
            assertEquals(name, open(intent).get().getComponentName().getClassName());
        }
    }
}
