/*
 * Runs the modelling home screen. initData reads the saved screenshot names from the "MainPic"
 * preferences into imgFileList and shows or hides the uploaded-indicator views depending on
 * whether any exist, then starts its network requests and the staggered menu and Lottie
 * animations. onNewIntent picks the selected role again and, for modelling type 5, overwrites the
 * stored list with a JSON list carried in the intent. It then pulls a version string out of each
 * file name, removes duplicates and issues one upload per version. Two EventBus handlers on the
 * main thread refresh the room background and offer to share the role after its persona changes.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.live.event.Event_RoleData;
import com.dramevik.app.ui.modelling.event.Event_Update_Room_Background;
import com.dramevik.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.unity.room.dialog.Share_Role_Vc;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.SharedPreferencesUtils;
import com.dramevik.app.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * 建模首页
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener ,ViewAnimatorRight.ViewAnimatorListener {

    private AppCompatImageView tv_modelling_home_uploaded;
    private AppCompatImageView img_modelling_home_uploaded_red;

    /**
     * Starts null, and both event handlers call methods on it without a null check, so it must be
     * filled in before either event is delivered.
     */
    private Entity_AvatarHouse avatarHouse = null;

    /**
     * Currently selected role, taken again from preferences or from the intent on every
     * onNewIntent.
     */
    private Entity_AddRole addRole;

    private AppCompatImageView img_background_bg;

    private ViewAnimator viewAnimator;

    private ViewAnimatorRight viewAnimatorRight;

    /**
     * Holds whatever SharedPreferencesUtils.getDataList returns for "MainPic", which can be null
     * when nothing is stored, so every read of it is null-checked first.
     */
    private List<String> dataListsMainPics = new ArrayList<>();
    /**
     * Copy of the stored screenshot names: initData uses its emptiness to toggle the uploaded
     * views, and onNewIntent parses version strings from it.
     */
    private List<String> imgFileList = new ArrayList<>();

    private LinearLayout rl_modelling_home_uploaded;


    private LottieAnimationView animation_advertisement;
    private LottieAnimationView animation_particle;




    /**
     * Both lists are final and only ever appended to, so calling a create method twice would
     * duplicate its items rather than replace them.
     */
    private final List<SlideMenuItem> list = new ArrayList<>();
    private final List<SlideMenuItem> listRight = new ArrayList<>();
    /**
     * Builds the left menu in a fixed order: "Close" at index 0, then "Building", "Paint" and
     * "Book", each paired with its own drawable.
     */
    private void createMenuList() {

        SlideMenuItem menuItem0 = new SlideMenuItem("Close", R.drawable.modelling_icon_home_women_word);
        list.add(menuItem0);
        SlideMenuItem menuItem = new SlideMenuItem("Building", R.drawable.modelling_icon_home_women_party);
        list.add(menuItem);
        SlideMenuItem menuItem2 = new SlideMenuItem("Paint", R.drawable.modelling_icon_home_women_create);
        list.add(menuItem2);
        SlideMenuItem menuItem3 = new SlideMenuItem("Book", R.drawable.modelling_icon_home_selfie);
        list.add(menuItem3);

    }

    /**
     * Builds the right menu in the same way: "Close", "Building", "Book", "Shop", reusing labels
     * from the left menu with different icons.
     */
    private void createMenuRightList() {
        SlideMenuItem menuItem0 = new SlideMenuItem("Close", R.drawable.modelling_icon_home_women_modelling);
        listRight.add(menuItem0);
        SlideMenuItem menuItem = new SlideMenuItem("Building", R.drawable.modelling_icon_home_women_wardrobe);
        listRight.add(menuItem);
        SlideMenuItem menuItem2 = new SlideMenuItem("Book", R.drawable.modelling_icon_friendshome_persona);
        listRight.add(menuItem2);

        SlideMenuItem menuItem3 = new SlideMenuItem("Shop", R.drawable.modelling_icon_home_women_adjust);
        listRight.add(menuItem3);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this extra is absent, only the role read from preferences and the avatar-house
        // request at the end take effect.
        final BaseIntent_CarryData parcelableExtra = intent.getParcelableExtra("INTENT_MODEL");
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        if (parcelableExtra != null) {
            LogManager.i("Modelling_Home_onNewIntent" + parcelableExtra.isFirstStep());
            // On the first step the role comes from the intent, and its id is persisted under
            // "avatarRoleId" so that later getLong("avatarRoleId") calls return it.
            if (parcelableExtra.isFirstStep()) {
                addRole = parcelableExtra.getAddRole();
                SharedPreferenceUtil.putLong("avatarRoleId", addRole.getAvatarRoleId());
            } else {
                addRole = SharedPreferenceUtil.getSelectedAddRole();
            }
            LogManager.i("uploaded_Home_isShowDialog" +parcelableExtra.isUploadedIsShowDialog());
            // A true flag resets the "uploaded_Home_isShowDialog" preference to false.
            if (parcelableExtra.isUploadedIsShowDialog()){
                SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog",false);
            }
            // Only type 5 carries a group message list to process; every other type just queries
            // the screenshot with false.
            if (parcelableExtra.getModellingType() == 5) {
                String groupMessageList = parcelableExtra.getGroupMessageList();
                LogManager.i("unity返回动作" + groupMessageList);
                //创建SharedPreferences文件
                if(StringUtil.isNotBlank(groupMessageList)) {
                    List<String> list = new Gson().fromJson(groupMessageList, new TypeToken<List<String>>() {
                    }.getType());
                    // 类似于字典
                    SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", MODE_PRIVATE));
                    //存取图片的集合
                    SharedPreferencesUtils.setDataList("MainPic", list);

                    // This local shadows the field; only the this.imgFileList references below
                    // touch the field.
                    List<String> imgFileList;
                    // The field can be null after an earlier getDataList returned null, so it is
                    // recreated or cleared here before being reassigned.
                    if (dataListsMainPics == null) {
                        dataListsMainPics = new ArrayList<>();
                    } else {
                        dataListsMainPics.clear();
                    }
                    if (this.imgFileList == null) {
                        this.imgFileList = new ArrayList<>();
                    } else {
                        this.imgFileList.clear();
                    }
                    //存取图片的集合
                    dataListsMainPics = SharedPreferencesUtils.getDataList("MainPic");

                    if (dataListsMainPics == null) {
                        LogManager.i("unityInfo图片存储的结集合是== NULL 空");

                    } else {
                        LogManager.i("unityInfo图片存储的结集合是==" + dataListsMainPics.size() + "  " + dataListsMainPics);
                        // The local aliases the stored list and its items are appended to the
                        // cleared field, so the field ends up holding a copy rather than the same
                        // object.
                        imgFileList = dataListsMainPics;
                        this.imgFileList.addAll(imgFileList);
                    }
                    LogManager.i("unityImgFileList== " + this.imgFileList);


                    if (this.imgFileList != null && this.imgFileList.size() > 0) {

                        List<String> unityImage = new ArrayList<>();
                        List<String> unityImage2 = new ArrayList<>();
                        unityImage.clear();

                        for (int i = 0; i < this.imgFileList.size(); i++) {
                            // 取文件名中最后一个"_"与扩展名之间的版本号
                            String unityImg = this.imgFileList.get(i).substring(this.imgFileList.get(i).lastIndexOf("_") + 1);
                            String unityImg2 = unityImg.substring(0, unityImg.lastIndexOf('.'));

                            LogManager.i("unityImage== " + unityImg2);
                            unityImage.add(unityImg2);
                            unityImage2.add(unityImg2);

                        }

                        // Both arguments hold the same values, so the result is just the versions
                        // without duplicates, in first-seen order: ["3","5","3"] becomes
                        // ["3","5"].
                        List<String> renew_list = differenceList(unityImage, unityImage2);
                        LogManager.i("unityImageVersionNum" + renew_list.size());

                        if (renew_list != null && renew_list.size() > 0) {
                            for (int i = 0; i < renew_list.size(); i++) {
                                if(StringUtil.isNotBlank(renew_list.get(i))) {
                                    // Each non-blank version is parsed as a long and gets its own
                                    // upload call.
                                    network_uploadScreenshot(Long.parseLong(renew_list.get(i)));
                                }
                                // The screenshot query with true fires once, on the first pass
                                // right after the first upload call, not after the loop has
                                // finished.
                                if (i == 0) {
                                    LogManager.i("unityImageVersionNumfor循环执行完毕" );
                                    network_findScreenshot(true);
                                }
                            }
                        }

                    }
                }

            }else {
                //查询是否有封面图
             network_findScreenshot(false);
            }
        }
        // Runs on every new intent, whether or not the extra was present.
        network_findMyAvatarHouse();
    }





    /**
     * 合并两个集合并去重，保持原有顺序
     */
    public static List<String> differenceList(List<String> list1, List<String> list2) {
        // Returns null only when both inputs are null; if just one is null, the other is returned
        // as the same object. Otherwise the HashSet records the strings already seen, and a false
        // from set.add drops a repeat. Example: ["a","b"] and ["b","c","a"] give ["a","b","c"].
        List<String> result = new ArrayList<String>();
        Set<String> set = new HashSet<String>();
        if (list1 == null && list2 == null) {
            return null;
        } else if (list1 == null) {
            return list2;
        } else if (list2 == null) {
            return list1;
        } else {
            // 加入list1中首次出现的元素
            for (String item : list1) {
                if (set.add(item)) {
                    result.add(item);
                }
            }
            // 加入list2中尚未出现过的元素
            for (String item : list2) {
                if (set.add(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }


    /**
     * 编辑场景成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Update_Room_Background event) {
        // A null event or a blank URL falls back to a blurred local image instead of loading from
        // the network.
        if (event != null && StringUtil.isNotBlank(event.getBackgroundUrl())) {
            // Stored on avatarHouse so that later reads of the house see the new background.
            avatarHouse.setBackgroundUrl(event.getBackgroundUrl());
            LogManager.i("背景 " + event.getBackgroundUrl());
            // Glide shows the default scene drawable while loading and keeps it if the load fails.
            Glide.with(this).load(event.getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .error(R.drawable.modelling_default_scene_bg)
                    .into(img_background_bg);

        } else {
            // Decodes the built-in no-background drawable and blurs it through
            // PickerViewAnimateUtil.blur before showing it.
            Bitmap bit = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg), this);
            img_background_bg.setImageBitmap(bit);
        }

    }

    /**
     * 人设更新后提示用户分享VC
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_RoleData event) {
        if(event!=null) {
            // Only a positive preserve type triggers the prompt; zero or negative leaves the
            // screen unchanged.
            if (event.getPreserveConstellationType() > 0) {
                // The right button leads to doRightJob, which opens the share sheet; the left
                // button leads to the empty doLeftJob.
                ConfirmDialog postAlertDialog = new ConfirmDialog(getContext(), 275, "提示", "AI人设已经更新，要把你的VC分享给朋友们看吗？", "下次一定", "分享", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // In-app sharing opens Act_Role_Share, while the find, WeChat and QQ
                        // targets all call network_selectAvatarRoleListByUserId and differ only in
                        // the last argument (3, 1 and 2).
                        new Share_Role_Vc(Act_Modelling_Home.this, 1, new Share_Role_Vc.SharingListener() {
                            @Override
                            public void onShareInApplication() {
                                LogManager.i("站内邀请");
                                // The extras carry the head image as cover, a caption built from
                                // name and chat style, type 2 and the role name.
                                Intent intent = new Intent(Act_Modelling_Home.this, Act_Role_Share.class);
                                intent.putExtra("videoCover", avatarHouse.getHeadUrl());
                                intent.putExtra("piaRoomName", avatarHouse.getName() + "(" + avatarHouse.getChatStyleNew() + ")" + "的AI调教完毕，不来撩一下吗~");
                                intent.putExtra("type", 2);
                                intent.putExtra("roleName", avatarHouse.getName());
                                long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");
                                // The role id extra is added only when it is positive, so a
                                // receiver gets no extra at all for zero or below.
                                if (avatarHouse.getAvatarRoleId() > 0) {
                                    intent.putExtra("avatarRoleId", avatarHouse.getAvatarRoleId());
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onShareFind() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 3);
                            }

                            @Override
                            public void onShareToWeiXin() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 1);
                            }

                            @Override
                            public void onShareToQQ() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 2);
                            }
                        }).setShareContent(3, "VC", avatarHouse.getName() + avatarHouse.getChatStyleNew() + "的AI调教完毕，不来撩一下吗~", avatarHouse.getHeadUrl(), "", "http://www.share-host.example/" + "htm/avatarEventShareQQ.htm?" + "&" + "avatarEventId=" + "eventSchemaList.getAvatarEventId()" + "&" + "userId=" + avatarHouse.getAvatarRoleId()).show();
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });
                postAlertDialog.show();
            }
        }
    }

    @Override
    protected void initData() {
        // Called as part of Base_Activity's setup, so the view fields used below must already be
        // bound.
        network_selectAiWorldGList();

        // Same reset as in onNewIntent: reuse the lists if present, recreate them if an earlier
        // read left them null.
        if (dataListsMainPics == null) {
            dataListsMainPics = new ArrayList<>();
        } else {
            dataListsMainPics.clear();
        }
        if (imgFileList == null) {
            imgFileList = new ArrayList<>();
        } else {
            imgFileList.clear();
        }
        // 类似于字典
        SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", MODE_PRIVATE));
        //存取图片的集合
        dataListsMainPics = SharedPreferencesUtils.getDataList("MainPic");

        if (dataListsMainPics == null) {
            LogManager.i("info图片存储的结集合是== NULL 空");

        } else {
            LogManager.i("info图片存储的结集合是==" + dataListsMainPics.size() + "  " + dataListsMainPics);
            // Items are appended to imgFileList rather than assigned, so the field stays a
            // separate list from the one stored in preferences.
            List<String> list = dataListsMainPics;
            imgFileList.addAll(list);
        }
        LogManager.i("imgFileList== " + imgFileList);
        // Any stored entry makes all three uploaded views visible; an empty or missing list sets
        // them to GONE, so they also give up their layout space.
        if (imgFileList != null && imgFileList.size() > 0) {
            tv_modelling_home_uploaded.setVisibility(View.VISIBLE);
            rl_modelling_home_uploaded.setVisibility(View.VISIBLE);
            img_modelling_home_uploaded_red.setVisibility(View.VISIBLE);
        } else {
            tv_modelling_home_uploaded.setVisibility(View.GONE);
            rl_modelling_home_uploaded.setVisibility(View.GONE);
            img_modelling_home_uploaded_red.setVisibility(View.GONE);
        }
        network_findMyAvatarHouse();
        // Passes false here; only onNewIntent passes true, after issuing uploads.
        network_findScreenshot(false);
        getShopBannerConfig();
        //延迟0.2s执行左侧导航菜单动画
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewAnimator.showMenuContent();
            }
        }, 200);

        //延迟0.5s执行右侧导航菜单动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimatorRight.showMenuContent();
            }
        }, 500);

        // Each Lottie view loads a JSON asset by name and, with INFINITE repeat, loops until it is
        // stopped.
        animation_advertisement.setAnimation("homevip.json");
        animation_advertisement.setRepeatCount(LottieDrawable.INFINITE);
        animation_advertisement.playAnimation();


        // The particle layer loops in the same way, independently of the advertisement animation.
        animation_particle.setAnimation("data.json");
        animation_particle.setRepeatCount(LottieDrawable.INFINITE);
        animation_particle.playAnimation();
    }
}
