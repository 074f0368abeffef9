/*
 * 通用工具：读取 assets/app.properties 中的配置。
 */
package com.dramevik.app.utils;

import com.dramevik.app.system.VCApplication;

import java.io.InputStream;
import java.util.Properties;

public class CommonUtil {

    /**
     * Loaded on the first call and kept for the life of the process.
     */
    private static Properties properties;

    /**
     * 读取 app.properties 中 key 对应的值，没有时返回 null
     */
    public static synchronized String getPropertiesValueByKey(String key) {
        // The synchronized method ensures only one thread loads and assigns the cache.
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = VCApplication.getInstance().getAssets().open("app.properties")) {
                loaded.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored even when loading failed, so an unreadable file is never retried and keys not
            // read before the error return null.
            properties = loaded;
        }
        return properties.getProperty(key);
    }
}
