// Stand-in for OkGo 2 (not served by any registry): reads a reply into a value.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
