/*
 * 全屏 Unity 编辑器（替身播放器）：功能按钮选择动画或旁白（Dialog_Unity_FunctionSelection，监听 $4），
 * 退出时按功能类型、动态与角色数据回到对应页面（$1）。
 */
package com.dramevik.app.ui.unity;

import android.view.View;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.base.BaseHttpResponseEntity;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_EditingVideo;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.unity.dialog.Dialog_Unity_FunctionSelection;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class Act_Unity_FullScreenEditor extends Base_UnityActivity {

    /** 最近一次打开编辑器时带来的数据 */
    static BaseIntent_CarryData carryData;

    /** 200、300 编辑器，其它 群组 */
    int unityFunctionType;
    /** 编辑已有的动态 */
    boolean isVlogUpdate;
    boolean activityType;
    boolean isGame;
    boolean liveAddVideo;
    boolean isEventType;
    Entity_AddRole addRole;
    int modellingType;
    Integer windowType;
    List<Entity_DialogEntityList> dialogEntityLists;
    Entity_EventSchemaList eventSchemaList;
    EntityList entityList;
    Entity_EventMyMain eventMyMain;
    String itemName;
    Entity_AvatarHouse avatarHouse;

    @Override
    protected void getCurrentIntent() {
        carryData = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        if (carryData != null) {
            unityFunctionType = carryData.getUnityFunctionType();
            isVlogUpdate = carryData.getEntity_vlog() != null;
            activityType = carryData.isActivityType();
            liveAddVideo = carryData.isLiveAddVideo();
            isEventType = carryData.isEventType();
            // 建模首页不放进带来的数据，而是先存为选中的分身再打开编辑器
            addRole = carryData.getAddRole() != null ? carryData.getAddRole() : SharedPreferenceUtil.getSelectedAddRole();
            modellingType = carryData.getModellingType();
            windowType = carryData.getWindowType();
            dialogEntityLists = carryData.getDialogEntityLists();
            eventSchemaList = carryData.getEventSchemaList();
            entityList = carryData.getEntityList();
            eventMyMain = carryData.getEventMyMain();
            itemName = carryData.getItemName();
            avatarHouse = carryData.getAvatarHouse();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        View function = findViewById(R.id.tv_unity_function);
        function.setVisibility(View.VISIBLE);
        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Dialog_Unity_FunctionSelection(Act_Unity_FullScreenEditor.this, new Act_Unity_FullScreenEditor$4(Act_Unity_FullScreenEditor.this)).show();
            }
        });
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new Act_Unity_FullScreenEditor$1(this);
    }

    void callFunction_Anim() {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "CallFunction", "Anim");
    }

    void callFunction_Aside() {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "CallFunction", "Aside");
    }

    /** 回到打开编辑器的群组详情 */
    void closeUnityToGroupDetail() {
        setResult(RESULT_OK);
        closeUnityActivity();
    }

    /**
     * 告诉后台动态的编辑状态，成功后关闭
     */
    void network_editingVideo(int editStatus) {
        Network_EditingVideo requestParams = new Network_EditingVideo();
        requestParams.setQuestionId(carryData.getEntity_vlog().getQuestionId());
        requestParams.setEditStatus(editStatus);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, BaseHttpResponseEntity.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                closeUnityActivity();
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
        }, true, true, true);
    }
}
