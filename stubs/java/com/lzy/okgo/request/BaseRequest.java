// Stand-in for OkGo 2 (not served by any registry): a GET (query) or POST (form body) request.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Nothing cancels by tag here, so the tag is not kept. */
    public BaseRequest tag(Object tag) {
        return this;
    }

    /** A null value leaves the parameter out. */
    public BaseRequest params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public BaseRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    private Request build() {
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
            return builder.url(query.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        return builder.url(url).post(form.build()).build();
    }

    /** Runs the call on the calling thread; a reply outside 2xx is an IOException. */
    public Response execute() throws IOException {
        Response response = OkGo.client.newCall(build()).execute();
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        return response;
    }

    /** Runs the call off the main thread and reports on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        OkGo.client.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkGo.mainHandler.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T body = callback.convertSuccess(response);
                    OkGo.mainHandler.post(() -> callback.onSuccess(body, call, response));
                } catch (final Exception e) {
                    OkGo.mainHandler.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }

    public <T, E> E getCall(Converter<T> converter, CallAdapter<E> adapter) {
        return adapter.adapt(this, converter);
    }
}
