/*
 * Unity 事件播放页（替身播放器）：带来的角色、小屋、事件与世界数据，退出时按 modellingType 交给下一页。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.Entity_MyPlaceList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_To_AvatarHouse;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.utils.IntentData;

import java.util.List;

public class Act_Unity_Event extends Base_UnityActivity {

    Entity_AddRole addRole;
    Entity_AvatarHouse avatarHouse;
    boolean activityType;
    Entity_To_AvatarHouse toAvatarHouse;
    Entity_MyPlaceList myPlaceListBean;
    /** 1 广场，2 好友，3 事件编辑，4 世界角色 */
    int modellingType;
    Entity_SelectFriendList selectFriendList;
    int functionCode;
    /** 1：从动态进入，退出时只关闭 */
    int inletMark;
    List<Entity_DialogEntityList> dialogEntityLists;
    Entity_EventSchemaList eventSchemaList;
    EntityList entityList;
    int position;
    String itemName;
    Entity_EventMyMain eventMyMain;
    Entity_Sub_WorldAllUserList subWorldAllUserList;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        if (data != null) {
            addRole = data.getAddRole();
            avatarHouse = data.getAvatarHouse();
            activityType = data.isActivityType();
            toAvatarHouse = data.getTo_avatarHouse();
            myPlaceListBean = data.getMyPlaceListBean();
            modellingType = data.getModellingType();
            selectFriendList = data.getSelectFriendList();
            functionCode = data.getFunctionCode();
            inletMark = data.getInletMark();
            dialogEntityLists = data.getDialogEntityLists();
            eventSchemaList = data.getEventSchemaList();
            entityList = data.getEntityList();
            position = data.getPosition();
            itemName = data.getItemName();
            eventMyMain = data.getEventMyMain();
            subWorldAllUserList = data.getSubWorldAllUserList();
        }
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new Act_Unity_Event$3(this);
    }
}
