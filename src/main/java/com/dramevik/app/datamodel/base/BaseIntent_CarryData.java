/*
 * 页面间携带的数据，放在 extra "INTENT_MODEL" 中；以 JSON 写入 Parcel，所带的实体只需是 fastjson bean。
 */
package com.dramevik.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_AddRole;

public class BaseIntent_CarryData implements Parcelable {

    private Entity_AddRole addRole;
    private int loginType;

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
