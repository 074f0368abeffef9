/*
 * Runs a modelling home screen with two slide-out drawer menus. Each menu item either opens
 * another screen directly or sends a network request. On success, that request's callback stores
 * the chosen role through SharedPreferenceUtil and launches Act_Unity_FullScreenEditor with a
 * BaseIntent_CarryData bundle. Fields such as addRole, addRoleList, avatarHouse and
 * avatarAiWorldGResponseList are read when menu items fire, so the handlers depend on them being
 * set before the drawers are used. Fetched action lists go into two separate lists, so the update
 * chain never disturbs the list used by the plain editor launch. Child screens report back through
 * onActivityResult, keyed on matching request and result codes.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.AvatarRoleStandActionResponse;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_Unity_EventActionList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.RoleSuitActionList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindStandAction;
import com.dramevik.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.dramevik.app.networkutils.networkmodel.Network_UploadScreenshot;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.Dialog_LoadingUnity;
import com.dramevik.app.ui.gameplay.activity.Act_JoinGame;
import com.dramevik.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.unity.Act_Unity_FullScreenEditor;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * Serves as listener for both drawer animators: onSwitch, enableHomeButton and addViewToContainer
 * handle the left menu, and the methods ending in Right handle the right menu. It also registers
 * for clicks and card page changes.
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener,
        ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {

    /**
     * 基础变量定义
     */
    //左滑部分
    private DrawerLayout drawerLayout;
    /**
     * Holds the left menu's item views, which the left animator adds through addViewToContainer;
     * drawerLayout is the drawer that enableHomeButton closes.
     */
    private LinearLayout linearLayout;
    /**
     * Right-hand counterpart of drawerLayout, closed by enableHomeRightButton.
     */
    private DrawerLayout drawer_layout_right;
    /**
     * Holds the right menu's item views, filled through addViewToContainerRight.
     */
    private LinearLayout linearLayout_right;
    //基础
    private Entity_AddRole addRole;
    //角色列表
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    //轮播图列表
    private List<Entity_Mall_Banner> bannerList;
    //动作集合
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    //动作集合
    private List<Entity_Unity_EventActionList> addActionListArrayListUpdate = new ArrayList<>();

    //滑动菜单项
    private final List<SlideMenuItem> list = new ArrayList<>();
    /**
     * Advertisement area, made visible by getShopBannerConfig only when at least one banner comes
     * back, otherwise set to GONE.
     */
    private ConstraintLayout con_advertisement_bg;
    //衣柜数据
    private Entity_AvatarHouse avatarHouse = null;
    //世界数据
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList;

    /**
     * Posts the version number together with the selected role's id. When addRole is null, the
     * request is still sent, just without a role id.
     */
    private void network_uploadScreenshot(long versionNum) {
        Network_UploadScreenshot network_uploadScreenshot = new Network_UploadScreenshot();

        if (addRole != null) {
            network_uploadScreenshot.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_uploadScreenshot.setVersionNum(versionNum);
        RequestManager.getInstance().requestListDataByPost(
                getContext(),
                network_uploadScreenshot,
                RoleSuitActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {

                        // The untyped data object is written back to JSON text and parsed as a
                        // typed list; every success callback below uses the same pattern.
                        List<RoleSuitActionList> roleSuitActionLists = JSON.parseArray(JSON.toJSONString(response_jsonModel
                                .getData()), RoleSuitActionList.class);

                        int updateState = 0;

                        if (roleSuitActionLists != null && roleSuitActionLists.size() > 0) {
                            for (int i = 0; i < roleSuitActionLists.size(); i++) {
                                RoleSuitActionList roleSuitActionList = roleSuitActionLists.get(i);
                                roleSuitActionList.getVersionNum();
                            }
                        }

                        LogManager.i("更改上传状态" + updateState);

                    }

                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here; any other code does nothing beyond the super call.
        if (requestCode == 0) {
            // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED, so
            // granting the first requested permission is enough to continue.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // The dialog is shown and then dismissed within this same call once the capture
                // screen has been started, so it covers only the synchronous setup steps.
                Dialog_LoadingUnity dialog_loadingUnity = new Dialog_LoadingUnity(this, "正在初始化~");
                dialog_loadingUnity.show();
                broadcastUnityResCheck();
                //先准备好参数，再进入形象拍照
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    carryData.setEntityUser(entityUser);
                }
                // The stored unity_Ai_tips flag is passed to the capture screen as its novice
                // flag.
                boolean j = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + j);
                // The first entry of addRoleList is the role sent to capture, so the list must
                // already hold a role when permission is granted; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                carryData.setAddRole(addRoleList.get(0));
                carryData.setPiaNovice(j);
                // The capture screen is opened with request code 10, and onActivityResult has no
                // branch for 10, so its result leads to no reload here.
                IntentData.startNewActivityForResult(this, Act_CaptureMainPage.class, carryData, 10);
                // isShowing is checked so dismiss is only called on a dialog that is still
                // visible.
                if (dialog_loadingUnity.isShowing()) {
                    dialog_loadingUnity.dismiss();
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs resultCode to equal requestCode, so a child that finishes with
        // RESULT_OK (-1) or RESULT_CANCELED (0) triggers no reload. Code 6 refreshes the
        // screenshot data.
        if (requestCode == 6 && resultCode == 6) {
            network_findScreenshot(false);
        }

        // Code 3 is the request code used when the right menu opens Act_Modelling_Wardrobe;
        // returning with 3 reloads wardrobe data through network_findMyAvatarHouse.
        if (requestCode == 3 && resultCode == 3) {
            LogManager.i("衣柜返回");
            network_findMyAvatarHouse();
        }

        // Code 1 leads to the same wardrobe reload as code 3.
        if (requestCode == 1 && resultCode == 1) {
            network_findMyAvatarHouse();
        }
    }

    /**
     * Fetches the role's actions with no action type set, stores them on the role as a JSON
     * string, saves the role as the selected one, then opens the full-screen editor with modelling
     * type 2 and function type 300. Failure and timeout do nothing, so the editor is not opened.
     */
    private void network_selectAvatarRoleActionList(Entity_AddRole addRoleBean) {
        Network_SelectAvatarRoleActionList network_findRoleSuit = new Network_SelectAvatarRoleActionList();
        network_findRoleSuit.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        network_findRoleSuit.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(
                this,
                network_findRoleSuit,
                Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        List<Entity_Unity_EventActionList> eventActionLists = JSON.parseArray(JSON.toJSONString
                                (response_jsonModel.getData()), Entity_Unity_EventActionList.class);
                        // The field is cleared rather than replaced, so the same list instance is
                        // kept; a null or empty response leaves it empty, and the role then
                        // carries the string "[]".
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            addActionListArrayList.clear();
                        }
                        if (eventActionLists != null && eventActionLists.size() > 0) {
                            addActionListArrayList.addAll(eventActionLists);
                        }
                        addRoleBean.setActionList(JSONArray.toJSONString(addActionListArrayList));
                        // The role is saved before the editor is started, so the stored copy
                        // already holds the new action list when the launch happens.
                        SharedPreferenceUtil.saveSelectedAddRole(addRoleBean);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                        // The user is attached only when one exists, but the editor is launched
                        // either way.
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (user != null) {
                            carryData.setEntityUser(user);
                        }
                        carryData.setModellingType(2);
                        carryData.setUnityFunctionType(300);
                        IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    }


                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * Follows the same flow as network_selectAvatarRoleActionList, but asks for a single
     * stand-action object and reads it from objectSupport, cast to AvatarRoleStandActionResponse,
     * instead of parsing getData().
     */
    private void network_findStandAction(Entity_AddRole addRoleBean) {
        Network_FindStandAction network_findRoleSuit = new Network_FindStandAction();
        network_findRoleSuit.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleSuit, AvatarRoleStandActionResponse
                        .class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        AvatarRoleStandActionResponse avatarRoleStandActionResponse =
                                (AvatarRoleStandActionResponse) objectSupport;

                        // A null result leaves the role's existing action list in place; the role
                        // is still saved and the editor still opens.
                        if (avatarRoleStandActionResponse != null) {
                            addRoleBean.setActionList(JSONArray.toJSONString(avatarRoleStandActionResponse));
                        }

                        SharedPreferenceUtil.saveSelectedAddRole(addRoleBean);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (user != null) {
                            carryData.setEntityUser(user);
                        }
                        carryData.setModellingType(2);
                        carryData.setUnityFunctionType(300);
                        IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    }

                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * 进入形象世界场景页面
     *
     * @param slideMenuItem
     * @param screenShotable
     * @param position
     * @return
     */
    @Override
    public ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        LogManager.i("点击了" + slideMenuItem.getName());
        // Items are matched by name string, so these names must equal the names of the left menu's
        // SlideMenuItems; a name that matches nothing does nothing.
        if ("Close".equals(slideMenuItem.getName())) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // The role and the world list are added to the carry data only when set; otherwise
            // those fields stay unset for Act_JoinGame.
            if (addRole != null) {
                carryData.setAddRole(addRole);
            }
            if (avatarAiWorldGResponseList != null) {
                carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
            }
            IntentData.startNewActivityForResult(this, Act_JoinGame.class, carryData);
        } else if ("Building".equals(slideMenuItem.getName())) {
            // The remaining items all call network_selectAvatarRoleListByUserId with the same
            // trailing arguments, differing only in the first value.
            network_selectAvatarRoleListByUserId(8, false, 1, null, 0);
        } else if ("Book".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(18, false, 1, null, 0);
        } else if ("Paint".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(4, false, 1, null, 0);
        }
        // Both switch handlers always return null.
        return null;
    }

    @Override
    public void enableHomeButton() {
        // Runs when the left animator signals the home button, closing any open drawer in
        // drawerLayout.
        drawerLayout.closeDrawers();
    }

    @Override
    public void addViewToContainer(View view) {
        // The left animator calls this to place each menu item view into the left container.
        linearLayout.addView(view);
    }

    /**
     * 进入各个页面
     *
     * @param slideMenuItem
     * @param screenShotable
     * @param position
     * @return
     */
    @Override
    public ScreenShotable onSwitchRight(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        // Items are matched by name as in onSwitch, but here "Close" starts a role list request
        // instead of opening Act_JoinGame.
        if ("Close".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
        } else if ("Building".equals(slideMenuItem.getName())) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // avatarHouse may still be null at this point, but addRole must be set, because its id
            // is read for the log line below.
            carryData.setAvatarHouse(avatarHouse);
            carryData.setAddRole(addRole);
            LogManager.i("进入衣柜id== " + addRole.getAvatarRoleId());
            // Request code 3 pairs with the wardrobe branch of onActivityResult, which reloads
            // wardrobe data when the wardrobe finishes with result code 3.
            IntentData.startNewActivityForResult(this, Act_Modelling_Wardrobe.class, carryData, 3);
        } else if ("Book".equals(slideMenuItem.getName())) {
            network_findRoleSet();
        } else if ("Paint".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(10, false, 1, null, 0);
        } else if ("Shop".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
        } else if ("Party".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(16, false, 1, null, 0);
        }
        return null;
    }

    @Override
    public void enableHomeRightButton() {
        // Closes any open drawer in the right drawer layout when the right animator signals its
        // home button.
        drawer_layout_right.closeDrawers();
    }

    @Override
    public void addViewToContainerRight(View view) {
        // The right animator calls this to place each menu item view into the right container.
        linearLayout_right.addView(view);
    }

    /**
     * First request of a two-step chain: loads the actions of newAvatarRoleId into
     * addActionListArrayListUpdate, then hands that list and businessType to
     * network_selectRoleSuitListUpdate with suit type 1. Failure or timeout ends the chain, and no
     * editor is opened.
     */
    private void network_selectAvatarRoleActionListUpdate(final long newAvatarRoleId, final int businessType) {
        Network_SelectAvatarRoleActionList
                network_findRoleSuit = new Network_SelectAvatarRoleActionList();
        network_findRoleSuit.setAvatarRoleId(newAvatarRoleId);
        network_findRoleSuit.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(
                this,
                network_findRoleSuit,
                Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        List<Entity_Unity_EventActionList> eventActionLists = JSON.parseArray(JSON.toJSONString
                                (response_jsonModel.getData()), Entity_Unity_EventActionList.class);

                        // This separate list keeps the update chain from overwriting
                        // addActionListArrayList, which the plain editor launch uses.
                        if (addActionListArrayListUpdate == null) {
                            addActionListArrayListUpdate = new ArrayList<>();
                        } else {
                            addActionListArrayListUpdate.clear();
                        }

                        if (eventActionLists != null && eventActionLists.size() > 0) {
                            addActionListArrayListUpdate.addAll(eventActionLists);
                        }

                        if (addActionListArrayListUpdate != null) {
                            network_selectRoleSuitListUpdate(1, addActionListArrayListUpdate, businessType);
                        }
                    }


                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * Second step: requests suits of suitType for addRole and copies data from the first suit onto
     * addRole. It then tags the role with a business type, scene type and action list, saves it,
     * and opens the editor with modelling type 4 and the event flag set.
     */
    private void network_selectRoleSuitListUpdate(final int suitType,
                                                  final List<Entity_Unity_EventActionList> unity_eventActionLists, final int businessType) {
        Network_SelectRoleSuitList network_findRoleSuit = new Network_SelectRoleSuitList();

        if (addRole != null) {
            network_findRoleSuit.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_findRoleSuit.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(this, network_findRoleSuit, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                    responsrStr) {
                List<Entity_AddRole> avatarLists = JSON.parseArray(JSON.toJSONString
                        (response_jsonModel.getData()), Entity_AddRole.class);

                // Only the first returned suit is used; an empty list leaves the role's avatar
                // data, action id and emoji id unchanged.
                if (avatarLists != null && avatarLists.size() > 0) {
                    addRole.setRoleAvatarData(avatarLists.get(0).getRoleAvatarData());
                }

                // The stored role is cleared before the updated addRole is saved below, so no
                // earlier selection lingers alongside it.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Only businessType 30 gives "30"; every other value gives "50". For example, 40
                // becomes "50".
                if (businessType == 30) {
                    addRole.setBusinessType("30");
                } else {
                    addRole.setBusinessType("50");
                }

                if (avatarLists != null && avatarLists.size() > 0) {
                    addRole.setActionId(avatarLists.get(0).getActionId());
                    addRole.setEmojiId(avatarLists.get(0).getEmojiId());
                }
                // The action list is written onto the role only when a list was passed; with null,
                // the role keeps its previous action list.
                if (unity_eventActionLists != null) {
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(unity_eventActionLists));
                    addRole.setActionList(JSONArray.toJSONString(unity_eventActionLists));
                }
                // Marks the editor launch with result target "20" in the carry data.
                carryData.setToResultAct("20");
                // sceneType takes the same suitType that was sent in the request, so it is 1 when
                // this method is reached from network_selectAvatarRoleActionListUpdate.
                addRole.setSceneType(suitType);
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null) {
                    carryData.setEntityUser(user);
                }
                carryData.setModellingType(4);
                carryData.setEventType(true);
                carryData.setUnityFunctionType(300);
                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                // The guidance flag is written after the editor launch, on every successful pass
                // through this callback.
                SharedPreferenceUtil.putBoolean("update_drawing_Home_Guidance", true);
            }

            @Override
            public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport, String
                    responsrStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取活动
     */
    private void getShopBannerConfig() {
        // Requests banner configuration of type 70 from the banner endpoint.
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(70);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_Mall_Banner.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object objectSupport,
                                          String resultSupport) {

                        // A null response or null data leaves bannerList, the banner area's
                        // visibility and the drawn banners exactly as they were.
                        if (response_jsonModel != null && response_jsonModel.getData() != null) {
                            List<Entity_Mall_Banner> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),

                                    Entity_Mall_Banner.class);

                            // bannerList starts as null, so the first successful call creates it;
                            // later calls clear and refill the same instance.
                            if (bannerList != null) {
                                bannerList.clear();
                            } else {
                                bannerList = new ArrayList<>();
                            }

                            if (list != null && list.size() > 0) {
                                bannerList.addAll(list);
                            }

                            // Visibility follows the refreshed list: zero banners set the area to
                            // GONE, so it takes no layout space, and one or more make it VISIBLE.
                            if (bannerList != null && bannerList.size() > 0) {
                                con_advertisement_bg.setVisibility(View.VISIBLE);
                            } else {
                                con_advertisement_bg.setVisibility(View.GONE);
                            }

                            // redrawBannerList runs even when the refreshed list is empty, after
                            // visibility has already been set.
                            redrawBannerList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object objectSupport,
                                          String resultSupport) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

}
