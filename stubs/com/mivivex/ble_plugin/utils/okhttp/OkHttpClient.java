package com.mivivex.ble_plugin.utils.okhttp;

/**
 * Stand-in for the OkHttp copy inside the maker's BLE plugin: only what ConfigUtils calls, handing
 * on to com.squareup.okhttp3:okhttp.
 */
public class OkHttpClient {

    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }
}
