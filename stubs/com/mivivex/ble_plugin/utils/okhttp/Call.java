package com.mivivex.ble_plugin.utils.okhttp;

import java.io.IOException;

/**
 * Stand-in for the BLE plugin's OkHttp Call, handing on to okhttp3.Call. The callback runs on
 * OkHttp's own thread.
 */
public class Call {

    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public void enqueue(Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                // As with OkHttp, the callback closes the response body.
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
