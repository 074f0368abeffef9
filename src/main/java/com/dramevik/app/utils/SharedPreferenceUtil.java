/*
 * 偏好设置存取，包括当前选中的分身角色。
 */
package com.dramevik.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.system.VCApplication;

public class SharedPreferenceUtil {

    private static final String FILE_NAME = "VCoser";

    /**
     * Every accessor goes through the same private file, VCoser.
     */
    private static SharedPreferences sp() {
        return VCApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key returns "", never null.
        return sp().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key returns false.
        return sp().getBoolean(key, false);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key returns 0.
        return sp().getLong(key, 0L);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void saveSelectedAddRole(Entity_AddRole addRole) {
        // Stored as fastjson text under selectedAddRole.
        putString("selectedAddRole", JSON.toJSONString(addRole));
    }

    public static Entity_AddRole getSelectedAddRole() {
        String json = getString("selectedAddRole");
        // A blank or missing value gives null rather than an empty object.
        return StringUtil.isBlank(json) ? null : JSON.parseObject(json, Entity_AddRole.class);
    }

    /**
     * After this call getSelectedAddRole returns null.
     */
    public static void clearAddRole() {
        sp().edit().remove("selectedAddRole").apply();
    }
}
