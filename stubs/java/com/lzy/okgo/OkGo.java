// Stand-in for OkGo 2 (not served by any registry): request factory over one OkHttp client.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Nothing to set up: the client is built with the class. */
    public static void init(Application app) {
    }

    public static BaseRequest get(String url) {
        return new BaseRequest("GET", url);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest("POST", url);
    }
}
