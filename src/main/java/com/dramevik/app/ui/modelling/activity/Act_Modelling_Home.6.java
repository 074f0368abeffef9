/*
 * Fills a role's home screen from a single server GET. network_findMyAvatarHouse builds the
 * request, using the role id from addRole when one is set. Its success callback stores the
 * response in avatarHouse and writes each field straight into the bound views: the passive dialog
 * line, sub-world list, name, background, stamina, avatar, VIP mark, ornament, standing image,
 * unread badges and the gift, popularity, heat, like, fan and protector counters. Timeout and
 * failure callbacks do nothing, so the views keep whatever they showed before. All view fields and
 * the adapter must be bound before a response arrives, because the callback uses them without
 * checks. cropBitmap and dialog_Uploaded are small helpers for a square bitmap crop and the
 * upload-done dialog.
 */
package com.dramevik.app.ui.modelling.activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_SubWorld;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Uploaded_Message;
import com.dramevik.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.utils.ViewUtils;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;
import com.dramevik.app.utils.StringUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {

    private SVGAImageView svg_head_portrait;
    /**
     * Holds the most recent successful response; it stays null until the first success and is
     * replaced on each later one.
     */
    private Entity_AvatarHouse avatarHouse = null;


    private LinearLayout ll_home_modelling_fans;


    /**
     * Reset to 0 each time fresh house data arrives, together with passiveList.
     */
    private int pager;
    /**
     * Created on first use, then cleared and refilled on every success, so it holds only the
     * latest response's passive dialog lines.
     */
    private List<String> passiveList;

    private AppCompatTextView tv_modelling_home_userName;
    private View_CustomRoundHeadView img_role_Home_Popularity_value;
    private AppCompatTextView modelling_home_popularity;
    private AppCompatTextView modelling_home_popularity_increaseNum;
    private AppCompatTextView tv_Popularity_value_increase_number;


    private AppCompatTextView modelling_home_unreadMessage_Num;
    private LinearLayout img_modelling_home_unread_icon;


    private View_CustomRoundHeadView img_role_Home_fans;
    private AppCompatTextView tv_home_fans_number;
    private AppCompatTextView tv_home_fans_title_increase;

    private AppCompatTextView home_tv_passiveContent, tv_home_stamina, modelling_home_gift_num, tv_home_friends_number, modelling_home_gift_increaseNum;
    private AppCompatImageView homepage_headImg_pendan, img_background_bg, img_modelling_vip_sign;
    /**
     * Set only when the unread event count is between 1 and 99. A count of 150 shows "99+" and
     * leaves this field at its previous value, as does a count of 0.
     */
    private int unreadEventNum;
    /**
     * Read for the role id sent with the request and for the sex check on the standing image; it
     * also receives the background URL from the response.
     */
    private Entity_AddRole addRole;


    private View_CustomRoundHeadView img_user_head;
    private AppCompatTextView tv_home_Popularity_value_number;

    private ConstraintLayout home_cl_into_subWorld;

    private AppCompatImageView modelling_home_imgCover;

    /**
     * Receives the sub-world list from each response; the container home_cl_into_subWorld is shown
     * only when that list is non-empty.
     */
    private Adapter_Modelling_Home_SubWorld adapterModellingHomeSubWorld;
    private AppCompatTextView tv_friends_unreadFriendMessageNum;


    /**
     * 请求家园主数据
     */
    private void network_findMyAvatarHouse() {


        // A new request object is built on every call, so no role id carries over from an earlier
        // request.
        Network_FindMyAvatarHouse house = new Network_FindMyAvatarHouse();

        // Without an addRole the request goes out with no role id set.
        if (addRole != null) {
            LogManager.i("进入addRole主宅数据== " + addRole.getAvatarRoleId());
            house.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        // The callback runs once the response has been parsed into Entity_AvatarHouse, and its
        // responseSupport argument is cast to that type. The three trailing true flags are handed
        // to RequestManager unchanged.
        RequestManager.getInstance().requestComDataByGet(getContext(), house, Entity_AvatarHouse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        avatarHouse = (Entity_AvatarHouse) responseSupport;
                        // A null parsed result skips every view update, leaving the screen as it
                        // was.
                        if (avatarHouse != null) {

                            //被动对白
                            pager = 0;
                            // Reusing the same list keeps any existing reference to passiveList
                            // valid and drops lines from the previous response.
                            if (passiveList == null) {
                                passiveList = new ArrayList<>();
                            } else {
                                passiveList.clear();
                            }
                            if (avatarHouse.getPassiveDialogList() != null && avatarHouse.getPassiveDialogList().size() > 0) {
                                passiveList.addAll(avatarHouse.getPassiveDialogList());
                            }


                            if (passiveList != null && passiveList.size() > 0) {
                                // Only the first passive line is shown here. If it is blank, the
                                // text view keeps its earlier visibility and text.
                                if (StringUtil.isNotBlank(passiveList.get(0))) {
                                    home_tv_passiveContent.setVisibility(View.VISIBLE);
                                    home_tv_passiveContent.setText(passiveList.get(0));
                                }
                            }


                            //进入分世界
                            if (avatarHouse.getWorldBaseList() != null && avatarHouse.getWorldBaseList().size() > 0) {
                                home_cl_into_subWorld.setVisibility(View.VISIBLE);
                                adapterModellingHomeSubWorld.setData(avatarHouse.getWorldBaseList());
                            } else {
                                home_cl_into_subWorld.setVisibility(View.GONE);

                            }


                            // A blank name falls back to a fixed placeholder label.
                            if (StringUtil.isNotBlank(avatarHouse.getName())) {
                                tv_modelling_home_userName.setText(avatarHouse.getName());
                            } else {
                                tv_modelling_home_userName.setText("玩家名称");
                            }
                            // Copies the response background URL into addRole before the image
                            // loads, so addRole matches what the screen shows.
                            addRole.setRolePosterUrl(avatarHouse.getBackgroundUrl());//角色背景图

                            // With a URL, Glide shows the default scene image while loading and on
                            // error. Without one, a bundled image is blurred with
                            // PickerViewAnimateUtil and set directly instead.
                            if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
                                Glide.with(Act_Modelling_Home.this).load(avatarHouse.getBackgroundUrl())
                                        .placeholder(R.drawable.modelling_default_scene_bg)//指定图片未成功加载前显示的图片
                                        .error(R.drawable.modelling_default_scene_bg)
                                        .into(img_background_bg);
                            } else {
                                //  高斯模糊背景图片

                                Bitmap bitmap = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg), Act_Modelling_Home.this);
                                img_background_bg.setImageBitmap(bitmap);
                            }
//体力值
                            tv_home_stamina.setText(avatarHouse.getApValue() + "/" + avatarHouse.getMaxAp());

                            // A blank head URL leaves img_user_head with whatever image it already
                            // has.
                            if (StringUtil.isNotBlank(avatarHouse.getHeadUrl())) {
                                Glide.with(Act_Modelling_Home.this).load(avatarHouse.getHeadUrl())
                                        .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                        .error(R.drawable.icon_default_headicon)
                                        .into(img_user_head);

                            }
//VIP
                            if (avatarHouse.getVipRemainDays() > 0) {

                                // Any positive number of VIP days shows the mark; zero or less
                                // hides it.
                                img_modelling_vip_sign.setVisibility(View.VISIBLE);

                            } else {

                                img_modelling_vip_sign.setVisibility(View.GONE);
                            }
//头像挂件
                            if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {
                                // The URL's file extension picks the renderer. For example,
                                // ".../frame.svga" yields "svga" and takes the animated path,
                                // while ".../frame.png" goes to Glide. The comparison with "svga"
                                // is case-sensitive.
                                String typeUrl = MimeTypeMap.getFileExtensionFromUrl(avatarHouse.getOrnamentHeadUrl());
                                if ("svga".equals(typeUrl)) {
                                    SVGAParser parser = new SVGAParser(Act_Modelling_Home.this);
                                    URL url = null;
                                    try {
                                        url = new URL(avatarHouse.getOrnamentHeadUrl());
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    // Decoding runs asynchronously. On completion the parsed
                                    // entity is wrapped in an SVGADrawable and animated on
                                    // svg_head_portrait, a different view from
                                    // homepage_headImg_pendan, which receives static ornaments.
                                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {

                                        @Override
                                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                            svg_head_portrait.setImageDrawable(drawable);
                                            svg_head_portrait.startAnimation();
                                        }

                                        @Override
                                        public void onError() {
                                            // A decode error is only printed; neither ornament
                                            // view is changed.
                                            System.out.println("解析错误decodeFromURL");
                                        }
                                    });

                                } else {
                                    if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {

                                        Glide.with(Act_Modelling_Home.this).load(avatarHouse.getOrnamentHeadUrl())
                                                .placeholder(R.drawable.picture_frame_empty)//指定图片未成功加载前显示的图片
                                                .error(R.drawable.picture_frame_empty)
                                                .into(homepage_headImg_pendan);
                                    }
                                }
                            }


                            if (StringUtil.isNotBlank(avatarHouse.getStandUrl())) {

                                try {

                                    // The standing image is requested only when getSex() returns
                                    // 20. For any other value modelling_home_imgCover keeps its
                                    // current content.
                                    if (addRole.getSex() == 20) {


                                        // SIZE_ORIGINAL asks Glide for the full-size bitmap, which
                                        // ViewUtils.setBackgroundGlow then draws into the cover
                                        // with zero arguments. OutOfMemoryError is caught both
                                        // around the request and inside onResourceReady, so a
                                        // bitmap too large to load or process just leaves the
                                        // cover unchanged.
                                        Glide.with(Act_Modelling_Home.this).asBitmap().load(avatarHouse.getStandUrl()).placeholder(R.mipmap.female_stand).dontAnimate().into(new SimpleTarget<Bitmap>(
                                                SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                try {
                                                    ViewUtils.setBackgroundGlow(modelling_home_imgCover, resource, 0, 0, 0);
                                                } catch (OutOfMemoryError e) {

                                                }

                                            }
                                        });

                                    }

                                } catch (OutOfMemoryError e) {

                                }


                            }
                            //未读消息
                            if (avatarHouse.getUnreadEventNum() > 0) {
                                modelling_home_unreadMessage_Num.setVisibility(View.VISIBLE);

                                // Counts above 99 are capped for display. For example, 120 shows
                                // "99+" and 42 shows "42".
                                if (avatarHouse.getUnreadEventNum() > 99) {

                                    modelling_home_unreadMessage_Num.setText("99+");
                                } else {
                                    unreadEventNum = avatarHouse.getUnreadEventNum();
                                    modelling_home_unreadMessage_Num.setText(unreadEventNum + "");
                                }

                            } else {
                                // A zero count hides both the number and its icon container. This
                                // method never makes that container visible again.
                                modelling_home_unreadMessage_Num.setVisibility(View.GONE);
                                img_modelling_home_unread_icon.setVisibility(View.GONE);
                            }

