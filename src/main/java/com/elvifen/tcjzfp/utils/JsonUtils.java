package com.elvifen.tcjzfp.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the common keys of a server reply {"code":..,"message":..,"data":..}.
 */
public class JsonUtils {

    public static String getCode(String json) throws JSONException {
        return new JSONObject(json).getString("code");
    }

    public static String getMessage(String json) throws JSONException {
        return new JSONObject(json).getString("message");
    }
}
