/*
 * 请求模型：上报已截屏的套装版本。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body reporting which suit version of an avatar role has been screenshotted. Both the
 * role id and the version number are boxed Longs, null until set.
 */
public class Network_UploadScreenshot {
    private Long avatarRoleId;
    private Long versionNum;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Long versionNum) {
        this.versionNum = versionNum;
    }
}
