package com.mivivex.toyota.main;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivivex.toyota.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

/**
 * The README's start command: opens the app as a user does, with the config URL pointed at a local
 * config server that serves the JSON given by -Dconfig.json, and presses OK on the icon dialog.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        server.enqueue(new MockResponse().setBody(System.getProperty("config.json", config(1, 0, "4102444800000"))));
        Activity activity = openLauncher().get();
        System.out.println("启动页: " + activity.getClass().getName() + ", 配置地址: " + ConfigUtils.configUrl);
        PopupWindow popup = awaitPopup();
        if (popup == null) {
            System.out.println("没有弹出更换图标对话框, 保存的配置: " + prefs().getString("configJson", ""));
            return;
        }
        TextView title = popup.getContentView().findViewById(R.id.dialog_title);
        TextView message = popup.getContentView().findViewById(R.id.dialog_message);
        System.out.println("对话框: " + title.getText() + " / " + message.getText() + ", 点击确定");
        popup.getContentView().findViewById(R.id.dialog_ok).performClick();
        for (String component : new String[] {ENTRY, DEFAULT, ICON1}) {
            System.out.println(component + " 状态: " + state(component));
        }
        System.out.println("保存的配置: " + prefs().getString("configJson", ""));
    }
}
