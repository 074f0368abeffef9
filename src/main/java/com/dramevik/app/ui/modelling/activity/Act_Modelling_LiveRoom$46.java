/*
 * Handles results from the live room editing dialog. Completing with index 1 forwards the edited
 * room settings to the activity's modify-room request. A centre click with index 1 either opens
 * the system image picker or first obtains camera permission. Any other index value is ignored in
 * both callbacks.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Intent;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;

class Act_Modelling_LiveRoom$46
    implements Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback {

    final Act_Modelling_LiveRoom activity;

    @Override
    public void onSelectedLabel(int index) {
    }

    @Override
    public void onCompleted(int index, long envModelId, String notice, String roomName, int roomType, String backgroundUrl,
                            long piaLiveRoomPlayId, int name, int netPlaceType) {
        if (index == 1) {
            activity.network_modifyLiveRoom(envModelId, notice, roomName, backgroundUrl, piaLiveRoomPlayId, netPlaceType);
        }
    }

    @Override
    public void onCenterClick(int index) {
        if (index == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs whenever camera access
            // has not been granted yet.
            if (ActivityCompat.checkSelfPermission(activity,"android.permission.CAMERA") != 0) {
                // The explanatory dialog appears only when the system says a rationale should be
                // shown. Otherwise the permission is requested directly. Both paths use request
                // code 1.
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")){
                    new General_ConfirmDialog(activity.getContext(), 275, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认",
                            new Act_Modelling_LiveRoom$46$1(this)).setTextGrivate(Gravity.CENTER).show();
                }else {
                    ActivityCompat.requestPermissions(activity, new String[]{
                            "android.permission.CAMERA"
                    }, 1);
                }

            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.PICK");
                intent.setType("image/*");
                // The chosen image comes back to the activity's onActivityResult under request
                // code 555.
                activity.startActivityForResult(intent, 555);
            }
        }
    }


    Act_Modelling_LiveRoom$46(Act_Modelling_LiveRoom act_modelling_livingroom) {
        activity = act_modelling_livingroom;
    }
}
