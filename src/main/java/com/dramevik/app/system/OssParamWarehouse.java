/*
 * Storage bucket settings taken from the application's access bucket, plus numeric codes for the
 * upload scenes.
 */
package com.dramevik.app.system;

public interface OssParamWarehouse extends ParamWarehouse{

    /*----------Ⅰ Oss Bucket Parameter ---------*/
    public static final String OSS_ENDPOINT = VCApplication.getInstance().getAccessBucket().getEndpoint();

    /**
     * These values are read once, when the interface is first initialized, so they keep whatever
     * getAccessBucket returned at that moment. VCApplication's instance and its bucket must be
     * ready before any of these constants is first touched.
     */
    public static final String OSS_Start_Str = VCApplication.getInstance().getAccessBucket().getSiteName();

    public static final String BUCKET_TEST_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();

    /**
     * BUCKET_TEST_NAME and BUCKET_NAME both come from getBucketName, so they hold the same value.
     */
    public static final String BUCKET_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();


    /*----------Ⅱ Function Code & Pattern ---------*/
    // 用户头像
    public static final int FUNCTION_SCENE_UserHeadIcon = 100;
    // PIA & Vlog
    public static final int FUNCTION_SCENE_Videos = 200;
    // 专题封面
    public static final int FUNCTION_SCENE_Video_Covers = 300;
    // 剧场封面
    public static final int FUNCTION_SCENE_Theatre_Covers = 400;
    // 剧本封面
    public static final int FUNCTION_SCENE_ScriptCovers = 500;
    // 语音
    public static final int FUNCTION_SCENE_Voices = 600;
    // StandUrl 素材
    public static final int FUNCTION_SCENE_StandUrl = 700;
    // Action 动作
    public static final int FUNCTION_SCENE_Action = 800;

}
