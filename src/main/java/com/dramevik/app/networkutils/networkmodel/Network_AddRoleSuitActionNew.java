/*
 * 请求模型：保存立绘图。
 */
package com.dramevik.app.networkutils.networkmodel;

import com.dramevik.app.datamodel.Entity_AddRoleUrlList;
import java.util.List;

/**
 * Through RequestManager the endpoint is addRoleSuitActionNew.
 */
public class Network_AddRoleSuitActionNew {
    private Long avatarRoleId;
    /**
     * In a POST body this becomes a JSON array of entries; in a GET query the whole list would go
     * as one encoded JSON text value.
     */
    private List<Entity_AddRoleUrlList> urlList;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Entity_AddRoleUrlList> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<Entity_AddRoleUrlList> urlList) {
        this.urlList = urlList;
    }
}
