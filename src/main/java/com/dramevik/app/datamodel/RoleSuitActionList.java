/*
 * 分身的一套装扮（版本号）。
 */
package com.dramevik.app.datamodel;

/**
 * Holds one suit's version number as a primitive long that reads 0 until set.
 */
public class RoleSuitActionList {
    private long versionNum;

    public long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(long versionNum) {
        this.versionNum = versionNum;
    }
}
