// Stand-in for OkRx 0.1 (not served by any registry): a request as an rx.Observable run on subscription.
package com.lzy.okrx;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import rx.Observable;

public class RxAdapter<T> implements CallAdapter<Observable<T>> {
    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Observable<T> adapt(BaseRequest request, Converter<R> converter) {
        return Observable.fromCallable(() -> (T) converter.convertSuccess(request.execute()));
    }
}
