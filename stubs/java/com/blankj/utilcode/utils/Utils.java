// Stand-in for Blankj utilcode 1.x (not served by any registry): keeps the application context.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
