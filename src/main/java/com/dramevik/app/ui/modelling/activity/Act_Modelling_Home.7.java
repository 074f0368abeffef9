/*
 * Runs a chain of dialogue popups for one role and picks a home guide step. A fetch of dialog
 * entities for the passive event at position refills entityEventDialogEntityLists, and its first
 * entry opens either a branching option dialog or a plain dialogue dialog. Each dialog's callback
 * either opens the favor-promote dialog, opens the next dialogue from the same list, fetches a
 * deeper level using the chosen option as parent, or advances position to the next passive event.
 * The two preview fields hold the dialog now showing so it can be dismissed before the next one
 * opens. The cover image is hidden while a dialog shows and shown again when the chain ends. A
 * separate role lookup saves the role to preferences and chains into the stand-URL request to pick
 * a guide step.
 */
package com.dramevik.app.ui.modelling.activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.DialogListBean;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectByAvatarRoleId;
import com.dramevik.app.networkutils.networkmodel.Network_SelectDialogPerViewEntityList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectRoleStandUrlList;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_EventPreview_SquareFavorPromote;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_SquarePreview;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener,
        ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener,
        ViewAnimatorRight.ViewAnimatorListener {

    //对话弹窗
    private int position;
    /**
     * Passed unchanged into both square preview dialogs; nothing in the dialog flow below assigns
     * it.
     */
    private Entity_AvatarHouse avatarHouse = null;//角色的信息
    /**
     * Passive events walked by the int field position; every step below that advances position
     * checks size and null before reading the entry.
     */
    private final List<Entity_PassvieEventList> entityPassvieEventLists = new ArrayList<>();
    /**
     * The latest level of dialog entities from the server. Every successful fetch clears and
     * refills this same list, so a clickType index reported by a dialog refers to whatever was
     * loaded most recently.
     */
    private List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * The option dialog now on screen; kept so the fetch success handler can dismiss it before
     * opening the next level.
     */
    private Dialog_Modelling_DialogueOption_SquarePreview dialogModellingDialogueOptionSquarePreview = null;
    /**
     * The plain dialogue dialog now on screen; replaced each time dialogueDialog runs, so
     * callbacks dismiss and stop the newest instance.
     */
    private Dialog_Modelling_SquarePreview dialogModellingSquarePreview = null;

        /**
         * Role whose id keys all three requests; when null, no role id is set on them.
         */
        private Entity_AddRole addRole;
    /**
     * Made INVISIBLE while any dialog is open and VISIBLE when the chain ends or a plain dialogue
     * dialog reports it was dismissed.
     */
    private AppCompatImageView modelling_home_imgCover;

    //对话弹框
    private void dialogueDialog(String Name,int guideScene,String dialogContent,String voiceUrl
            , int dialogType,int sex,String roleHeadUrl,int isExup){
        // guideScene is passed through to the dialog, and the clickType the dialog later reports
        // is used as an index into entityEventDialogEntityLists.
        Dialog_Modelling_SquarePreview preview =
                new Dialog_Modelling_SquarePreview(this,Name, guideScene,dialogContent,voiceUrl,
                        dialogType,avatarHouse,addRole,sex,isExup,false,false,roleHeadUrl);
        preview.setSelectedCallback(new Dialog_Modelling_SquarePreview.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                // The size check decides between continuing in the current list and moving to the
                // next passive event. With two entries, clickType 1 continues with entry 1, while
                // clickType 2 falls to the else branch.
                if (entityEventDialogEntityLists!=null&&entityEventDialogEntityLists.size()>clickType) {
                    if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                    }
                    // Only the first line of the chosen entity is inspected. A positive feel value
                    // wins over the branch flag, so a branching entity with a feel value still
                    // goes through the favor-promote dialog first.
                    if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFeelValue()>0) {
                        favorPromoteDialog(clickType, entityEventDialogEntityLists.get(clickType).getDialogList(),false);
                    }else{
                        if(entityEventDialogEntityLists.get(clickType).getIsBranch() ==1){
                            dialogueOptionDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName()
                                    ,clickType, entityEventDialogEntityLists.get(clickType).getDialogList());
                        }else{
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                                // The old dialog was already dismissed above; its audio is stopped
                                // when the next line has its own voice URL.
                                dialogModellingSquarePreview.stopPlayer();
                            }
                            // Opening a new dialogueDialog replaces the field, so the next
                            // callback works on the new instance; clickType becomes its
                            // guideScene.
                            dialogueDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName(),clickType, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getSex()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getStandUrl()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getIsExup() );
                        }
                    }

                } else {
                    // Advances to the next passive event. With position 0 and three events,
                    // position becomes 1 and the dialog is only dismissed, leaving the cover
                    // hidden. Once position reaches 3, it resets to 0 and the cover is shown
                    // again.
                    position++;
                    LogManager.i("position== " + position);
                    if (entityPassvieEventLists!=null&&entityPassvieEventLists.size()>position) {
                        if (entityPassvieEventLists.get(position) != null) {
                            if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                        }
                        } else {
                            //当传过来的数据位空时默认等于0
                            position = 0;
                            // A null event entry ends the chain the same way as running past the
                            // end: reset to 0 and show the cover.
                            if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                                modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                        }
                    } else {
                        //当传过来的数据位空时默认等于0
                        position = 0;
                        if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                            modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void disMiss() {
                // Any dismissal of the plain dialogue dialog restores the cover, including a
                // dismissal triggered by the callback above.
                modelling_home_imgCover.setVisibility(View.VISIBLE);
            }
        });
        // Stored before show so stopPlayer and dismiss in later callbacks reach this instance.
        dialogModellingSquarePreview = preview;
        if (dialogModellingSquarePreview!=null){
                dialogModellingSquarePreview.show();
                modelling_home_imgCover.setVisibility(View.INVISIBLE);
        }
    }

    //对话选项弹窗
    private void dialogueOptionDialog(String Name, int guideScene, final List<DialogListBean> dialogListBean){
        // The listener receives the chosen option; a non-null choice drills down a level, and a
        // null choice advances to the next passive event.
        Dialog_Modelling_DialogueOption_SquarePreview preview =
                new Dialog_Modelling_DialogueOption_SquarePreview(this,Name, guideScene,dialogListBean,avatarHouse
                        ,addRole,false,new Dialog_Modelling_DialogueOption_SquarePreview.OnItemCloseListener() {
                    @Override
                    public void selectAction(int eventType, DialogListBean dialogEntityListBean) {
                        dialogEntityListBean.getIsExup().intValue();
                        if(dialogEntityListBean!=null){
                            // The chosen option becomes the parent dialog id of the next request,
                            // and its result decides which dialog opens next.
                            networkSelectDialogPerViewEntityList(dialogEntityListBean);
                        }else{
                            position++;
                            LogManager.i("position== "+position);
                            if (entityPassvieEventLists!=null&&entityPassvieEventLists.size()>position) {
                                // When the next event exists and is non-null, nothing further
                                // happens here and the option dialog stays open. Only a null entry
                                // or running past the end resets position to 0 and shows the
                                // cover.
                                if (entityPassvieEventLists.get(position) != null) {
                                } else {
                                    //当传过来的数据位空时默认等于0
                                    position = 0;
                                    if(dialogModellingDialogueOptionSquarePreview!=null){
                                        dialogModellingDialogueOptionSquarePreview.dismiss();
                                        modelling_home_imgCover.setVisibility(View.VISIBLE);
                                    }
                                    modelling_home_imgCover.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //当传过来的数据位空时默认等于0
                                position = 0;
                                if(dialogModellingDialogueOptionSquarePreview!=null){
                                    dialogModellingDialogueOptionSquarePreview.dismiss();
                                    modelling_home_imgCover.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // Unlike the plain dialogue dialog, dismissing the option dialog does not
                    // restore the cover.
                    @Override
                    public void disMiss() {

                    }
                });
        // Stored so the fetch success handler can dismiss this instance before opening the next
        // level.
        dialogModellingDialogueOptionSquarePreview = preview;
        if (dialogModellingDialogueOptionSquarePreview!=null){
            dialogModellingDialogueOptionSquarePreview.show();
                modelling_home_imgCover.setVisibility(View.INVISIBLE);
        }
    }

    //好感度提升弹窗
    private void favorPromoteDialog(int guideScene,final List<DialogListBean> dialogEntityListBean,boolean isOption){
        EntityList entityList = new EntityList();
        entityList.setAvatarEventEntityId(dialogEntityListBean.get(guideScene).getAvatarEventEntityId());
        Dialog_Modelling_EventPreview_SquareFavorPromote Music_share = new Dialog_Modelling_EventPreview_SquareFavorPromote(this,
                guideScene,dialogEntityListBean,isOption,addRole,entityList);
        // The callback's own isOption decides the next dialog, independent of the flag given when
        // this dialog was created.
        Music_share.setSelectedCallback(new Dialog_Modelling_EventPreview_SquareFavorPromote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType,boolean isOption) {
                if (isOption){
                    // The name comes from the list given to favorPromoteDialog, while the options
                    // come from entityEventDialogEntityLists at clickType.
                    dialogueOptionDialog(dialogEntityListBean.get(clickType).getName(),
                            clickType, entityEventDialogEntityLists.get(clickType).getDialogList());
                }else{
                    dialogueDialog(dialogEntityListBean.get(clickType).getName(), clickType,
                            dialogEntityListBean.get(clickType).getDialogContent(),
                            dialogEntityListBean.get(clickType).getVoiceUrl(),
                            dialogEntityListBean.get(clickType).getDialogType(),
                            dialogEntityListBean.get(clickType).getSex(),
                            dialogEntityListBean.get(clickType).getStandUrl(),
                            entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getIsExup());
                }
            }
        });
        // Not stored in a field, so nothing else in the activity dismisses this dialog.
        Music_share.show();
    }

    //获取连续性对话二级场景对话数据接口
    private void networkSelectDialogPerViewEntityList(DialogListBean dialogListBean){
        // The request carries the role id, the event entity id of the passive event at position,
        // and the parent dialog id, which is 0 when no option bean is given.
        Network_SelectDialogPerViewEntityList netWork = new Network_SelectDialogPerViewEntityList();
        if(addRole!=null){
            netWork.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (entityPassvieEventLists.get(position)!=null) {
            LogManager.i("传递的角色预览id"+entityPassvieEventLists.get(position).getAvatarRoleId());
            netWork.setTargetEventId(entityPassvieEventLists.get(position).getAvatarEventEntityId());
        }
        if (dialogListBean!=null) {
            netWork.setParentDialogId(dialogListBean.getAvatarEventDialogEntityId());
        }else{
            netWork.setParentDialogId((long) 0);
        }

        // On success this opens the next dialog itself, so callers only trigger the request; the
        // failure and timeout callbacks are empty.
        RequestManager.getInstance().requestListDataByGet(getContext(),netWork,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Converting the generic data back into a JSON string lets fastjson parse
                        // it into typed Entity_DialogEntityList objects.
                        List<Entity_DialogEntityList> entity_dialogEntityLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_DialogEntityList.class);
                        // Clearing in place keeps the same list instance that earlier dialog
                        // callbacks read from.
                        if(entityEventDialogEntityLists == null) {
                            entityEventDialogEntityLists = new ArrayList<>();
                        }else{
                            entityEventDialogEntityLists.clear();
                        }
                        if(entity_dialogEntityLists!=null&&entity_dialogEntityLists.size()>0) {
                            entityEventDialogEntityLists.addAll(entity_dialogEntityLists);
                        }

                        // Dismisses the option dialog before opening either kind of dialog for
                        // entity 0, so a branching level never leaves two option dialogs up.
                        if (entityEventDialogEntityLists !=null&& entityEventDialogEntityLists.size()>0) {
                            if(dialogModellingDialogueOptionSquarePreview!=null){
                                dialogModellingDialogueOptionSquarePreview.dismiss();
                            }
                            if(entityEventDialogEntityLists.get(0).getDialogList()!=null&&
                                    entityEventDialogEntityLists.get(0).getDialogList().size()>0) {
                                if(entityEventDialogEntityLists.get(0).getIsBranch() ==1){
                                    dialogueOptionDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName()
                                            ,0, entityEventDialogEntityLists.get(0).getDialogList());
                                }else{
                                    // In this path the dialog type comes from the entity itself,
                                    // while the click path above takes it from the entity's first
                                    // line.
                                    dialogueDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(),0, entityEventDialogEntityLists.get(0).getDialogList().get(0).getDialogContent(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getVoiceUrl(),
                                            entityEventDialogEntityLists.get(0).getDialogType(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getSex(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getStandUrl()
                                            ,entityEventDialogEntityLists.get(0).getDialogList().get(0).getIsExup());
                                }
                            }
                        } else {
                           // An empty level ends the chain: the cover is shown again.
                           modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed request leaves the current dialog and the cover as they are.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    // A timeout, like a failure, changes nothing on screen.
                    @Override
                    public void onTimeOut() {

                    }
                },
                true,true,true);
    }

    //引导页的逻辑分层接口
    private void network_selectRoleSuitListGuide(int suitType){
        // Requests the role's stand URLs; only whether the list is empty affects the guide choice.
        Network_SelectRoleStandUrlList recorSuit = new Network_SelectRoleStandUrlList();
        if(addRole!=null){
            recorSuit.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(this,recorSuit, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_AddRole> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        // A non-empty list sets wardrobe_Home_Guidance to true and shows step 3 if
                        // userDetails_Home_Guidance is not yet set. An empty list sets it to false
                        // and shows step 2.
                        if (list != null&&list.size()>0) {
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance",true);
                            if(!SharedPreferenceUtil.getBoolean("userDetails_Home_Guidance")){
                                homeGuide(3);
                            }else{
                                // The checks of adjust_Home_Guidance and friends_Home_Guidance
                                // take no action in either outcome.
                                if(!SharedPreferenceUtil.getBoolean("adjust_Home_Guidance")){
                                }else{
                                    if(!SharedPreferenceUtil.getBoolean("friends_Home_Guidance")){
                                    }else{

                                    }
                                }
                            }
                        } else {
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance",false);
                            homeGuide(2);
                        }
                    }

                    // Failure leaves the guidance flags unchanged.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,true,true);
    }

    //按角色id查询角色数据接口
    private void network_selectByAvatarRoleId(){
        // First step of the guide selection: look up the role, save it, then decide between guide
        // step 1 and the stand-URL request.
        Network_SelectByAvatarRoleId netWork = new Network_SelectByAvatarRoleId();
        if(addRole!=null){
            netWork.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // For this request the parsed Entity_AddRole arrives as responseSupport, not inside the
        // JSON model's data.
        RequestManager.getInstance().requestComDataByGet(getContext(), netWork,Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_AddRole entity_addRole = (Entity_AddRole) responseSupport;
                        if (entity_addRole != null) {
                            //有数据表示不是第一次进入衣柜
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling",true);
                            // The stored role is cleared first so the saved copy is the fetched
                            // one. It keeps addRole's poster URL, which this code reads from
                            // addRole without a null check.
                            SharedPreferenceUtil.clearAddRole();
                            entity_addRole.setRolePosterUrl(addRole.getRolePosterUrl());
                            SharedPreferenceUtil.saveSelectedAddRole(entity_addRole);
                            //如果有内容那么就不是第一次进入衣柜，需要判断下一次是否是第一次进入；反之如果没数据那么可以判定为第一次进入衣柜
                            if (StringUtil.isNotBlank(entity_addRole.getRoleAvatarData())) {
                                network_selectRoleSuitListGuide(1);
                            } else {
                                // Overwrites the true written just above, so the flag ends up
                                // false whenever the role has no avatar data.
                                SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling",false);
                                homeGuide(1);
                            }
                        }
                    }

                    // Failure leaves the saved role and the guidance flags untouched.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);

    }


}
