/*
 * 替身聊天页（腾讯 IM 聊天界面的最简替身）：向替身服务器取登录用户的会话，每条自定义消息按其类型交给
 * ui/unity/im/thirdpush/helper 中的控制器绘制（互动消息按发送方分 Send 与普通两种）；
 * 剧场群聊在消息上方用 Adapter_Theatre_IM_RoleChoose 显示剧场角色与座位。
 */
package com.dramevik.app.ui.unity.chat;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_ChatConversation;
import com.dramevik.app.datamodel.Entity_ChatMessage;
import com.dramevik.app.datamodel.Entity_TheatreRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_ChooseTheatreRole;
import com.dramevik.app.networkutils.networkmodel.Network_FindChatConversation;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.unity.adapter.Adapter_Theatre_IM_RoleChoose;
import com.dramevik.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.dramevik.app.ui.unity.im.thirdpush.helper.InteractionSendTIMUIController;
import com.dramevik.app.ui.unity.im.thirdpush.helper.InteractionTIMUIController;
import com.dramevik.app.ui.unity.im.thirdpush.helper.InvitationEventController;
import com.dramevik.app.ui.unity.im.thirdpush.helper.InvitationHookController;
import com.dramevik.app.ui.unity.im.thirdpush.helper.ShareVideoTIMUIController;
import com.dramevik.app.ui.unity.im.thirdpush.helper.ShareVideo_Controller;
import com.dramevik.app.ui.unity.im.thirdpush.helper.Sharevlog_group_Controller;
import com.dramevik.app.utils.IntentData;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * Loads one conversation in initData, then redraws everything from it: the role strip through
 * adapter_roles and one row per message in ll_chat_messages. Role taps post a seat choice and, on
 * success, fetch and redraw the whole conversation.
 */
public class ChatActivity extends Base_Activity {

    private TextView tv_chat_title;
    private RecyclerView rv_chat_roles;
    private LinearLayout ll_chat_messages;
    /**
     * Built once in initView with the login user entity. initListener dereferences it, so initView
     * has to run first.
     */
    private Adapter_Theatre_IM_RoleChoose adapter_roles;

