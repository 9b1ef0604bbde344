/*
 * Fetches an upload token and hands the string at data.token of the reply to onToken. No onFail is
 * overridden, so on a failed call the callback is never invoked and the caller gets nothing back.
 */
package com.elvifen.tcjzfp.request;

import android.content.Context;

import com.elvifen.tcjzfp.utils.ApiClient;
import com.google.gson.JsonObject;

/**
 * 获取七牛上传凭证 (user/uptoken)
 */
public class QiniuTokenLoader {
    private Context context;
    private UploadTokenCallback callback;

    public QiniuTokenLoader(Context context, UploadTokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load() {
        new Reply<JsonObject>(JsonObject.class) {
            @Override
            protected void onData(JsonObject reply) {
                callback.onToken(reply.getAsJsonObject("data").get("token").getAsString());
            }
        }.load(new ApiClient(context).refreshToken());
    }
}
