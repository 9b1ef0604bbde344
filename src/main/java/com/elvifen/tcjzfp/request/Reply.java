package com.elvifen.tcjzfp.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs an ApiClient call off the main thread and hands the reply back on it: onData with the reply parsed
 * into the bean when its code is "100", else onFail with its message. A failed call (or a throwing onData)
 * also ends in onFail, so nothing throws.
 */
public abstract class Reply<T> extends Subscriber<String> {
    private Class<T> type;

    public Reply(Class<T> type) {
        this.type = type;
    }

    public void load(Observable<String> call) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    public void onNext(String s) {
        JsonObject reply = new Gson().fromJson(s, JsonObject.class);
        if ("100".equals(reply.get("code").getAsString())) {
            onData(new Gson().fromJson(s, type));
        } else {
            onFail(reply.get("message").getAsString());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail("网络连接失败");
    }

    @Override
    public void onCompleted() {
    }

    protected void onData(T data) {
    }

    protected void onFail(String message) {
    }
}
