// Stand-in for OkGo 2 (not served by any registry): reads a reply body as text.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
