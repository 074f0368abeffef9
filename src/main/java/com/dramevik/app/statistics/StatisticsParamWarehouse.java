/*
 * Event identifiers for the analytics events the app reports, kept as string constants in an
 * interface so that implementing classes such as UmengStatisticsTools can use them without
 * qualification. Each value is the constant's name with the EVENT_ID_ prefix dropped, so
 * EVENT_ID_Sign_In sends "Sign_In". That string is the event name passed to
 * MobclickAgent.onEventObject and to the backend push in UmengStatisticsTools.sendEvents, so
 * changing a value changes the name both receivers see. The first group holds events with no
 * parent or child relation, and the group after the blank line covers the phone and SMS pages and
 * video playback.
 */
package com.dramevik.app.statistics;

/**
 * Fields here are implicitly public static final, so each value is a compile-time constant inlined
 * at every use, and a caller built against an old value keeps that value until it is recompiled.
 */
public interface StatisticsParamWarehouse {

    /*----------Ⅰ 无上下级关系---------*/
    // 用户登录
    String EVENT_ID_Sign_In = "Sign_In";
    // 用户注销登录
    String EVENT_ID_Sign_Out = "Sign_Out";
    // 访问Unity场景
    String EVENT_ID_Open_Unity = "Open_Unity";
    // 展示曝光
    String EVENT_ID_DISPLAY_EXPOSURE = "DISPLAY_EXPOSURE";
    // 启动评论
    String EVENT_ID_Start_Comments = "Start_Comments";
    // 分享视频
    String EVENT_ID_Share = "Share";
    // 底部导航栏 - Vlog
    String EVENT_ID_Switch_Tab_Vlog = "Switch_Tab_Vlog";
    // 底部导航栏 - PIA
    String EVENT_ID_Switch_Tab_Pia = "Switch_Tab_Pia";
    // 底部导航栏 - 消息界面
    String EVENT_ID_Switch_Tab_Message = "Switch_Tab_Message";
    // 底部导航栏 - 主页
    String EVENT_ID_Switch_Tab_Homepage = "Switch_Tab_Homepage";
    // 底部导航栏 - 账户
    String EVENT_ID_Switch_Tab_Account = "Switch_Tab_Account";
    // 浏览Vlog
    String EVENT_ID_Browse_Vlog = "Browse_Vlog";
    // 浏览Pia
    String EVENT_ID_Browse_Pia = "Browse_Pia";
    // 浏览影视库
    String EVENT_ID_Browse_Videos = "Browse_Videos";
    // 浏览主演
    String EVENT_ID_Browse_Subject = "Browse_Subject";
    // 选择人物
    String EVENT_ID_Choice_Person = "Choice_Person";
    // 下载人物
    String EVENT_ID_Download_Person = "Download_Person";
    // 选择场景
    String EVENT_ID_Choice_Scene = "Choice_Scene";
    // 下载场景
    String EVENT_ID_Download_Scene = "Download_Scene";
    // 进入交互界面
    String EVENT_ID_Interaction_Enter = "Interaction_Enter";
    // 进入交互创建界面
    String EVENT_ID_Interaction_Enter_Creator = "Interaction_Enter_Creator";
    // 交互视频播放
    String EVENT_ID_Interaction_Play = "Interaction_Play";
    // 交互记忆信息获取
    String EVENT_ID_Interaction_Memory = "Interaction_Memory";
    // 交互创建开始
    String EVENT_ID_Interaction_Create_Start = "Interaction_Create_Start";
    // 交互创建完成
    String EVENT_ID_Interaction_Create_Finish = "Interaction_Create_Finish";
    // Unity编辑开始
    String EVENT_ID_Unity_Edit_Start = "Unity_Edit_Start";
    // Unity编辑结束
    String EVENT_ID_Unity_Edit_Finish = "Unity_Edit_Finish";
    // 主动交互请求
    String EVENT_ID_Unity_Active_Submit = "Unity_Active_Submit";
    // 主动交互退出
    String EVENT_ID_Unity_Active_Exit = "Unity_Active_Exit";
    // Unity用户操作
    String EVENT_ID_Unity_Operation = "Unity_Operation";

    // 进入手机号页面
    String EVENT_ID_Enter_Phone_Page = "Enter_Phone_Page";
    // 进入短信页面
    String EVENT_ID_Enter_SMS_Page = "Enter_SMS_Page";
    // 发送短信
    String EVENT_ID_Send_SMS = "Send_SMS";
    // 播放视频
    String EVENT_ID_Play_Video = "Play_Video";
    // 视频播放至末尾
    String EVENT_ID_Play_Video_Completed = "Play_Video_Completed";

}
