/*
 * 已展示通知的本地存储：以 JSON 数组存在应用私有目录的 FILE_NAME 文件中，每次 save 追加一条。
 */
package com.dramevik.app.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dramevik.app.common.po.XGNotification;
import com.dramevik.app.system.LogManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps one shared instance tied to the application context. Each save rewrites the whole file
 * rather than appending bytes to it.
 */
public class NotificationService {

    public static final String FILE_NAME = "xg_notifications.json";

    private static NotificationService instance;

    private final Context appContext;

    private final File file;

    private NotificationService(Context appContext) {
        this.appContext = appContext;
        file = new File(appContext.getFilesDir(), FILE_NAME);
    }

    public static synchronized NotificationService getInstance(Context context) {
        // A new instance is built when there is none or when the caller's application context
        // differs from the stored one. Because the file path comes from that context, it always
        // follows the current one.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new NotificationService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The whole array is read, one entry is appended and everything is written back. The lock on
     * this instance keeps two saves from interleaving, and only IOException is caught and logged.
     */
    public synchronized void save(XGNotification notification) {
        try {
            JSONArray saved = file.exists()
                    ? JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONArray();
            saved.add(notification);
            Files.write(file.toPath(), JSON.toJSONString(saved).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogManager.i("通知保存失败 " + e);
        }
    }
}
