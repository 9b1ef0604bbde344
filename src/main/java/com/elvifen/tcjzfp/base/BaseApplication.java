/*
 * Sets up the network and utility libraries once per process, before any screen runs, and holds
 * one activity reference that is set from outside.
 */
package com.elvifen.tcjzfp.base;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.utils.Utils;
import com.lzy.okgo.OkGo;

public class BaseApplication extends Application {
    private static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.init(this);
        Utils.init(this);
    }

    /** Keeps the activity on screen (UserCenterActivity sets itself). */
    public static void setActivity(Activity current) {
        activity = current;
    }
}
