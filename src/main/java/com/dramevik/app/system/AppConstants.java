/*
 * Shared constants for request types, execution modes, account versions, storage path names and
 * network environment labels.
 */
package com.dramevik.app.system;

public class AppConstants {

    /**
     * Property key that DevelopmentTools reads to decide whether development mode is on.
     */
    public static final String DEV_Properties_Key = "DevelopmentMode";

    public static final int REQUESTTYPE_POST = 9001;
    public static final int REQUESTTYPE_GET = 9002;
    public static final int REQUESTTYPE_PATCH = 9003;
    public static final int REQUESTTYPE_PUT = 9004;

    public static final int EXECUTEMODE_INIT = 900;
    public static final int EXECUTEMODE_REFRESH = 901;

    public static final int ACCOUNTMODE_ORIGINAL = 9030;            //原始版
    public static final int ACCOUNTMODE_2019JUN = 9031;             //2019年6月版

    /**
     * The path names, network labels and ISNEEDDESTROY are not final, so any class can reassign
     * them at runtime and every reader sees the change.
     */
    public static String VCOSER_IMAGECACHE_PATH = "VCImageCachePath";
    public static String VCOSER_VOICE_PATH = "VCVoicePath";

    public static boolean ISNEEDDESTROY = false;

    public static String NETWORKSTATUS_TEST = "Test";               //测试模式
    public static String NETWORKSTATUS_FORMAL = "Pro";              //正式模式

    public static String NETWORKSTATUS_JOINTADJISTMENT = "Debug";   //联调模式

}
