// Stand-in for OkGo 2 (not served by any registry): result callback of execute().
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Converter<T> {
    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no reply came. */
    public void onError(Call call, Response response, Exception e) {
    }
}
