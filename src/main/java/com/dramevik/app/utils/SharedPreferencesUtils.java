/*
 * 在指定的偏好文件中以 JSON 存取字符串列表。
 */
package com.dramevik.app.utils;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class SharedPreferencesUtils {

    /**
     * Must be set through setPreferences before either list method runs; otherwise they throw
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static void setDataList(String key, List<String> list) {
        // The whole list is stored as one JSON array string under key, replacing any earlier
        // value.
        preferences.edit().putString(key, JSON.toJSONString(list)).apply();
    }

    /** 没有存过时返回 null */
    public static List<String> getDataList(String key) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseArray(json, String.class);
    }
}