//好友未读消息数量
                            if (avatarHouse.getUnreadMessageNum() > 0) {
                                tv_friends_unreadFriendMessageNum.setVisibility(View.VISIBLE);
                                // Uses the same 99+ cap as the event badge, but this count is not
                                // stored in a field.
                                if (avatarHouse.getUnreadMessageNum() > 99) {
                                    tv_friends_unreadFriendMessageNum.setText("99+");
                                } else {
                                    tv_friends_unreadFriendMessageNum.setText(avatarHouse.getUnreadMessageNum() + "");
                                }

                            } else {
                                tv_friends_unreadFriendMessageNum.setVisibility(View.GONE);
                            }


                            //礼物
                            if (avatarHouse.getGiftValue() > 0) {
                                // The total is shown only when positive. The "+n" increase label
                                // appears only when the increment is also positive.
                                modelling_home_gift_num.setText(avatarHouse.getGiftValue() + "");

                                if (avatarHouse.getGiftValueIncr() > 0) {
                                    //礼物上升数
                                    modelling_home_gift_increaseNum.setVisibility(View.VISIBLE);
                                    modelling_home_gift_increaseNum.setText("+" + avatarHouse.getGiftValueIncr() + "");
                                } else {
                                    modelling_home_gift_increaseNum.setVisibility(View.GONE);
                                }

                            } else {
                                // A total of zero or less shows "0" and always hides the increase
                                // label, whatever the increment is.
                                modelling_home_gift_num.setText("0");
                                modelling_home_gift_increaseNum.setVisibility(View.GONE);
                            }

