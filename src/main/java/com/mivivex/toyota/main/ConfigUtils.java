/*
 * Fetches the app configuration over HTTP once per process and keeps it in a static field shared
 * with ChangeIconUtils. requestConfig first restores the last saved copy from private preferences.
 * On a successful response it parses the JSON, carries the recorded icon index over, saves the
 * result and asks ChangeIconUtils to apply it to the current activity. Loading and saving both
 * need KActivityManager to hold an activity, because the preferences are opened through it.
 */
package com.mivivex.toyota.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivivex.ble_plugin.utils.okhttp.Call;
import com.mivivex.ble_plugin.utils.okhttp.Callback;
import com.mivivex.ble_plugin.utils.okhttp.OkHttpClient;
import com.mivivex.ble_plugin.utils.okhttp.Request;
import com.mivivex.ble_plugin.utils.okhttp.Response;

import java.io.IOException;

public class ConfigUtils {

    /**
     * This process-wide guard lets only the first requestConfig call through, and it resets only
     * with a new process.
     */
    static boolean launchFirst = true;

    static ConfigBean config;

    // 配置地址，运行或测试时可指向本机
    static String configUrl = "https://config.example/api/userOpinion/getApp?appType=toyotaAlone";
    public static void requestConfig() {
        if (!launchFirst){
            return;
        }
        launchFirst = false;
        // Loading first matters: with a saved currentIndex of 1 and no load, the fetched config
        // would keep the response's index (0 when absent), and the dialog would be offered again
        // for an icon already shown.
        loadConfig();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(configUrl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String str = response.body().string();
                    try {
                        // Parsing is lenient. Any exception in this block is only logged,
                        // including one thrown from changeIcon after the save.
                        ConfigBean config = new GsonBuilder().serializeNulls().setLenient().create().fromJson(str, ConfigBean.class);
                        if (ConfigUtils.config != null) {
                            config.setCurrentIndex(ConfigUtils.config.getCurrentIndex());
                        }
                        ConfigUtils.config = config;
                        saveConfig(ConfigUtils.config);
                        ChangeIconUtils.changeIcon(KActivityManager.getInstance().getCurrentActivity());
                    }catch (Exception e) {
                        Log.e("配置解析失败", "onResponse: ");
                    }
                } else {
                    // A failed status saves nothing, but its body is closed to release the connection.
                    response.body().close();
                }
            }
        });
    }

    /**
     * commit writes synchronously before returning. The static field is also replaced, so memory
     * and storage hold the same object.
     */
    public static void saveConfig(ConfigBean config) {
        Activity activity = KActivityManager.getInstance().getCurrentActivity();
        SharedPreferences preferences = activity.getSharedPreferences("KDAPPCONFIG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new GsonBuilder().serializeNulls().setLenient().create();
        String json = gson.toJson(config);
        editor.putString("configJson", json);
        editor.commit();
        ConfigUtils.config = config;
    }

    private static void loadConfig() {
        Activity activity = KActivityManager.getInstance().getCurrentActivity();
        SharedPreferences preferences = activity.getSharedPreferences("KDAPPCONFIG", Context.MODE_PRIVATE);
        // The empty default marks that no config was saved; a parse failure leaves config as it
        // was.
        String str = preferences.getString("configJson", "");
        if (str.length() > 0) {
            Gson gson = new Gson();
            try {
                config = gson.fromJson(str, ConfigBean.class);
                Log.e("loadConfig", "loadConfig: ");
            }catch (Exception e) {

            }
        }
    }

    public static int getIconIndex() {
        // Returns 0 without a config or data block, which changeIcon treats as the default icon.
        if (config == null) {
            return 0;
        }
        if (config.getData() == null) {
            return 0;
        }
        return config.getData().getIconIndex();
    }

    public static boolean isBetweenDate() {
        if (config == null) {
            return false;
        }
        if (config.getData() == null) {
            return false;
        }

        long now = System.currentTimeMillis();
        long start = 0;
        long end = 0;

        // Both bounds are exclusive. For example, begin "100" and end "200" give true only for 100
        // < now < 200. An empty end leaves end at 0, so the result is false.
        if (config.getData().getIconBeginTime().length() > 0) {
            start = Long.parseLong(config.getData().getIconBeginTime());
        }

        if (config.getData().getIconEndTime().length() > 0) {
            end = Long.parseLong(config.getData().getIconEndTime());
        }

        if (now > start && now < end) {
            return true;
        }

        return false;
    }

    public static ConfigBean getConfig() {
        return config;
    }
}