    @Override
    protected int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        tv_chat_title = findViewById(R.id.tv_chat_title);
        rv_chat_roles = findViewById(R.id.rv_chat_roles);
        ll_chat_messages = findViewById(R.id.ll_chat_messages);
        adapter_roles = new Adapter_Theatre_IM_RoleChoose(getContext(), VCApplication.getInstance().getUserEntity());
        rv_chat_roles.setAdapter(adapter_roles);
    }

    @Override
    protected void initListener() {
        // 空位：加入角色；已在剧场中扮演角色时：换到这个角色
        adapter_roles.setSelected(new Adapter_Theatre_IM_RoleChoose.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, int type, Entity_TheatreRole role, long roleId) {
                // The select and switch callbacks send the same request with only the role's
                // theatre role id; position, type and roleId are ignored.
                network_chooseTheatreRole(role.getTheatreRoleId());
            }
        });
        adapter_roles.setWwitch(new Adapter_Theatre_IM_RoleChoose.OnItemWitchListener() {
            @Override
            public void onItemsWitch(int position, int type, Entity_TheatreRole role, long roleId) {
                network_chooseTheatreRole(role.getTheatreRoleId());
            }
        });
        // 已被占的座位：打开该用户的个人主页
        adapter_roles.setPersona(new Adapter_Theatre_IM_RoleChoose.OnItemPersonalListener() {
            @Override
            public void onItemPersona(long userId) {
                // A fresh carry object holds only the tapped user's id for the profile page.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setUserID(userId);
                IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
            }
        });
    }

    @Override
    protected void initData() {
        // Fetched here once at setup and again after each successful seat choice; onResumeData
        // does not refetch.
        network_findChatConversation();
    }

    @Override
    protected void onResumeData() {
    }

    /**
     * Each call resets the title, role strip and rows from the given conversation, so calls after
     * a refetch do not stack rows.
     */
    private void showConversation(Entity_ChatConversation conversation) {
        tv_chat_title.setText(conversation.getName());
        // Used both to find the played role and to tell the user's own messages from others'.
        long loginUserId = VCApplication.getInstance().getUserEntity().getUserId();
        // 登录用户正在扮演的角色
        Entity_TheatreRole playedRole = null;
        List<Entity_TheatreRole> roles = conversation.getTheatreRoles();
        if (roles != null) {
            // The loop keeps going after a match, so if several roles carry the login user id the
            // last one wins. With no match, playedRole stays null.
            for (Entity_TheatreRole role : roles) {
                if (role.getUserId() == loginUserId) {
                    playedRole = role;
                }
            }
        }
        // A null or empty role list hides the strip, but setData still receives that list.
        rv_chat_roles.setVisibility(roles != null && !roles.isEmpty() ? View.VISIBLE : View.GONE);
        adapter_roles.setData(roles, playedRole);
        // Clearing first makes each refetch replace the message rows instead of appending to them.
        ll_chat_messages.removeAllViews();
        List<Entity_ChatMessage> messages = conversation.getMessages();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                // Each message's list index is passed to its controller as the position.
                drawMessage(messages.get(i), i, loginUserId);
            }
        }
    }

    /**
     * 一条消息一行，自己发出的靠右；消息类型决定绘制它的控制器
     */
    private void drawMessage(Entity_ChatMessage message, int position, long loginUserId) {
        // Compares the sender id with the login id. For example, sender 42 with login 42
        // right-aligns the row and picks the Send interaction controller.
        boolean self = message.getFromUserId() == loginUserId;
        // Each controller gets a blank MessageInfo; no field is set on it here.
        MessageInfo info = new MessageInfo();
        LinearLayout row = new LinearLayout(this);
        row.setGravity(self ? Gravity.END : Gravity.START);
        // The row is added before any content, so a message of an unknown type still leaves an
        // empty full-width row.
        ll_chat_messages.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Controllers draw through this adapter, which puts their view into this message's row
        // only.
        ICustomMessageViewGroup parent = new ICustomMessageViewGroup() {
            @Override
            public void addMessageContentView(View view) {
                row.addView(view);
            }
        };
        // The payload goes unchanged to whichever controller draws the row.
        CustomHelloMessage data = message.getData();
        // Types are matched as exact strings; any other value falls to default and draws nothing.
        switch (message.getType()) {
            case "interaction":// 平台互动
                // Only interaction messages depend on the sender; every other type uses one
                // controller for both sides.
                if (self) {
                    InteractionSendTIMUIController.onDraw(parent, data, position, null, info, this);
                } else {
                    InteractionTIMUIController.onDraw(parent, data, position, null, info, this);
                }
                break;
            case "share_vlog":// 分享帖子
                Sharevlog_group_Controller.onDraw(parent, data, position, null, info, this);
                break;
            case "share_event":// 分享事件
                InvitationEventController.onDraw(parent, data, position, null, info, this);
                break;
            case "invitation_hook":// 分享订阅（挂机邀请）
                InvitationHookController.onDraw(parent, data, position, null, info, this);
                break;
            case "share_video":// 分享视频
                ShareVideoTIMUIController.onDraw(parent, data, position, null, info, this);
                break;
            case "share_ai_video":// 分享 AI 视频或自拍
                ShareVideo_Controller.onDraw(parent, data, position, null, info, this);
                break;
            default:
                break;
        }
    }

    /**
     * 取登录用户的会话
     */
    private void network_findChatConversation() {
        RequestManager.getInstance().requestComDataByGet(getContext(), new Network_FindChatConversation(), Entity_ChatConversation.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // A null parsed body is ignored, leaving the screen as it was.
                if (responseSupport != null) {
                    showConversation((Entity_ChatConversation) responseSupport);
                }
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure shows the server's message; a timeout shows nothing.
                ToastUtil.toastLongMessage(responseJsonModel.getMsg());
            }
        }, false, true, true);
    }

    /**
     * 坐上剧场角色的空位，成功后重新取会话
     */
    private void network_chooseTheatreRole(long theatreRoleId) {
        Network_ChooseTheatreRole model = new Network_ChooseTheatreRole();
        model.setTheatreRoleId(theatreRoleId);
        RequestManager.getInstance().requestComDataByPost(getContext(), model, Entity_TheatreRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response body is not read. The whole conversation is fetched again so that
                // seats and messages redraw together.
                network_findChatConversation();
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure shows the server's message and leaves the current seats as drawn.
                ToastUtil.toastLongMessage(responseJsonModel.getMsg());
            }
        }, false, true, true);
    }
}
