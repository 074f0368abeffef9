/*
 * 用户绑定的名字：nameType 30 银联号、40 手机号。
 */
package com.dramevik.app.datamodel;

/**
 * Holds one bound user name and an int code telling which kind of name it is.
 */
public class Entity_UserName_DB {
    /**
     * Primitive int, so a type that was never set reads 0, which matches neither 30 nor 40.
     */
    private int nameType;
    private String userName;

    public int getNameType() {
        return nameType;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
