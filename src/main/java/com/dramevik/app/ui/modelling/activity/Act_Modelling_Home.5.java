/*
 * Acts as the modelling home screen: when the user picks a feature, it first fetches the user's
 * avatar role list from the server and then opens that feature's screen.
 * network_selectAvatarRoleListByUserId is the hub. It refills addRoleList, saves the first role as
 * the selected role in shared preferences, and branches on an integer type code to build a
 * BaseIntent_CarryData and start the matching activity. homeGuide's guidance dialog maps its
 * button ids onto those same type codes. Some branches first run the empowerment guide, and the
 * capture branch goes through getPermissions for storage access; both send a resource-check
 * broadcast before launching.
 */
package com.dramevik.app.ui.modelling.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_ScreenshotList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.download.entity.DownloadEntity_Broadcast;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.Dialog_LoadingUnity;
import com.dramevik.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Home_Guidance;
import com.dramevik.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.dramevik.app.ui.modelling.utils.ModelingDialogUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.unity.Act_Unity_FullScreenEditor;
import com.dramevik.app.utils.InitializationUtils;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * Besides the listener roles declared here, the routing below keys every feature off one integer
 * type code, so adding a feature means adding both a type branch and a caller that passes it.
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {


    /**
     * Holds the latest role list from the server; each successful fetch clears and refills it, and
     * every branch treats index 0 as the current role.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Read by homeGuide for the dialog's screenshot, and serialized with Gson into the first
     * role's transcribe JSON by the type 9 branch when non-null.
     */
    private Entity_ScreenshotList screenshotList;

    /**
     * Kept as a field so the dialog's own completion callback can dismiss it after acting on the
     * chosen id.
     */
    private Dialog_Modelling_Home_Guidance dialogModellingHomeGuidance = null;
    /**
     * Attached to the carry data of most feature screens; type 17 also reads its background URL to
     * use as the role poster.
     */
    private Entity_AvatarHouse avatarHouse = null;
    private final List<SlideMenuItem> list = new ArrayList<>();

    // 角色选择
    private void network_selectAvatarRoleListByUserId(final int type, final boolean isWordGuide, int isFriends, final Entity_SelectFriendList selectFriendList, final int shareType) {
        Network_SelectAvatarRoleListByUserId network_roleListByUserId = new Network_SelectAvatarRoleListByUserId();
        // Only onSuccess acts; failure and timeout leave the list, stored role and screen
        // unchanged. The three trailing true flags are passed through to RequestManager as given.
        RequestManager.getInstance().requestListDataByGet(getContext(), network_roleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object object, String jsonStr) {
                // Round-trips the untyped response data through fastjson text so it is re-parsed
                // as typed Entity_AddRole objects; a null or empty result leaves addRoleList
                // empty.
                List<Entity_AddRole> dataList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(json.getData()), Entity_AddRole.class);
                // The same list object is reused and cleared rather than replaced, so the field
                // keeps its reference; it is re-created only if it was null.
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    addRoleList.addAll(dataList);
                }
                // The stored role is cleared before any new one is saved, so when the server
                // returns no roles no stale selection is left behind.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    // Business types are tagged on the first role before it is saved, so the
                    // stored copy already carries "10" for type 5 or "40" for type 9.
                    if (type == 5) {
                        addRoleList.get(0).setBusinessType("10");
                    }
                    if (type == 9) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        if (screenshotList != null) {
                            Gson gson = new Gson();
                            String s = gson.toJson(screenshotList);
                            addRoleList.get(0).setTranscribeJson(s);
                        }
                        addRoleList.get(0).setBusinessType("40");
                    }
                    // Saved after tagging and before any navigation, so whichever screen opens
                    // next can read the selected role from preferences.
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    // Type 1 (and type 14 below) stops after saving the selected role and opens
                    // nothing.
                    if (type == 1) {
                    } else if (type == 2) {//个人世界
                        // Screens started for result here use the type code itself as the request
                        // code, e.g. the personal world screen returns with request code 2 and the
                        // wardrobe with 3.
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_SubWorld.class, data, type);
                    } else if (type == 3) {//我的衣柜
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, data, type);
                    } else if (type == 4) {
                        // Type 4 builds its own carry data holding the first role and the avatar
                        // house instead of using the shared data object.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        if (addRoleList.get(0) != null) {
                            carryData.setAddRole(addRoleList.get(0));
                        }
                        carryData.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_New_WorldList.class, carryData);

                    } else if (type == 5) {//角色

                        // The role branch runs the empowerment guide; success and empty both mark
                        // first startup and look up the stand action for the first role, while
                        // failure does nothing.
                        InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onSuccess() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                // Only the success path sends the resource-check broadcast before
                                // the stand-action lookup.
                                broadcastUnityResCheck();
                                network_findStandAction(addRoleList.get(0));
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                network_findStandAction(addRoleList.get(0));
                            }
                        });

                    } else if (type == 6) {//调试大师
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Adjust.class, data, type);
                    } else if (type == 7) {//世界广场
                        data.setActivityType(true);
                        data.setAvatarHouse(avatarHouse);
                        data.setActivityType(false);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_Word_Square.class, data);
                    } else if (type == 8) {//直播间
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_LiveRoom_List.class, data);
                    } else if (type == 9) {
                        // Type 9 opens the full-screen Unity editor with modelling type 5 and
                        // function type 300 after the guide; the success and empty paths differ
                        // only in that success also logs and sends the resource check.
                        InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                broadcastUnityResCheck();
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    data.setEntityUser(userEntity);
                                }
                                data.setModellingType(5);
                                data.setUnityFunctionType(300);
                                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, data);
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    data.setEntityUser(userEntity);
                                }
                                data.setModellingType(5);
                                data.setUnityFunctionType(300);
                                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, data);
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    } else if (type == 10) {//活动会场
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_EventRoom_Setting.class, data);
                    } else if (type == 11) {//好友世界
                        // The friend list is attached only when the caller passed one; homeGuide
                        // always passes null.
                        if (selectFriendList != null) {
                            data.setSelectFriendList(selectFriendList);
                        }
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Friends_Modelling_Home.class, data);
                    } else if (type == 12) {//道具商店

                        // The shop and the pairing screen both use the fixed request code 7788
                        // rather than their type code.
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this.getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                    } else if (type == 13) {//角色匹配

                        IntentData.startNewActivityForResult(Act_Modelling_Home.this.getContext(), Act_Modelling_Pair.class, data, 7788);
                    } else if (type == 14) {

                    } else if (type == 15) {//虚拟切换
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Switch_Vc.class, data, type);
                    } else if (type == 16) {
                        data.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_SharePoster_Background.class, data);
                    } else if (type == 17) {
                        // Type 17 builds a share link from the first role's id and the user's id:
                        // shareType 1 uses the first share page with posts type 1, 2 uses the
                        // second page with posts type 0, and 3 uses that same second page with
                        // posts type 3; any other value leaves the link and posts type unset.
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (shareType == 1) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareWX.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(1);
                        } else if (shareType == 2) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(0);
                        } else if (shareType == 3) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(3);
                        }

                        // The avatar house background becomes the role's poster URL before the
                        // role is attached, so the share screen receives it on the role.
                        addRoleList.get(0).setRolePosterUrl(avatarHouse.getBackgroundUrl());
                        data.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Share_Vc_Plan.class, data, 10);
                    } else if (type == 18) {
                        // Type 18 hands off to getPermissions, which opens the capture screen only
                        // once storage access is available.
                        getPermissions();

                    }


                } else {
                    // With an empty role list, every type code leads to Act_Modelling_Role_Dta
                    // with empty carry data instead of the requested feature.
                    IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object object, String jsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Opens Act_CaptureMainPage with the current user, the first role and the "unity_Ai_tips" flag
     * once storage access is confirmed; the check depends on API level. It reads addRoleList index
     * 0, so it must run only after a fetch has filled the list.
     */
    private void getPermissions() {
        // On Android 11 and above all-files access is what counts; without it the app's own
        // settings entry is opened and this call does not reach the capture screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // 权限被授予
                Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                // In each granted branch the loading dialog is shown, the resource check
                // broadcast, the capture screen started, and the dialog dismissed as soon as the
                // start call returns.
                dialogLoadingUnity.show();
                broadcastUnityResCheck();
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    data.setEntityUser(userEntity);
                }
                // The "unity_Ai_tips" preference is passed on as the piaNovice flag, and the
                // capture screen is started with request code 10.
                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + tips);
                data.setAddRole(addRoleList.get(0));
                data.setPiaNovice(tips);
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

                if (dialogLoadingUnity.isShowing()) {
                    dialogLoadingUnity.dismiss();
                }
            } else {
                //跳转到系统设置权限页面，或者直接跳转到对应我们的app应用权限设置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // A "package:" URI with this app's package name makes the settings intent open
                // this app's entry rather than a general list.
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            // On Android 6.0 to 10 the runtime WRITE_EXTERNAL_STORAGE permission is checked; if
            // missing it is requested with code 200 and this call ends without opening capture.
            int REQUEST_CODE_CONTACT = 200;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // 验证是否许可权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            } else {
                // 有权限了，去放心做自己的事情
                Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                dialogLoadingUnity.show();
                broadcastUnityResCheck();
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    data.setEntityUser(userEntity);
                }
                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + tips);
                data.setAddRole(addRoleList.get(0));
                data.setPiaNovice(tips);
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

                if (dialogLoadingUnity.isShowing()) {
                    dialogLoadingUnity.dismiss();
                }
            }
        } else {
            // Below Android 6.0 the storage permission is granted at install, so the capture
            // screen opens without any check.
            Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
            dialogLoadingUnity.show();
            broadcastUnityResCheck();
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if (userEntity != null) {
                data.setEntityUser(userEntity);
            }
            boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
            LogManager.i("unity_Ai_tips== " + tips);
            data.setAddRole(addRoleList.get(0));
            data.setPiaNovice(tips);
            IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

            if (dialogLoadingUnity.isShowing()) {
                dialogLoadingUnity.dismiss();
            }
        }
    }



    //资源检测
    private void broadcastUnityResCheck() {
        // Wraps a download task of type 6499 as JSON in the "ExtraParameter" extra of a
        // "download.action" broadcast; what happens next is up to whichever receiver handles that
        // action.
        DownloadEntity_Broadcast downloadEntity = new DownloadEntity_Broadcast();
        downloadEntity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity));
        sendBroadcast(intent);
    }


    /**
     * Read by homeGuide for the role's sex and by the wardrobe button; it must be non-null before
     * homeGuide runs.
     */
    private Entity_AddRole addRole;

    /**
     * Builds and shows the guidance dialog for guideScene, passing addRole's sex and
     * screenshotList's screenshot, so both fields must be set first. Button ids map to: 1 role
     * (type 5), 2 wardrobe opened directly with request code 3 to match type 3, 3 role set lookup,
     * 4 type 6, 6 type 9, 8 type 4; any other id only dismisses.
     */
    private void homeGuide(final int guideScene) {
        dialogModellingHomeGuidance = new Dialog_Modelling_Home_Guidance(Act_Modelling_Home.this, guideScene,addRole.getSex(),screenshotList.getScreenshot()).setSelectedCallback(new Dialog_Modelling_Home_Guidance.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int id) {
                LogManager.i("点击引导clickType " + id);
                if (id == 1) {
                    network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
                } else if (id == 2) {
                    // The wardrobe button skips the role fetch and uses the addRole field
                    // directly, unlike the other buttons, which refetch the list first.
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAvatarHouse(avatarHouse);
                    data.setAddRole(addRole);
                    LogManager.i("进入衣柜id== "+addRole.getAvatarRoleId());
                    IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, data, 3);
                } else if (id == 3) {
                    network_findRoleSet();
                } else if (id == 4) {
                    network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
                } else if (id == 6) {
                    network_selectAvatarRoleListByUserId(9, false, 1, null,0);
                } else if (id == 8) {
                    network_selectAvatarRoleListByUserId(4, false, 1, null,0);
                }
                // Dismissal runs after the chosen action is started for every id, including
                // unmapped ones.
                if (dialogModellingHomeGuidance != null && dialogModellingHomeGuidance.isShowing())
                    dialogModellingHomeGuidance.dismiss();
            }

            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                // Any key event forwarded by the dialog finishes this whole activity, not just the
                // dialog.
                finish();

            }
        });
        // Guards against showing an already visible dialog when homeGuide is called again.
        if (dialogModellingHomeGuidance != null && !dialogModellingHomeGuidance.isShowing()) {
            dialogModellingHomeGuidance.show();
        }
    }
}