//人气

                            if (avatarHouse.getPopularValue() > 0) {
                                // Popularity uses the same rules as gifts: a positive total with
                                // its own "+n" label, or "0" with the label hidden.
                                modelling_home_popularity.setText(avatarHouse.getPopularValue() + "");
                                if (avatarHouse.getPopularValueIncr() > 0) {
                                    modelling_home_popularity_increaseNum.setVisibility(View.VISIBLE);
                                    modelling_home_popularity_increaseNum.setText("+" + avatarHouse.getPopularValueIncr() + "");

                                } else {
                                    modelling_home_popularity_increaseNum.setVisibility(View.GONE);
                                }

                            } else {
                                modelling_home_popularity.setText("0");
                                modelling_home_popularity_increaseNum.setVisibility(View.GONE);
                            }

//热度值
                            tv_home_friends_number.setText(avatarHouse.getRoleWorldHotValue() + "");


                            //赞

                            tv_home_Popularity_value_number.setText(avatarHouse.getLikeNum() + "");
                            // Unlike gifts and popularity, the like count is always written as is,
                            // and only its increase label depends on a positive increment.
                            if (avatarHouse.getLikeNumIncr() > 0) {
                                //赞上升数
                                tv_Popularity_value_increase_number.setVisibility(View.VISIBLE);
                                tv_Popularity_value_increase_number.setText("+" + avatarHouse.getLikeNumIncr() + "");
                            } else {
                                tv_Popularity_value_increase_number.setVisibility(View.GONE);
                            }


                            //粉丝

                            if (avatarHouse.getFans() != null) {
                                // The fan row is shown whenever a fans object is present, even
                                // when its count is zero.
                                ll_home_modelling_fans.setVisibility(View.VISIBLE);

                                if (avatarHouse.getFans().getNum() > 0) {
                                    tv_home_fans_number.setText(avatarHouse.getFans().getNum() + "");
                                    if (avatarHouse.getFans().getIncrNum() > 0) {
                                        //粉丝上升数
                                        tv_home_fans_title_increase.setVisibility(View.VISIBLE);
                                        tv_home_fans_title_increase.setText("+" + avatarHouse.getFans().getIncrNum() + "");
                                    } else {
                                        tv_home_fans_title_increase.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_home_fans_number.setText("0");
                                }
                                // A blank fan head URL leaves the previous image in
                                // img_role_Home_fans.
                                if (StringUtil.isNotBlank(avatarHouse.getFans().getHeadUrl())) {
                                    Glide.with(Act_Modelling_Home.this).load(avatarHouse.getFans().getHeadUrl())
                                            .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                            .error(R.drawable.icon_default_headicon)
                                            .into(img_role_Home_fans);
                                }
                            } else {
                                tv_home_fans_title_increase.setVisibility(View.GONE);
                                ll_home_modelling_fans.setVisibility(View.GONE);
                            }
//守护者
                            if (avatarHouse.getProtector() != null) {
                                avatarHouse.getProtector().getNum();
                                // The protector's avatar goes into img_role_Home_Popularity_value,
                                // shown with the default head icon while loading or on error.
                                if (StringUtil.isNotBlank(avatarHouse.getProtector().getHeadUrl())) {
                                    Glide.with(Act_Modelling_Home.this).load(avatarHouse.getProtector().getHeadUrl())
                                            .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                            .error(R.drawable.icon_default_headicon)
                                            .into(img_role_Home_Popularity_value);
                                }
                            } else {
                                tv_Popularity_value_increase_number.setVisibility(View.GONE);
                            }

                        }

                    }

                    // A timeout changes nothing on screen and does not retry.
                    @Override
                    public void onTimeOut() {

                    }

                    // A failed response is ignored, so the screen keeps its previous data.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, true, true, true);

    }

    /**
     * 以宽高中较短边的一半为边长裁切位图
     */
    private Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // The square's side is half the shorter dimension. For example, a 400×300 bitmap gives
        // (300) / 2 = 150.
        int wh = (w >= h ? h : w) / 2;// 裁切后所取的正方形区域边长
        int retX = w;//基于原图，取正方形左上角x坐标
        int retY = h;
        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false);
    }

    /**
     * 上传成功
     */
    private void dialog_Uploaded() {
        // The dialog is built and shown at once. onTrigger ignores every functionCode, so nothing
        // in this activity reacts to the dialog's buttons.
        new Dialog_Modelling_Uploaded_Message(Act_Modelling_Home.this, new Dialog_Modelling_Uploaded_Message.OnFunctionListener() {

            @Override
            public void onTrigger(int functionCode) {

            }
        }).show();

    }
}
