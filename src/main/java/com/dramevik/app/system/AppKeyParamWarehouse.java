/*
 * Application identifiers and keys for the third-party SDKs the app uses, with separate Bugly app
 * ids for production and test builds and a fixed Bugly channel.
 */
package com.dramevik.app.system;

public interface AppKeyParamWarehouse {
    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";

    //正式
    String Bugly_AppId_Pro = "BUGLY_APP_ID_PRO_PLACEHOLDER";
    //测试
    String Bugly_AppId_Test = "BUGLY_APP_ID_TEST_PLACEHOLDER";
    String Bugly_App_Channel = "OWNER";

    String TIKTOK_AppId = "TIKTOK_APP_ID_PLACEHOLDER";

    // 友盟统计平台
    String Umeng_AppKey = "UMENG_APP_KEY_PLACEHOLDER";

    String TENCENT_APP_ID = "TENCENT_APP_ID_PLACEHOLDER";
}
