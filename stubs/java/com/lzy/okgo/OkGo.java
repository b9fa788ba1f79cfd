// Stand-in for OkGo 2.x (com.lzy.okgo): form POSTs over OkHttp 3 with callbacks on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /** Generic so that Kotlin can write post<T>(url); Java callers leave T out. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
