/*
 * Reads the user's avatar roles as soon as the view is set up and sends them to one of two places.
 * If at least one role exists, the first role goes to Act_Modelling_Home with the first-step flag
 * set, and this screen closes. If no roles come back, the modelling guidance dialog opens over
 * this screen instead. The fetched roles are kept in addRoleList only long enough to make that
 * choice. Failure and timeout callbacks take no action, so the screen stays as it is.
 */
package com.dramevik.app.ui.modelling.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.modelling.dialog.Dialog_ModellingGuidance;
import com.dramevik.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Home_Guide extends Base_Activity implements View.OnClickListener {
    /**
     * Holds the roles from the most recent successful response. It is emptied and refilled on
     * every success, and only its element at index 0 is ever sent on.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_home_guide;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        // The role request is started during view setup, and it is the only trigger for routing in
        // this activity.
        network_selectAvatarRoleListByUserId();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 首次进入捏脸系统程引导页
     */
    private void showGuidePage(int sceneType) {
        LogManager.i("首次进入捏脸系统显示引导页 : showGuidePage()");
        // sceneType is passed straight into the dialog. This class only calls it with 1, from the
        // branch where no role was returned.
        Dialog_ModellingGuidance dialog = new Dialog_ModellingGuidance(Act_Modelling_Home_Guide.this, sceneType);
        dialog.setSelectedCallback(new Dialog_ModellingGuidance.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {

            }
        }).show();
    }


    /*************************************************************************************
     *
     * 网络请求
     *
     *************************************************************************************/
    //通过用户id获取分身角色列表
    private void network_selectAvatarRoleListByUserId() {
        Network_SelectAvatarRoleListByUserId network_selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectAvatarRoleListByUserId, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                        // Serialising getData() back to JSON text and parsing it as an array turns
                        // the generic response payload into typed Entity_AddRole objects. The
                        // result may be null or empty, and both cases are handled below.
                        List<Entity_AddRole> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);

                        // The list instance is kept and cleared rather than replaced. The null
                        // branch only recreates it if the field is ever null.
                        if (addRoleList == null) {
                            addRoleList = new ArrayList<>();
                        } else {
                            addRoleList.clear();
                        }

                        if (result != null && result.size() > 0) {
                            addRoleList.addAll(result);
                        }
                        // For example, if the server returns three roles, all three are stored and
                        // roles[0] is forwarded. If it returns zero roles, the else branch shows
                        // the guide.
                        if (addRoleList != null && addRoleList.size() > 0) {
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            intent_carryData.setAddRole(addRoleList.get(0));
                            intent_carryData.setFirstStep(true);
                            IntentData.startNewActivityForResult(Act_Modelling_Home_Guide.this, Act_Modelling_Home.class, intent_carryData);
                            // Finishing right after the launch keeps this routing screen out of
                            // the back stack, so pressing back in Act_Modelling_Home does not land
                            // here and trigger a new request.
                            finish();
                        } else {
                            //显示玩法指引页面
                            showGuidePage(1);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
