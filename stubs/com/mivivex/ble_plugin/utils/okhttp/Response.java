package com.mivivex.ble_plugin.utils.okhttp;

import okhttp3.ResponseBody;

/**
 * Stand-in for the BLE plugin's OkHttp Response, handing on to okhttp3.Response.
 */
public class Response {

    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }
}
