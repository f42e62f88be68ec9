package com.mivivex.ble_plugin.utils.okhttp;

import java.io.IOException;

/**
 * Stand-in for the BLE plugin's OkHttp Callback.
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
