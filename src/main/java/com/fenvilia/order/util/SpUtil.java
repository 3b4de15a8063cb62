/*
 * Reads and writes strings in one private SharedPreferences file, and stores objects there as Gson
 * JSON strings. Writes use apply(), so they reach memory at once and disk in the background.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 存取
 */
public class SpUtil {
    private static final String PREF_NAME = "gtdinner";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPref(context).getString(key, defaultValue);
    }

    /**
     * 以 JSON 保存对象；null 删除该 key
     */
    public static void saveObject(Context context, String key, Object object) {
        if (object == null) {
            getPref(context).edit().remove(key).apply();
        } else {
            // Objects go through setPrefString, so they can be read back as JSON text with
            // getPrefString.
            setPrefString(context, key, new Gson().toJson(object));
        }
    }
}
