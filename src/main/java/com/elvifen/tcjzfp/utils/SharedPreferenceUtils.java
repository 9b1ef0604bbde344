/*
 * Stores objects as Gson JSON strings under keys of one private preferences file, named at
 * construction.
 */
package com.elvifen.tcjzfp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps beans as JSON in a named preferences file.
 */
public class SharedPreferenceUtils {
    private SharedPreferences preferences;

    public SharedPreferenceUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public <T> T getBean(String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        // An absent key yields null instead of a default bean.
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    public void putBean(String key, Object bean) {
        // commit writes synchronously, so the bean is stored before putBean returns.
        preferences.edit().putString(key, new Gson().toJson(bean)).commit();
    }
}
