package com.mivivex.ble_plugin.utils.okhttp;

/**
 * Stand-in for the BLE plugin's OkHttp Request, handing on to okhttp3.Request.
 */
public class Request {

    final okhttp3.Request request;

    private Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {

        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
