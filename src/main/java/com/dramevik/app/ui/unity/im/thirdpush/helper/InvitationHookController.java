/*
 * Shows a shared-subscription chat message as a card and, on tap, decides where to send the user
 * based on the stored role and a server reply. With a selected role whose id is above zero,
 * network_inviteOnHookShare posts the invite ids; otherwise a MessageNoRole event goes out on
 * EventBus. The reply picks one of three screens: scene details when gameplay is joined and the
 * plot unlocked, the game home page when it is joined but locked, or, when it is not joined,
 * Act_JoinGame. That last path has network_selectAiWorldGList fetch the world list into the shared
 * static avatarAiWorldGResponseList first.
 */
package com.dramevik.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.InviteOnHookShareResponse;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_InviteOnHookShare;
import com.dramevik.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.gameplay.activity.Act_Game_HomePage;
import com.dramevik.app.ui.gameplay.activity.Act_JoinGame;
import com.dramevik.app.ui.gameplay.activity.Act_SceneDetails;
import com.dramevik.app.ui.unity.im.thirdpush.event.MessageNoRole;
import com.dramevik.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.dramevik.app.ui.view.View_SimpleRoundImageView;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**--------------------分享订阅------------------*/
public class InvitationHookController {
    /**
     * 代表渲染消息区域
     *
     * @param parent 代表将TUIKit中默认的消息布局添加到你的自定义消息内容底部
     * @param data   代表消息中的数据
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        //获取要添加自定义消息的View
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout, null, false);
        //添加自定义消息的View
        parent.addMessageContentView(view);
        RelativeLayout rl_item=view.findViewById(R.id.rl_item);
        TextView tv_title = view.findViewById(R.id.tv_title);
        View_SimpleRoundImageView img_url= view.findViewById(R.id.img_url);
        // A blank url shows the default cover without a Glide request; otherwise the same drawable
        // serves as placeholder and error image.
        if(StringUtil.isNotBlank(data.url)){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.room_jvben_default)            //加载成功之前占位图
                    .error(R.drawable.room_jvben_default);
            // Loading through the application context keeps the request independent of the chat
            // Activity's lifecycle.
            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .apply(options)
                    .into(img_url);
        }else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }
        // A blank text keeps the layout's default title.
        if(StringUtil.isNotBlank(data.text)){
            tv_title.setText(data.text);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
                // A stored role with an id of 0 or below counts as no role, the same as null.
                if (selecte_addrole != null&&selecte_addrole.getAvatarRoleId()>0) {
                    // Message fields map to the request as avatarWorldId to mapGameId,
                    // avatarWorldApplyId to worldSonId and serviceId to inviteCode.
                    network_inviteOnHookShare(context, data.avatarRoleId, data.avatarWorldId, data.avatarWorldApplyId, data.serviceId);
                } else {
                    // The event carries no data; whatever subscribes to MessageNoRole decides how
                    // to handle the missing role.
                    MessageNoRole event = new MessageNoRole();
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Only ids above zero are written into the request, so zero means absent. Example: inviteCode
     * 0, mapGameId 5 and worldSonId 0 set only avatarAiWorldId to 5, and the hook id and sub-map
     * id stay unset.
     */
    private static void network_inviteOnHookShare(final Context context, long utilRoleId, long mapGameId, long worldSonId, long inviteCode) {
        Network_InviteOnHookShare requestParams = new Network_InviteOnHookShare();
        if (inviteCode > 0) {
            requestParams.setAvatarAiWorldOnHookId(inviteCode);
        }

        if (mapGameId > 0) {
            requestParams.setAvatarAiWorldId(mapGameId);
        }

        if (worldSonId > 0) {
            requestParams.setAvatarAiWorldMapSubId(worldSonId);
        }

        // The role is read from SharedPreferences again instead of being passed in, and its id is
        // sent only when it is above zero.
        Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
        if (selecte_addrole != null) {
            if (selecte_addrole.getAvatarRoleId() > 0)
                requestParams.setAvatarRoleId(selecte_addrole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(
                context, requestParams, InviteOnHookShareResponse.class,
                new RequestManager.IResponseResultCallBack() {//定义请求成功的回调
                    @Override
                    public void onSuccess(Response_JsonModel json, Object bean, String response) {
                        // Here the bean already parsed by RequestManager is cast directly; a null
                        // bean ends the flow with no navigation.
                        InviteOnHookShareResponse data = (InviteOnHookShareResponse) bean;
                        if (data != null) {
                            // Only the exact value 1 counts as joined; any other value, not just
                            // 0, falls through to the world-list fetch.
                            if (data.getIsJoinAiWorld() == 1) {//是否已选中玩法，1已选中过玩法
                                if (data.getUnLockMapSub() == 1) {//1已解锁剧情
                                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                    intentData.setAiWorldMapSubGResponse(data.getAiWorldMapSubGResponse());

                                    intentData.setPiaDramaId(data.getAvatarAiWorldGameId());
                                    Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
                                    if (selecte_addrole != null) {
                                        intentData.setAddRole(selecte_addrole);
                                    }
                                    intentData.setAvatarAiWorldGResponse(data.getAvatarAiWorldGResponse());
                                    // The message's serviceId, received here as inviteCode, is
                                    // stored as avatarWorldId, the reply's game id goes in as
                                    // piaDramaId, and position is fixed at 1.
                                    intentData.setAvatarWorldId(inviteCode);
                                    intentData.setPosition(1);
                                    intentData.setUserPlayInfo(data.getAiWorldUserPlayInfo());
                                    IntentData.startNewActivityForResult(context, Act_SceneDetails.class, intentData);
                                } else {
                                    // For a locked plot, only the stored role, the world response
                                    // and the game id are carried to the game home page.
                                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                    Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
                                    if (selecte_addrole != null) {
                                        intentData.setAddRole(selecte_addrole);
                                        LogManager.i("刷新切换角色id1== " + selecte_addrole.getAvatarRoleId());
                                    }
                                    intentData.setAvatarAiWorldGResponse(data.getAvatarAiWorldGResponse());
                                    intentData.setPiaDramaId(data.getAvatarAiWorldGameId());
                                    LogManager.i("avatarAiWorldGameId== " + data.getAvatarAiWorldGameId());
                                    IntentData.startNewActivityForResult(context, Act_Game_HomePage.class, intentData);
                                }
                            } else {//0未选中过玩法
                                network_selectAiWorldGList(context);
                            }
                        }
                    }

                    // Failures and timeouts of the invite request are ignored, leaving the user on
                    // the chat.
                    @Override
                    public void onFailure(Response_JsonModel json, Object bean, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    //获取托管列表
    private static void network_selectAiWorldGList(final Context context) {
        // Fetches the hosted world list with a GET request that has no parameters set here.
        RequestManager.getInstance().requestListDataByGet(
                context, new Network_SelectHomeAiWorldList(), AvatarAiWorldGResponse.class,
                new RequestManager.IResponseResultCallBack() {//定义请求成功的回调
                    @Override
                    public void onSuccess(Response_JsonModel json, Object bean, String response) {
                        // The list reply is re-serialized and parsed as an array of
                        // AvatarAiWorldGResponse; a null result leaves the shared list empty.
                        List<AvatarAiWorldGResponse> data = JSON.parseArray(JSON.toJSONString(json.getData()), AvatarAiWorldGResponse.class);
                        // The shared static list is reused: it is created if null and cleared
                        // otherwise, so each successful fetch replaces the previous contents
                        // rather than adding to them.
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        if (data != null) {
                            avatarAiWorldGResponseList.addAll(data);
                        }
                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                        Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
                        if (selecte_addrole != null) {
                            intentData.setAddRole(selecte_addrole);
                        }
                        if(avatarAiWorldGResponseList!=null){
                            intentData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                        }
                        // Act_JoinGame opens even when the fetched list is empty, with the stored
                        // role attached when present.
                        IntentData.startNewActivityForResult(context, Act_JoinGame.class, intentData);
                    }

                    // On failure or timeout Act_JoinGame is not opened.
                    @Override
                    public void onFailure(Response_JsonModel json, Object bean, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Static state shared by every card and call in the process; only network_selectAiWorldGList
     * writes it.
     */
    private static List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
}
