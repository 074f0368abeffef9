/*
 * Act_Modelling_Home is the main screen of the modelling section: it dispatches every button tap
 * in onClick, and compresses and queues local screenshots for upload. Most taps call
 * network_selectAvatarRoleListByUserId with a numeric action code; others start activities through
 * IntentData with request codes 3 or 10, or open dialogs. onClick reads shared fields
 * (avatarHouse, addRole, screenshotList, imgFileList, passiveList, pager), which must already hold
 * data before the matching view is tapped. The upload path runs in order: onClick checks
 * screenshotList, sets up the progress bar, then calls compressImage. compressImage rewrites the
 * image file and passes an OSS_Local_FileBeUpload record to uploadOSSFile.
 */
package com.dramevik.app.ui.modelling.activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.datamodel.Entity_ScreenshotList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_To_AvatarHouse;
import com.dramevik.app.datamodel.Entity_Unlockd;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.dialog.Dialog_LoadingUnity;
import com.dramevik.app.ui.modelling.dialog.Dialog_Low_Power;
import com.dramevik.app.ui.modelling.utils.ModelingDialogUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.utils.ViewUtils;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.upload.oss.OSS_Local_FileBeUpload;
import com.dramevik.app.utils.InitializationUtils;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * 多元引擎造型界面--主界面
 */



