/*
 * 转移事件：列出角色加入的次世界，点选一个交给 onCenterClick。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventWorldList;
import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * Shows a plain dialog that asks the user to pick a world. Once the dialog is created, it fetches
 * the worlds for the role's avatarRoleId and adds one button per world. Clicking a button
 * dismisses the dialog and passes that world's avatarWorldId to the callback set through
 * setSelectedCallback, so the callback must be set before any button is clicked.
 */
public class Dialog_TransferEvent_WorldList extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCenterClick(long avatarWorldId);
    }

    private final Entity_AddRole addRole;
    /**
     * The constructor does not set this; it stays null until setSelectedCallback sets it, and that
     * method returns this so the call can be chained after construction.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_TransferEvent_WorldList(Activity activity, Entity_AddRole addRole) {
        super(activity);
        this.addRole = addRole;
        addText(activity.getText(R.string.worlds_pick_world));
    }

    public Dialog_TransferEvent_WorldList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent on every onCreate, and the role's avatarRoleId is the only parameter
        // set here.
        Network_SelectEventWorldList requestParams = new Network_SelectEventWorldList();
        requestParams.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, Entity_Sub_WorldList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String data) {
                // The response data is turned back into JSON and parsed as a list of
                // Entity_Sub_WorldList, so each element becomes one button, in response order.
                for (Entity_Sub_WorldList world : JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Sub_WorldList.class)) {
                    addButton(world.getWorldName(), new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is dismissed before the callback runs, so the callback
                            // runs with the dialog already closing.
                            dismiss();
                            callback.onCenterClick(world.getAvatarWorldId());
                        }
                    });
                }
            }

            // On failure or timeout no buttons are added, and the dialog keeps only its prompt
            // text.
            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
