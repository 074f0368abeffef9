/*
 * 自定义消息的数据：聊天消息中的 JSON 由 fastjson 解析成它，各控制器直接读其字段。
 */
package com.dramevik.app.ui.unity.im.thirdpush.helper;

public class CustomHelloMessage {
    // 文字
    public String text;
    // 封面地址
    public String url;
    // 业务 id：帖子、世界、视频或挂机邀请的 id
    public long serviceId;
    // 帖子在列表中的位置
    public int postsposition;
    public long avatarRoleId;
    public long scriptId;
    public String worldName;
    public String userName;
    public long avatarWorldId;
    public long avatarWorldApplyId;
    // 房间类型：2 AI 聊天视频，5 自拍
    public int roomType;
    // 被分享作品的作者，空为自己的作品
    public String manager;
}