public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener  , ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {

    /**
     * Index used by the unread-notice tap as entityPassvieEventLists.get(position); it must stay
     * below that list's size or get throws IndexOutOfBoundsException.
     */
    private int position;
    //多元引擎脚色数据模型
    private Entity_AvatarHouse avatarHouse=null;

    //未读通知消息集合

    private final List<Entity_PassvieEventList> entityPassvieEventLists = new ArrayList<>();

    private AppCompatImageView img_modelling_home_back;//返回
    private AppCompatTextView home_tv_passiveContent;//被动截取输出

    private LinearLayout img_modelling_home_unread_icon;//队友申请通知未读
    private AppCompatImageView img_modelling_click_friends;//会客愿望
    private AppCompatImageView img_home_switch_vc;//一键切换
    private AppCompatImageView img_add_quantity;//添加电量
    private AppCompatImageView img_quantity_explain;//电量说明

    private LinearLayout ll_home_modelling_fans;//粉丝排行榜
    private LinearLayout ll_home_modelling_friends;//好友
    private LinearLayout ll_home_modelling_Popularity;//人气

    private LinearLayout rl_modelling_home_uploaded;//手动上传截屏数据

    private AppCompatImageView img_roleHome_Word;//世界
    private AppCompatImageView img_roleHome_party;//派队
    private AppCompatImageView img_roleHome_Share;//分享
    private AppCompatImageView img_roleHome_pair;//捏脸创建
    private AppCompatImageView modelling_home_Shop;//商店
    private AppCompatImageView modelling_ai;//ai

    private RelativeLayout rl_subWorldList;
    private ConstraintLayout home_cl_into_subWorld;//进入子世界
    private AppCompatImageView home_img_update_drawing;//"立即上传画面截屏"

    private AppCompatTextView tv_my_VcHome_Ai, tv_onclick_img;//unity+ai立绘生成按钮

    private ProgressBar friendsHome_studied_progress;
    private final List<SlideMenuItem> list = new ArrayList<>();

    /**
     * Its getScreenshot() value picks the upload branch in onClick: 1 asks the server with action
     * code 9, 2 uploads the first local image, and any other value does nothing.
     */
    private Entity_ScreenshotList screenshotList;
    /**
     * Each upload tap compresses only element 0 of this list; an empty list or a null first entry
     * shows a "nothing to upload" toast.
     */
    private List<String> imgFileList = new ArrayList<>();//本地图片文件地址
    /**
     * Only its size is used here, as the maximum of the upload progress bar; this list is separate
     * from imgFileList.
     */
    private  List<String> dataListsMainPics = new ArrayList<>();//本地图片文件
    /**
     * Read by the tap on home_tv_passiveContent, which calls size() on it, so it must be non-null
     * before that view is tapped.
     */
    private List<String> passiveList;

    /**
     * Index of the passive text now shown; it starts at 0 and only grows, one step per tap.
     */
    private int pager;

    /**
     *  用户某角色详情
     */

    private Entity_AddRole addRole;

    /**
     * Switches on the tapped view id. Server-backed actions all call
     * network_selectAvatarRoleListByUserId with the same trailing arguments (false, 1, optional
     * friend filter, 0) and differ only in the first code.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //会客愿望
            case R.id.img_modelling_click_friends:
                // Action code 4; no filter entity is passed.
                network_selectAvatarRoleListByUserId(4, false, 1, null, 0);
                break;
            //返回
            case R.id.img_modelling_home_back:
                finish();
                break;
            //显示或隐藏子世界列表
            case R.id.home_cl_into_subWorld:
                // Toggles between VISIBLE and GONE; GONE removes the list from layout, so the
                // surrounding views reflow.
                if (rl_subWorldList.getVisibility() == View.VISIBLE) {
                    rl_subWorldList.setVisibility(View.GONE);
                } else {
                    rl_subWorldList.setVisibility(View.VISIBLE);
                }
                break;
            //造型修改
            case R.id.img_roleHome_Modelling:
                network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
                break;
            //调教
            case R.id.img_roleHome_Adjust:
                network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
                break;
            //世界
            case R.id.img_roleHome_Word:
                network_selectAvatarRoleListByUserId(2, false, 1, null, 0);
                break;
            //派队
            case R.id.img_roleHome_party:
                ToastUtil.toastLongMessage("升级建设中！");
                break;
            //守护者
            case R.id.ll_home_modelling_Popularity:
                if (avatarHouse.getProtector() != null) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    if (avatarHouse.getFriend().getAvatarRoleId() != null)
                        selectFriendList.setAvatarRoleId(avatarHouse.getFriend().getAvatarRoleId());
                    // Uses the same action code 11 as the teammates branch, carrying the friend's
                    // avatarRoleId only when it is non-null.
                    network_selectAvatarRoleListByUserId(11, false, 1, selectFriendList, 0);


                }
                break;
            //粉丝排行榜
            case R.id.ll_home_modelling_fans:
                // When addRole is null the carry object stays empty, but the ranking screen still
                // opens with request code 10.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                if (addRole!=null){
                    Entity_To_AvatarHouse  to_avatarHouse = new Entity_To_AvatarHouse();
                    to_avatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
                     to_avatarHouse.setName(addRole.getName());
                    carryData.setTo_avatarHouse(to_avatarHouse);
                }
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_FansRanking.class, carryData, 10);
                break;
            //队友
            case R.id.ll_home_modelling_friends:
                // Both avatarHouse and its friend must be present, or the tap is silently ignored.
                if (null != avatarHouse && null != avatarHouse.getFriend()) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    if (avatarHouse.getFriend().getAvatarRoleId() != null)
                        selectFriendList.setAvatarRoleId(avatarHouse.getFriend().getAvatarRoleId());
                    network_selectAvatarRoleListByUserId(11, false, 1, selectFriendList, 0);
                }
                break;

            //一键切换角色
            case R.id.img_home_switch_vc:
                // Action code 15 for one-tap role switching.
                network_selectAvatarRoleListByUserId(15, false, 1, null, 0);
                break;
            //vc生成ai立绘
            case R.id.tv_my_VcHome_Ai:
            case R.id.tv_onclick_img:
                // guideEmpower reports one of three outcomes. onSuccess and onEmpty both open
                // Act_Unity_AI; only onSuccess also broadcasts the Unity resource check, and
                // onFail does nothing.
                InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        // Sets the first-startup flag to true on every path that reaches the AI
                        // screen.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        Dialog_LoadingUnity dialog = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                        // The loading dialog is shown and then dismissed in the same callback,
                        // right after the activity start is requested.
                        dialog.show();
                        //广播检查Unity公共资源
                        broadcastUnityResCheck();
                        //跳转到Ai界面
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_User ent  =VCApplication.getInstance().getUserEntity();
                        if (ent !=null){
                            carryData.setEntityUser(ent);
                        }
                        // The stored flag is forwarded as piaNovice so the AI screen can decide
                        // whether to show its tips.
                        boolean unity_Ai_tips =   SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                        LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                        // addRole is passed even when null; the receiving screen gets whatever is
                        // currently set.
                        carryData.setAddRole(addRole);
                        carryData.setPiaNovice(unity_Ai_tips);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Unity_AI.class, carryData, 10);
                        if (dialog.isShowing()) dialog.dismiss();
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        // Same launch as onSuccess but without broadcastUnityResCheck.
                        Dialog_LoadingUnity dialog = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                        dialog.show();
                        //跳转到Ai界面
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_User ent  =VCApplication.getInstance().getUserEntity();
                        if (ent !=null){
                            carryData.setEntityUser(ent);
                        }
                        boolean unity_Ai_tips =   SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                        LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                        carryData.setAddRole(addRole);
                        carryData.setPiaNovice(unity_Ai_tips);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Unity_AI.class, carryData, 10);
                        if (dialog.isShowing()) dialog.dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });

                break;
            //手动上传截屏数据
            case R.id.rl_modelling_home_uploaded:

                if (screenshotList != null) {
                    if (screenshotList.getScreenshot() == 1) {
                        // The loading dialog stays open; nothing in this method closes it after
                        // the action code 9 request.
                        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "");
                        network_selectAvatarRoleListByUserId(9, false, 1, null, 0);
                    } else if (screenshotList.getScreenshot() == 2 && screenshotList.getRoleSuitList()!=null && screenshotList.getRoleSuitList().size()>0) {
                        if (imgFileList!=null && imgFileList.size()>0&& imgFileList.get(0)!=null){
                            // The progress range comes from dataListsMainPics, e.g. 3 entries
                            // gives max 3, and progress resets to 0 for each tap.
                            friendsHome_studied_progress.setMax(dataListsMainPics.size());
                            friendsHome_studied_progress.setProgress(0);
                            // Only the first pending file is handed to compressImage; that method
                            // blocks further taps by disabling the upload button.
                            compressImage(imgFileList.get(0));
                        }else{
                            ToastUtil.toastLongMessage("暂无待上传图片");
                        }
                    }
                }
                break;
            //模块情商
            case R.id.img_roleHome_Wardrobe:
                BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                carryData1.setAvatarHouse(avatarHouse);
                carryData1.setAddRole(addRole);
                // Uses request code 3, the only branch here that does not use 10, so a result
                // handler can tell the wardrobe's return apart.
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, carryData1, 3);
                break;
            //分享系列
            case R.id.img_roleHome_Share:
                // Started without a result request, so no request code comes back from the share
                // settings screen.
                IntentData.startNewActivity(Act_Modelling_Home.this, Act_EventRoom_Setting.class, new BaseIntent_CarryData());
                break;
            //捏脸创建
            case R.id.img_roleHome_pair:
                network_selectAvatarRoleListByUserId(13, false, 1, null, 0);
                break;
            //商店
            case R.id.modelling_home_Shop:
                network_selectAvatarRoleListByUserId(12, false, 1, null, 0);

                break;
            //申请队友通知
            case R.id.img_modelling_home_unread_icon:
                entityPassvieEventLists.get(position);

                break;

            //词条升级
            case R.id.home_img_update_drawing:
                InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        //广播检查Unity公共资源
                        broadcastUnityResCheck();
                        // addRole must be non-null here, since getAvatarRoleId() is called on it;
                        // 30 is passed unchanged as the second argument.
                        network_selectAvatarRoleActionListUpdate(addRole.getAvatarRoleId(),30);

                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        // Same request as onSuccess, skipping the Unity resource broadcast.
                        network_selectAvatarRoleActionListUpdate(addRole.getAvatarRoleId(),30);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            //ai个人主页
            case R.id.modelling_ai:
                BaseIntent_CarryData carryData5 = new BaseIntent_CarryData();
                carryData5.setAddRole(addRole);
                // Reedit value 6 goes to the album screen with addRole.
                carryData5.setReedit(6);
               IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Ai_PhotoAlbum.class, carryData5, 10);
                break;
            //常驻队友补充提示
            case R.id.home_tv_passiveContent:
                // pager is incremented before it is read, so the first tap shows entry 1, not 0.
                // With 3 entries, taps show entries 1 and 2, and the third tap (pager 3) hides the
                // view.
                pager++;
                if (passiveList.size() > 0 && passiveList.size() > pager) {
                    home_tv_passiveContent.setText(passiveList.get(pager));
                } else {
                    home_tv_passiveContent.setVisibility(View.GONE);
                }
                break;
            //添加电量
            case R.id.img_add_quantity:
                // The dialog reports a data_id: 1 uses a battery item, 2 opens recharge, and any
                // other id is ignored; the listener always returns false.
                Dialog_Low_Power ddd = new Dialog_Low_Power(this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int data_id, Entity_Unlockd data) {
                        switch (data_id) {
                            case 1:
                                network_useBattery();
                                break;
                            case 2:
                                dialogRecharge();
                                break;
                        }
                        return false;
                    }


                });
                ddd.show();
                break;
            case R.id.img_quantity_explain:
                // Both button handlers are empty, so either button just closes the dialog;
                // setTextGrivate(3) is applied before show().
                new ConfirmDialog(getContext(), 0x112, "提示", "AI每次聊天将消耗2点AI电量，开启AI语音后，每句聊天将额外消耗1点电量。\n" +
                        "通过使用AI电池道具或直接购买可恢复AI电量。\n" +
                        "电池可以通过抽限定、成为vip、积分兑换等途径获得", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }
                }).setTextGrivate(3).show();
                break;

        }

    }

    /**
     * A blank path does nothing. Otherwise ViewUtils.getimage supplies a path through its
     * callback; the image there is decoded, passed through ViewUtils.dsds, written back over the
     * same file as PNG, and then described in an upload record for uploadOSSFile.
     */
    private void compressImage(String filePath){
        if (StringUtil.isNotBlank(filePath)){
            // Disabled before the asynchronous work so more taps cannot start a second upload;
            // nothing in this method enables it again.
            rl_modelling_home_uploaded.setEnabled(false);
            ViewUtils.getimage(Act_Modelling_Home.this, filePath, new ViewUtils.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(String data) {
                    // A blank path from getimage skips the whole rewrite and upload.
                    if (StringUtil.isNotBlank(data)){
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                        Bitmap bitmap = BitmapFactory.decodeFile(data);
                        Bitmap ddds = ViewUtils.dsds(bitmap);

                        // Write errors are only printed; the upload below still runs with whatever
                        // is on disk at that path.
                        try {
                            File f = new File(data);
                            if ((!f.exists())) {
                                f.mkdir();
                            }
                            File file = new File(data);
                            BufferedOutputStream bfs = new BufferedOutputStream(new FileOutputStream(file));
                            // PNG is lossless, so Android ignores the quality argument 100; the
                            // file keeps its name while its content becomes PNG.
                            ddds.compress(Bitmap.CompressFormat.PNG, 100, bfs);
                            bfs.flush();
                            bfs.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The same path is wrapped again, so the record points at the file just
                        // rewritten.
                        File file = new File(data);
                        OSS_Local_FileBeUpload ossFileBeUpload = new OSS_Local_FileBeUpload();
                        // File type 201 and function type 800 are fixed values sent with every
                        // screenshot upload from this screen.
                        ossFileBeUpload.setFileType(201);
                        ossFileBeUpload.setFunctionType(800);
                        ossFileBeUpload.setUuid(VCApplication.Uuid);
                        ossFileBeUpload.setFile(file);

                        // Takes the text after the last slash, e.g. "/a/b/shot_01.png" gives
                        // "shot_01.png".
                        String img = data.substring(data.lastIndexOf("/") + 1);
                        LogManager.i("image== "+img);
                        ossFileBeUpload.setCreateTime(System.currentTimeMillis());
                        // Drops the last four characters, so "shot_01.png" becomes "shot_01"; this
                        // assumes a four-character extension, and a name shorter than four
                        // characters would throw StringIndexOutOfBoundsException.
                        ossFileBeUpload.setFileName(img.substring(0, img.length() - 4));
                        ossFileBeUpload.setLocalFileUri(data);
                        // The function type and uuid are read back from the record just filled,
                        // and the local path is passed alongside it.
                        uploadOSSFile(ossFileBeUpload.getFunctionType(), ossFileBeUpload, ossFileBeUpload.getUuid(),data);
                    }
                    // The callback result is always false here.
                    return false;

                }
            });

        }

    }


}
