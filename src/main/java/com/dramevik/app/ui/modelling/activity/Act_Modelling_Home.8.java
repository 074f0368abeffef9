/*
 * Runs a queued two-stage image upload for a role, then refreshes the role's head and stand images
 * on screen. network_findScreenshot reads the role's screenshot state. With isUpload set, it
 * starts the chain by handing the first queued path to compressImage; otherwise it reloads the
 * stand image and shows or hides the pending-upload section and a prompt. Each image is uploaded
 * to OSS in uploadOSSFile, cropped square, rewritten to its local path and uploaded again in
 * uploadOSSFileWardrobeHeadUrl, which records both URLs, drops the head of imgFileList and hands
 * the next path to compressImage. Once the queue is empty, network_addRoleSuitAction posts the
 * collected URL pairs, and on success network_getStandUrl reloads the images; every request
 * carries addRole's avatar role id when addRole is set.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AddRoleUrlList;
import com.dramevik.app.datamodel.Entity_RoleStandUrl;
import com.dramevik.app.datamodel.Entity_ScreenshotList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_AddRoleSuitActionNew;
import com.dramevik.app.networkutils.networkmodel.Network_FindScreenshot;
import com.dramevik.app.networkutils.networkmodel.Network_getStandUrl;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.modelling.utils.ModelingDialogUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.utils.ViewUtils;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;
import com.dramevik.app.upload.oss.OSSManager;
import com.dramevik.app.upload.oss.OSS_Local_FileBeUpload;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.SharedPreferencesUtils;
import com.dramevik.app.utils.StringUtil;
import com.glidebitmappool.GlideBitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * Implements click, page-change and both side-menu animator listener interfaces, so instances can
 * be registered with those components directly.
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener,
        ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener,
        ViewAnimatorRight.ViewAnimatorListener {

    private ProgressBar friendsHome_studied_progress;
    private ConfirmDialog confirmDialog;
    private final List<SlideMenuItem> list = new ArrayList<>();
    private AppCompatImageView tv_modelling_home_uploaded;
    private LinearLayout rl_modelling_home_uploaded;//待上传部分
    private AppCompatImageView img_modelling_home_uploaded_red;
    private View_CustomRoundHeadView img_user_head;
    /**
     * Queue of local image paths still to upload. Index 0 is always the image currently in flight,
     * and both OSS callbacks remove it before moving on.
     */
    private List<String> imgFileList = new ArrayList<>();
    /**
     * Only its size is read here, as the total image count. The progress bar shows this size minus
     * the number of paths still queued.
     */
    private List<String> dataListsMainPics = new ArrayList<>();
    /**
     * Collects one stand/half URL pair per successful second-stage upload, in completion order,
     * and is posted as a whole once the queue empties. It is never cleared here, so pairs from an
     * earlier run stay in it.
     */
    private final List<Entity_AddRoleUrlList> videoListUrl = new ArrayList<>();
    private AppCompatImageView modelling_home_imgCover;
    /**
     * Source of the avatar role id sent with every request, and of the sex code that picks the
     * stand placeholder.
     */
    private Entity_AddRole addRole;
    /**
     * Holds the latest screenshot-state response and is overwritten on each successful
     * network_findScreenshot call.
     */
    private Entity_ScreenshotList screenshotList;

    /**
     * First upload stage: ossFile goes to OSS as given, and only its completion callback starts
     * the crop-and-second-upload step. fileName must be the local path of the same image, because
     * it is decoded and overwritten afterwards.
     */
    private void uploadOSSFile(final int functionType, final OSS_Local_FileBeUpload
            ossFile, final String UUID, final String fileName) {
        try {
            // 1. 上传文件   ------->   2. 获取文件地址
            OSSManager ossManager = new OSSManager(this);
            LogManager.unityJava("upload begin!");
            // The callback runs after the upload, so everything below it happens asynchronously,
            // after this method has already returned.
            ossManager.uploadLocalFile(ossFile, functionType,
                    new OSSManager.OssUploadCallback() {
                        @Override
                        public void onCompleted(final OSS_Local_FileBeUpload fileBeUpload,
                                                String oss_request_id) {

                            //这里获取到OSS的文件路径
                            LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                            // Decodes the local file again rather than reusing ossFile's data. The
                            // crop therefore works on whatever is currently stored at fileName.
                            Bitmap localImgBitmap = GlideBitmapFactory.decodeFile(fileName);
                            // Both size arguments are the bitmap width, which gives a square
                            // result; for example, a 1080x1920 image yields a 1080x1080 bitmap.
                            Bitmap bitmap1 = ViewUtils.cropImage(localImgBitmap,
                                    localImgBitmap.getWidth(), localImgBitmap.getWidth());
                            File file = null;
                            FileOutputStream fileOutputStream;
                            BufferedOutputStream bos = null;
                            try {
                                File f = new File(fileName);
                                if (!f.exists()) {
                                    f.mkdir();
                                }
                                file = new File(fileName);
                                fileOutputStream = new FileOutputStream(file);
                                bos = new BufferedOutputStream(fileOutputStream);
                                // Writes the cropped bitmap as PNG at quality 100 over the
                                // original path, so the file at fileName now holds the square
                                // crop. Stream errors are only printed, and processing continues
                                // with the record built below.
                                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Builds a fresh upload record for the cropped file, with file type
                            // 201, function type 700 and the application-wide Uuid, instead of
                            // reusing the caller's record.
                            OSS_Local_FileBeUpload ossLocalFileBeUpload = new OSS_Local_FileBeUpload();
                            ossLocalFileBeUpload.setFileType(201);
                            ossLocalFileBeUpload.setFunctionType(700);
                            ossLocalFileBeUpload.setUuid(VCApplication.Uuid);
                            ossLocalFileBeUpload.setFile(file);
                            String str = fileName;
                            // Takes the part after the last slash and then cuts the last four
                            // characters, which assumes a four-character extension. For example,
                            // "/pics/a1.png" becomes "a1.png", then "a1", then "a1_" followed by
                            // the current millisecond time.
                            String fileNameTime = str.substring(str.lastIndexOf("/") + 1);
                            ossLocalFileBeUpload.setCreateTime(System.currentTimeMillis());
                            ossLocalFileBeUpload.setFileName(fileNameTime.substring(0,
                                    fileNameTime.length() - 4) +
                                    "_" + System.currentTimeMillis());
                            ossLocalFileBeUpload.setLocalFileUri(fileName);
                            // The first upload's OSS URL is passed in the fileName parameter, and
                            // the local path goes into url. In the next stage, fileName therefore
                            // ends up as the stand URL.
                            uploadOSSFileWardrobeHeadUrl(ossLocalFileBeUpload.getFunctionType(),
                                    ossLocalFileBeUpload, ossLocalFileBeUpload.getUuid(),
                                    fileBeUpload.getFileOSSUrl(), fileName);

                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> ossLocalFileBeUploads) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片OSS 返回的文件路径 上传
     */
    private void uploadOSSFileWardrobeHeadUrl(final int functionType, final OSS_Local_FileBeUpload
            ossFile, final String UUID, final String fileName, final String url) {
        try {
            // Second upload stage for the cropped file. Its callbacks also keep the queue moving,
            // so each image reaches this method exactly once per pass.
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType,
                    new OSSManager.OssUploadCallback() {
                        @Override
                        public void onCompleted(final OSS_Local_FileBeUpload fileBeUpload,
                                                String oss_request_id) {
                            LogManager.oss("upload onCompleted 保存半身::: " + JSON.toJSONString(fileBeUpload));
                            LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                            // Pairs the first-stage URL (received here as fileName) as the stand
                            // URL with this upload's URL as the half URL.
                            Entity_AddRoleUrlList entity_addRoleUrlList = new Entity_AddRoleUrlList();
                            entity_addRoleUrlList.setStandUrl(fileName);
                            entity_addRoleUrlList.setHalfUrl(fileBeUpload.getFileOSSUrl());
                            videoListUrl.add(entity_addRoleUrlList);
                            //开始删除
                            imgFileList.remove(0);
                            LogManager.i("图片集合上传完成 " + imgFileList.size());
                            //更新进度条
                            friendsHome_studied_progress.setMax(dataListsMainPics.size());
                            friendsHome_studied_progress.setProgress(dataListsMainPics.size() - imgFileList.size());
                            //如果集合为空，那么往数据库提交数据
                            if (imgFileList.size() == 0) {
                                network_addRoleSuitAction(videoListUrl);
                            }
                            //sp存入当前集合数据
                            SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", Context.MODE_PRIVATE));
                            SharedPreferencesUtils.setDataList("MainPic", imgFileList);
                            //如果集合数据不为空，继续上传
                            if (imgFileList != null && imgFileList.size() > 0) {
                                compressImage(imgFileList.get(0));
                            }
                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> ossLocalFileBeUploads) {
                            //开始删除
                            imgFileList.remove(0);
                            LogManager.i("图片集合上传失败 " + imgFileList.size());
                            if (imgFileList.size() > 0) {
                                compressImage(imgFileList.get(0));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交动作图片地址列表
     */
    private void network_addRoleSuitAction(List<Entity_AddRoleUrlList> videoListUrl) {
        // Posts the collected URL pairs for the role. If addRole is null, the request goes out
        // without an avatar role id.
        Network_AddRoleSuitActionNew network_addRoleSuitAction =
                new Network_AddRoleSuitActionNew();
        if (addRole != null) {
            LogManager.i("进入动作返回保存AvatarRoleId== " + addRole.getAvatarRoleId());
            network_addRoleSuitAction.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_addRoleSuitAction.setUrlList(videoListUrl);
        RequestManager.getInstance().requestComDataByPost(this, network_addRoleSuitAction,
                Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response, String responseJson) {
                        //移除待上传模块
                        tv_modelling_home_uploaded.setVisibility(View.GONE);
                        rl_modelling_home_uploaded.setVisibility(View.GONE);
                        img_modelling_home_uploaded_red.setVisibility(View.GONE);
                        network_getStandUrl();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 站立动作图片的获取
     */
    private void network_getStandUrl() {
        // Fetches the role's head and stand image URLs and shows them. A blank URL falls back to
        // bundled resources, and failure or timeout leaves the views unchanged.
        Network_getStandUrl network_getStandUrl = new Network_getStandUrl();
        if (addRole != null) {
            network_getStandUrl.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this,
                network_getStandUrl, Entity_RoleStandUrl.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object response, String responseJson) {
                        Entity_RoleStandUrl entity_roleStandUrl = (Entity_RoleStandUrl) response;
                        if (entity_roleStandUrl != null) {
                            // The head image is loaded only when the URL is not blank, with
                            // icon_default_headicon used both as placeholder and on error.
                            if (StringUtil.isNotBlank(entity_roleStandUrl.getHeadUrl())) {
                                Glide.with(Act_Modelling_Home.this)
                                        .load(entity_roleStandUrl.getHeadUrl())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon).into(img_user_head);
                            }
                            if (StringUtil.isNotBlank(entity_roleStandUrl.getStandUrl())) {
                                // The sex code only chooses the placeholder: 10 uses male_stand
                                // and 20 uses female_stand. Any other code skips loading the stand
                                // image entirely.
                                if (addRole.getSex() == 10) {
                                    try {
                                        // Loaded as a full-size bitmap into a custom target, so
                                        // the result goes through ViewUtils.setBackgroundGlow
                                        // rather than straight into the view. Out-of-memory errors
                                        // during the request or in the glow step are swallowed,
                                        // which leaves the cover unchanged.
                                        Glide.with(Act_Modelling_Home.this)
                                                .asBitmap()
                                                .load(entity_roleStandUrl.getStandUrl())
                                                .placeholder(R.drawable.male_stand)
                                                .dontAnimate()
                                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(final Bitmap bitmap,
                                                                                Transition<? super Bitmap>
                                                                                        transition) {
                                                        try {
                                                            ViewUtils.setBackgroundGlow(modelling_home_imgCover, bitmap, 0, 0, 0);
                                                        } catch (OutOfMemoryError e) {

                                                        }
                                                    }
                                                });
                                    } catch (OutOfMemoryError e) {
                                    }
                                } else if (addRole.getSex() == 20) {
                                    try {
                                        Glide.with(Act_Modelling_Home.this)
                                                .asBitmap()
                                                .load(entity_roleStandUrl.getStandUrl())
                                                .placeholder(R.mipmap.female_stand)
                                                .dontAnimate()
                                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,
                                                        Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(final Bitmap bitmap,
                                                                                Transition<? super Bitmap>
                                                                                        transition) {
                                                        try {
                                                            ViewUtils.setBackgroundGlow(modelling_home_imgCover, bitmap, 0, 0, 0);
                                                        } catch (OutOfMemoryError e) {

                                                        }
                                                    }
                                                });
                                    } catch (OutOfMemoryError e) {
                                    }
                                }
                            } else {
                                // With no stand URL, the same sex codes pick a bundled image
                                // directly. Other codes leave the cover as it was.
                                if (addRole.getSex() == 10) {
                                    modelling_home_imgCover.setImageResource(R.drawable.male_stand);
                                } else if (addRole.getSex() == 20) {
                                    modelling_home_imgCover.setImageResource(R.mipmap.female_stand);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 查询角色截图状态
     */
    private void network_findScreenshot(final boolean isUpload) {
        // Queries the role's screenshot state. The isUpload flag chooses between starting the
        // upload queue and refreshing the home page display.
        Network_FindScreenshot network_findScreenshot = new Network_FindScreenshot();
        if (addRole != null) {
            LogManager.i("新的id== " + addRole.getAvatarRoleId());
            network_findScreenshot.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findScreenshot,
                Entity_ScreenshotList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response, String responseJson) {
                        // The response is cached in the field before the null check, so a null
                        // response also clears the previous value.
                        screenshotList = (Entity_ScreenshotList) response;
                        if (screenshotList != null) {
                            LogManager.i("上传状态 " + screenshotList.getScreenshot());
                            if (isUpload) {
                                // Reads index 0 without a size check, so the queue must hold at
                                // least one path when isUpload is true. The progress bar is reset
                                // to zero out of the full image count before the first image
                                // starts.
                                if (imgFileList.get(0) != null) {
                                    friendsHome_studied_progress.setVisibility(View.VISIBLE);
                                    friendsHome_studied_progress.setMax(dataListsMainPics.size());
                                    friendsHome_studied_progress.setProgress(0);
                                    compressImage(imgFileList.get(0));
                                }

                            } else {
                                // On the display path the stand image is always refreshed first,
                                // and screenshot codes 0 and 1 then decide whether the
                                // pending-upload section is hidden or shown. Any other code leaves
                                // those views as they were.
                                network_getStandUrl();
                                if (screenshotList.getScreenshot() == 0) {
                                    rl_modelling_home_uploaded.setVisibility(View.GONE);
                                    tv_modelling_home_uploaded.setVisibility(View.GONE);
                                } else if (screenshotList.getScreenshot() == 1) {
                                    rl_modelling_home_uploaded.setEnabled(true);
                                    friendsHome_studied_progress.setVisibility(View.GONE);
                                    tv_modelling_home_uploaded.setVisibility(View.VISIBLE);
                                    rl_modelling_home_uploaded.setVisibility(View.VISIBLE);
                                    img_modelling_home_uploaded_red.setVisibility(View.VISIBLE);
                                    LogManager.i("是否弹窗1== " + SharedPreferenceUtil.getBoolean("uploaded_Home_isShowDialog"));
                                    LogManager.i("是否弹窗2== " + SharedPreferenceUtil.getBoolean("wardrobe_Home_Guidance"));
                                    LogManager.i("是否弹窗3== " + SharedPreferenceUtil.getBoolean("wardrobe_Home_Modelling"));
                                    // The prompt needs three flags together:
                                    // uploaded_Home_isShowDialog not set, and both
                                    // wardrobe_Home_Guidance and wardrobe_Home_Modelling set.
                                    if (!SharedPreferenceUtil.getBoolean("uploaded_Home_isShowDialog") && SharedPreferenceUtil.getBoolean("wardrobe_Home_Guidance") && SharedPreferenceUtil.getBoolean("wardrobe_Home_Modelling")) {
                                        // The dialog is only created, and only shown, when none
                                        // exists yet. So within one activity instance it appears
                                        // at most once, even if this response arrives again.
                                        if (confirmDialog == null) {
                                            confirmDialog = new ConfirmDialog(Act_Modelling_Home.this.getContext(), 275, "提示", "现在要更新全部立绘图吗？（也可随时按左下角的更新立绘按钮哦）", "现在更新", " 一会再说", new ConfirmDialog.ClickListenerInterface() {

                                                @Override

                                                public void doLeftJob() {
                                                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Home.this, "");
                                                    // The left button shows a loading dialog and calls
                                                    // network_selectAvatarRoleListByUserId with fixed
                                                    // arguments. It does not set the dismissal flag, so
                                                    // the prompt can appear again in a later instance.
                                                    network_selectAvatarRoleListByUserId(9, false, 1, null, 0);
                                                }

                                                @Override
                                                public void doRightJob() {
                                                    // Setting this flag makes the check above false from
                                                    // then on, so choosing the right button stops the
                                                    // prompt from returning. Guide step 6 follows only
                                                    // when adjust_Home_Guidance is set and
                                                    // uploaded_Home_Guidance is not.
                                                    SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog", true);
                                                    if (SharedPreferenceUtil.getBoolean("adjust_Home_Guidance") && !SharedPreferenceUtil.getBoolean("uploaded_Home_Guidance")) {
                                                        homeGuide(6);
                                                    }
                                                }
                                            });
                                            if (confirmDialog != null && !confirmDialog.isShowing()) {
                                                confirmDialog.show();
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }


                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


}
