/*
 * 主线事件模板：列出次世界可用的模板，点选一个交给 onCenterClick 用它新建事件。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_EventTemplate;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventTemplateList;
import com.dramevik.app.ui.dialog.Dialog_Plain;

import java.util.List;

/**
 * When shown, fetches the event templates for the world and adds one button per template. Tapping
 * one closes the dialog and passes its id and name to onCenterClick.
 */
public class Dialog_Thread_Tuning extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId);

        void onCenterClick(long avatarEventTemplateId, String templateName);
    }

    /**
     * Its avatarWorldId selects which templates the request returns.
     */
    private final Entity_Sub_WorldList subWorldList;
    private OnSelectCompletedCallback callback;

    public Dialog_Thread_Tuning(Context context, Entity_AddRole addRole, Entity_Sub_WorldList subWorldList) {
        super(context);
        this.subWorldList = subWorldList;
        // The title is set at construction, and the buttons arrive only after the response.
        addText(context.getText(R.string.worlds_pick_template));
    }

    /**
     * Returns this for chaining. The callback must be set before a template can be tapped, because
     * it is not null-checked.
     */
    public Dialog_Thread_Tuning setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request is built here, so the fetch happens when the dialog is first created, not in
        // the constructor.
        super.onCreate(savedInstanceState);
        Network_SelectEventTemplateList requestParams = new Network_SelectEventTemplateList();
        requestParams.setAvatarWorldId(subWorldList.getAvatarWorldId());
        // Sends a GET through RequestManager with the world id as its parameter.
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, Entity_EventTemplate.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String data) {
                // The response data is serialized back to JSON and parsed as a list of
                // Entity_EventTemplate. Buttons are added in list order, after the dialog is
                // already on screen.
                for (Entity_EventTemplate template : JSON.parseArray(JSON.toJSONString(model.getData()), Entity_EventTemplate.class)) {
                    addButton(template.getTemplateName(), new Runnable() {
                        @Override
                        public void run() {
                            // The template is captured per loop pass, so each button reports its
                            // own id and name after the dialog closes.
                            dismiss();
                            callback.onCenterClick(template.getAvatarEventTemplateId(), template.getTemplateName());
                        }
                    });
                }
            }

            // On failure the dialog keeps only its title.
            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
            }

            // A timeout also leaves only the title.
            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
