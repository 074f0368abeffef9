/*
 * 挂机分享邀请的应答：是否已加入该玩法、剧情是否已解锁，以及进入玩法所需的数据。
 */
package com.dramevik.app.datamodel;

/**
 * Answers an idle-play share invite with two int flags plus the data needed to enter the play: a
 * game id and three nested response objects. The flags are ints, not booleans, and their
 * documented yes value is 1. The default 0 therefore reads the same as a flag that was never set.
 */
public class InviteOnHookShareResponse {
    // 1 已选中过玩法
    private int isJoinAiWorld;
    // 1 已解锁剧情
    private int unLockMapSub;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long avatarAiWorldGameId;
    /**
     * The three nested objects are null until set. They have the same types as the
     * avatarAiWorldGResponse, aiWorldMapSubGResponse and userPlayInfo slots of
     * BaseIntent_CarryData, so each can be handed straight into a carrier.
     */
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private AiWorldUserPlayInfo aiWorldUserPlayInfo;

    public int getIsJoinAiWorld() {
        return isJoinAiWorld;
    }

    public void setIsJoinAiWorld(int isJoinAiWorld) {
        this.isJoinAiWorld = isJoinAiWorld;
    }

    public int getUnLockMapSub() {
        return unLockMapSub;
    }

    public void setUnLockMapSub(int unLockMapSub) {
        this.unLockMapSub = unLockMapSub;
    }

    public long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public AvatarAiWorldGResponse getAvatarAiWorldGResponse() {
        return avatarAiWorldGResponse;
    }

    public void setAvatarAiWorldGResponse(AvatarAiWorldGResponse avatarAiWorldGResponse) {
        this.avatarAiWorldGResponse = avatarAiWorldGResponse;
    }

    public AiWorldMapSubGResponse getAiWorldMapSubGResponse() {
        return aiWorldMapSubGResponse;
    }

    public void setAiWorldMapSubGResponse(AiWorldMapSubGResponse aiWorldMapSubGResponse) {
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
    }

    public AiWorldUserPlayInfo getAiWorldUserPlayInfo() {
        return aiWorldUserPlayInfo;
    }

    public void setAiWorldUserPlayInfo(AiWorldUserPlayInfo aiWorldUserPlayInfo) {
        this.aiWorldUserPlayInfo = aiWorldUserPlayInfo;
    }
}
