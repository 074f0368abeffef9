/*
 * 在剧场中坐上一个角色的空位（已坐在别的角色上时即换角色）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is chooseTheatreRole.
 */
public class Network_ChooseTheatreRole {
    /**
     * Primitive, so a request built without setting it sends 0.
     */
    private long theatreRoleId;

    public long getTheatreRoleId() {
        return theatreRoleId;
    }

    public void setTheatreRoleId(long theatreRoleId) {
        this.theatreRoleId = theatreRoleId;
    }
}
