/*
 * 应用入口：保存单例、登录用户（存入偏好设置，重启后仍在）与 OSS 存储桶设置。
 */
package com.dramevik.app.system;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_AccessBucket;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.utils.CommonUtil;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;

import java.util.UUID;

/**
 * Application subclass that keeps a static reference to itself and lazily caches the logged-in
 * user and the OSS bucket settings. onCreate sets the instance and fixes the install id and
 * fingerprint. The user is read back from shared preferences on first access and written through
 * on every set, so the login survives a restart.
 */
public class VCApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null if it is called before the application is
     * created.
     */
    private static VCApplication instance;

    // 设备指纹
    public static String fingerprint;
    // 本次安装的唯一标识
    public static String Uuid;

    /**
     * Lazy cache; null means either not loaded yet or not logged in.
     */
    private Entity_User userEntity;

    private Entity_AccessBucket accessBucket;

    public static VCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Reuses the stored install id; only a blank value leads to a new random UUID, which is
        // saved at once so later launches keep it.
        Uuid = SharedPreferenceUtil.getString("Uuid");
        if (StringUtil.isBlank(Uuid)) {
            Uuid = UUID.randomUUID().toString();
            SharedPreferenceUtil.putString("Uuid", Uuid);
        }
        // Joins the build fingerprint and the install id with a slash, so two installs on the same
        // build still differ.
        fingerprint = android.os.Build.FINGERPRINT + "/" + Uuid;
    }

    public Entity_User getUserEntity() {
        // Only the first read after a cold start parses the stored JSON; a blank string leaves the
        // user null.
        if (userEntity == null) {
            String json = SharedPreferenceUtil.getString("userEntity");
            if (StringUtil.isNotBlank(json)) {
                userEntity = JSON.parseObject(json, Entity_User.class);
            }
        }
        return userEntity;
    }

    public void setUserEntity(Entity_User user) {
        userEntity = user;
        // Passing null clears the cache and stores null in place of the JSON.
        SharedPreferenceUtil.putString("userEntity", user == null ? null : JSON.toJSONString(user));
    }

    public boolean isHasLogin() {
        return getUserEntity() != null;
    }

    public Entity_AccessBucket getAccessBucket() {
        if (accessBucket == null) {
            // Built once from the properties values and then reused by every later call.
            accessBucket = new Entity_AccessBucket();
            accessBucket.setEndpoint(CommonUtil.getPropertiesValueByKey("OssEndpoint"));
            accessBucket.setSiteName(CommonUtil.getPropertiesValueByKey("OssSiteName"));
            accessBucket.setBucketName(CommonUtil.getPropertiesValueByKey("OssBucketName"));
        }
        return accessBucket;
    }
}
