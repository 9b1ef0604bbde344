/*
 * Adds or removes a favorite and reports the outcome as a single string to a FollowCallback.
 * follow and cancelFollow build their requests and share send, which ignores the reply body. On
 * code "100" send passes the fixed success text; otherwise it passes the server's message, or
 * Reply's network-failure text.
 */
package com.elvifen.tcjzfp.request;

import android.content.Context;

import com.elvifen.tcjzfp.utils.ApiClient;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 关注 / 取消关注 (type "1" 乡镇, "2" 村, "3" 贫困户)
 */
public class FollowAction {
    private Context context;
    private FollowCallback callback;

    public FollowAction(Context context, FollowCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void follow(String type, String code) {
        send(new ApiClient(context).addFavorite(type, code), "关注成功");
    }

    /**
     * Cancelling takes only the code, with no type.
     */
    public void cancelFollow(String code) {
        send(new ApiClient(context).cancelFavorite(code), "取消关注成功");
    }

    private void send(Observable<String> call, final String successMessage) {
        new Reply<JsonObject>(JsonObject.class) {
            @Override
            protected void onData(JsonObject data) {
                callback.onResult(successMessage);
            }

            @Override
            protected void onFail(String message) {
                callback.onResult(message);
            }
        }.load(call);
    }
}
