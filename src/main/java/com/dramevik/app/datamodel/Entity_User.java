/*
 * 登录用户。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Describes a signed-in user by id and nickname, plus the list of names bound to the account. Each
 * bound name is an Entity_UserName_DB with its own type code.
 */
public class Entity_User {
    private long userId;
    private String nickName;
    /**
     * Null until set; to find a particular bound name, a caller scans this list for the matching
     * nameType.
     */
    private List<Entity_UserName_DB> userNameResponseList;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<Entity_UserName_DB> getUserNameResponseList() {
        return userNameResponseList;
    }

    public void setUserNameResponseList(List<Entity_UserName_DB> userNameResponseList) {
        this.userNameResponseList = userNameResponseList;
    }
}
