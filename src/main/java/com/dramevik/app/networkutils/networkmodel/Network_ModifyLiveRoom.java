/*
 * 修改直播间：场景、公告、名称、背景、剧本与网络场所类型。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is modifyLiveRoom.
 */
public class Network_ModifyLiveRoom {
    /**
     * Every numeric field here is primitive, so each is always sent: one left unset goes as 0, for
     * example netPlaceType=0 or envModelId=0.
     */
    private long avatarLiveRoomId;
    private long envModelId;
    /**
     * The text fields are null until set and are then dropped, so a partial update leaves them out
     * while still sending zeros for the numbers.
     */
    private String notice;
    private String roomName;
    private String background;
    private long piaLiveRoomPlayId;
    private int netPlaceType;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public int getNetPlaceType() {
        return netPlaceType;
    }

    public void setNetPlaceType(int netPlaceType) {
        this.netPlaceType = netPlaceType;
    }
}
