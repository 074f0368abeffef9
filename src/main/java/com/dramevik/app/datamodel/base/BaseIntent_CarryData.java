/*
 * 页面间携带的数据，放在 extra "INTENT_MODEL" 中；以 JSON 写入 Parcel，所带的实体只需是 fastjson bean。
 */
package com.dramevik.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_Vlog;

public class BaseIntent_CarryData implements Parcelable {

    private Entity_AddRole addRole;
    private int loginType;
    private long userID;
    private Entity_SelectFriendList selectFriendList;
    private Entity_AvatarHouse avatarHouse;
    private Entity_Sub_WorldAllUserList subWorldAllUserList;
    private Entity_Vlog entity_vlog;
    private boolean wakeupInputBox;
    private long questionCommentId;

    public BaseIntent_CarryData() {
    }

    public Entity_AddRole getAddRole() {
        return addRole;
    }

    public void setAddRole(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public Entity_SelectFriendList getSelectFriendList() {
        return selectFriendList;
    }

    public void setSelectFriendList(Entity_SelectFriendList selectFriendList) {
        this.selectFriendList = selectFriendList;
    }

    public Entity_AvatarHouse getAvatarHouse() {
        return avatarHouse;
    }

    public void setAvatarHouse(Entity_AvatarHouse avatarHouse) {
        this.avatarHouse = avatarHouse;
    }

    public Entity_Sub_WorldAllUserList getSubWorldAllUserList() {
        return subWorldAllUserList;
    }

    public void setSubWorldAllUserList(Entity_Sub_WorldAllUserList subWorldAllUserList) {
        this.subWorldAllUserList = subWorldAllUserList;
    }

    public Entity_Vlog getEntity_vlog() {
        return entity_vlog;
    }

    public void setEntity_vlog(Entity_Vlog entity_vlog) {
        this.entity_vlog = entity_vlog;
    }

    public boolean isWakeupInputBox() {
        return wakeupInputBox;
    }

    public void setWakeupInputBox(boolean wakeupInputBox) {
        this.wakeupInputBox = wakeupInputBox;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<BaseIntent_CarryData> CREATOR = new Creator<BaseIntent_CarryData>() {
        @Override
        public BaseIntent_CarryData createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), BaseIntent_CarryData.class);
        }

        @Override
        public BaseIntent_CarryData[] newArray(int size) {
            return new BaseIntent_CarryData[size];
        }
    };
}
