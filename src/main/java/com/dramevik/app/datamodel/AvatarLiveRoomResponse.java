/*
 * 直播间：房主、名称、公告、背景、场景与玩家。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Mutable bean whose setters store values as given. getPlayerList returns the stored list itself,
 * so changes made through it show up in this object.
 */
public class AvatarLiveRoomResponse {
    private long avatarLiveRoomId;
    /**
     * Not checked against any player's userId in playerList.
     */
    private long userId;
    private String roomName;
    private String notice;
    private String background;
    /**
     * envModelId and piaLiveRoomPlayId are primitive longs, so an unset value reads 0 rather than
     * null.
     */
    private long envModelId;
    private long piaLiveRoomPlayId;
    /**
     * An unchecked int code.
     */
    private int netPlaceType;
    /**
     * Stays null until set, so callers iterating it need a null check. Its order is whatever the
     * setter was given.
     */
    private List<AvatarLiveRoomPlayerResponse> playerList;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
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

    public List<AvatarLiveRoomPlayerResponse> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<AvatarLiveRoomPlayerResponse> playerList) {
        this.playerList = playerList;
    }
}
