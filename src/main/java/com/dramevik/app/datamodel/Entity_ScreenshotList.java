/*
 * 分身立绘截屏的状态：0 无待办，1 需进编辑器截屏，2 已截屏待上传；roleSuitList 是待上传的套装。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Pairs an integer screenshot state with the list of suit versions that the state refers to.
 */
public class Entity_ScreenshotList {
    /**
     * Primitive int, so a state that was never set reads as 0.
     */
    private int screenshot;
    /**
     * Null until set; the getter hands back this same list object, so changes made through it show
     * up here.
     */
    private List<RoleSuitActionList> roleSuitList;

    public int getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(int screenshot) {
        this.screenshot = screenshot;
    }

    public List<RoleSuitActionList> getRoleSuitList() {
        return roleSuitList;
    }

    public void setRoleSuitList(List<RoleSuitActionList> roleSuitList) {
        this.roleSuitList = roleSuitList;
    }
}
