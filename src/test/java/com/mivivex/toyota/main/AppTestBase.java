package com.mivivex.toyota.main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.PopupWindow;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;

/**
 * Runs the app as Android does, with the config URL pointed at a local config server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String ENTRY = "io.dcloud.PandoraEntry";
    static final String DEFAULT = "com.mivivex.toyota.activity.Default";
    static final String ICON1 = "com.mivivex.toyota.activity.Icon1";

    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        // The server holds each request until the test enqueues its answer.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        newProcess();
        ConfigUtils.configUrl = "http://127.0.0.1:" + server.getPort() + "/api/userOpinion/getApp?appType=toyotaAlone";
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Robolectric keeps statics between tests: clears what a new process would not have. */
    static void newProcess() {
        ConfigUtils.launchFirst = true;
        ConfigUtils.config = null;
    }

    /** Answers the held config request; the app's clock under Robolectric is steady until then. */
    void respond(int iconIndex, long begin, String end) {
        server.enqueue(new MockResponse().setBody(config(iconIndex, begin, end)));
    }

    /** The app's clock where its classes are instrumented: Robolectric's, which stands still between steps. */
    static long now() {
        return ShadowSystem.currentTimeMillis();
    }

    /** Opens the launcher entry as the home screen does. */
    ActivityController<? extends Activity> openLauncher() throws ClassNotFoundException {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the manifest resolves the intent to. */
    ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    /** The remote config as the server sends it. */
    static String config(int iconIndex, long begin, String end) {
        return "{\"result\":\"1\",\"data\":{\"iconIndex\":" + iconIndex + ",\"iconBeginTime\":\"" + begin + "\",\"iconEndTime\":\"" + end + "\"}}";
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("KDAPPCONFIG", Context.MODE_PRIVATE);
    }

    /** The stored config, or null when nothing is stored. */
    ConfigBean stored() {
        return new Gson().fromJson(prefs().getString("configJson", ""), ConfigBean.class);
    }

    void store(int currentIndex) {
        ConfigBean bean = new Gson().fromJson(config(currentIndex, 0, ""), ConfigBean.class);
        bean.setCurrentIndex(currentIndex);
        prefs().edit().putString("configJson", new Gson().toJson(bean)).commit();
    }

    /** The HTTP callback runs on OkHttp's thread: idles the main looper until the condition holds, 5 s at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    PopupWindow awaitPopup() throws InterruptedException {
        await(() -> showingPopup() != null);
        return showingPopup();
    }

    /** The latest popup while it shows, else null. */
    private PopupWindow showingPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    int state(String component) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, component));
    }
}
