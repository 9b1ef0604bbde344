// Stand-in for OkGo 2 (not served by any registry): turns a request into the caller's call type.
package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

public interface CallAdapter<E> {
    <T> E adapt(BaseRequest request, Converter<T> converter);
}
