/*
 * 主线事件模板：列出次世界可用的模板，点选一个交给 onCenterClick 用它新建事件。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_EventTemplate;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventTemplateList;

import java.util.List;

public class Dialog_Thread_Tuning extends Dialog {

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId);

        void onCenterClick(long avatarEventTemplateId, String templateName);
    }

    private final Entity_Sub_WorldList subWorldList;
    private OnSelectCompletedCallback callback;

    public Dialog_Thread_Tuning(Context context, Entity_AddRole addRole, Entity_Sub_WorldList subWorldList) {
        super(context);
        this.subWorldList = subWorldList;
    }

    public Dialog_Thread_Tuning setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_list);
        ((TextView) findViewById(R.id.tv_pick_title)).setText(R.string.worlds_pick_template);
        Network_SelectEventTemplateList requestParams = new Network_SelectEventTemplateList();
        requestParams.setAvatarWorldId(subWorldList.getAvatarWorldId());
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, Entity_EventTemplate.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String data) {
                LinearLayout ll_pick_list = findViewById(R.id.ll_pick_list);
                for (Entity_EventTemplate template : JSON.parseArray(JSON.toJSONString(model.getData()), Entity_EventTemplate.class)) {
                    TextView item = (TextView) getLayoutInflater().inflate(R.layout.adapter_item_tuning_plan, ll_pick_list, false);
                    item.setText(template.getTemplateName());
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            callback.onCenterClick(template.getAvatarEventTemplateId(), template.getTemplateName());
                        }
                    });
                    ll_pick_list.addView(item);
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
