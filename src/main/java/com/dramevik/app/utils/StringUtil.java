/*
 * 字符串判断工具。
 */
package com.dramevik.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Static string checks with no instance state.
 */
public class StringUtil {

    public static boolean isBlank(String str) {
        // Null is checked before trim, and whitespace-only text such as "  " also counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 是否为合法的网络地址（http/https）
     */
    public static boolean isLegalLink(String url) {
        return isNotBlank(url) && url.trim().matches("(?i)^https?://\\S+$");
    }

    /**
     * 判断字符串的 JSON 格式：1 为 JSON 对象，2 为 JSON 数组，0 为非 JSON
     */
    public static int judgeJsonFormat(String str) {
        try {
            // A parse that throws, or that yields anything but an object or an array, such as a
            // bare number, ends at 0.
            Object parsed = JSON.parse(str);
            if (parsed instanceof JSONObject) {
                return 1;
            }
            if (parsed instanceof JSONArray) {
                return 2;
            }
        } catch (Exception e) {
            // 非 JSON
        }
        return 0;
    }
}
