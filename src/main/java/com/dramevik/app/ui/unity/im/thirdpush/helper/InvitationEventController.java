/*
 * Shows a shared-event chat message as a card with a cover image and title, and on tap opens
 * Act_Sub_World_RoleDetails for the world and role the message names. A blank url or text falls
 * back to a default cover or to the layout's own title. The tap does nothing unless the app
 * reports a logged-in user. The selected role stored in SharedPreferences is passed along when one
 * exists.
 */
package com.dramevik.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.dramevik.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**--------------------分享事件------------------*/
public class InvitationEventController {
    /**
     * 代表渲染消息区域
     *
     * @param parent 代表将TUIKit中默认的消息布局添加到你的自定义消息内容底部
     * @param data   代表消息中的数据
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        //获取要添加自定义消息的View
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_event_layout, null, false);
        //添加自定义消息的View
        parent.addMessageContentView(view);
        RelativeLayout rl_item=view.findViewById(R.id.rl_item);
        TextView tv_title = view.findViewById(R.id.tv_title);
        AppCompatImageView img_url= view.findViewById(R.id.img_url);
        // A blank url skips Glide and sets the default cover directly; a non-blank url that fails
        // to load shows the same default through the error option.
        if(StringUtil.isNotBlank(data.url)){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.room_jvben_default)            //加载成功之前占位图
                    .error(R.drawable.room_jvben_default);
            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .apply(options)
                    .into(img_url);
        }else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }
        // A blank text leaves tv_title with whatever the layout defines rather than clearing it.
        if(StringUtil.isNotBlank(data.text)){
            tv_title.setText(data.text);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without a login the click is swallowed, with no prompt or redirect here.
                if (VCApplication.getInstance().isHasLogin()) {
                    // Message fields map onto a user-list entity: serviceId becomes the world id,
                    // scriptId the user id and userName the role name.
                    Entity_Sub_WorldAllUserList select_entity = new Entity_Sub_WorldAllUserList();
                    select_entity.setAvatarWorldId(data.serviceId);
                    select_entity.setAvatarRoleId(data.avatarRoleId);
                    select_entity.setUserId(data.scriptId);
                    select_entity.setWorldName(data.worldName);
                    select_entity.setRoleName(data.userName);
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    // The stored role is read at click time, so a role picked after the card was
                    // drawn is the one sent; if none is stored, addRole stays unset.
                    Entity_AddRole selecte_addrole = SharedPreferenceUtil.getSelectedAddRole();
                    if (selecte_addrole != null) {
                        intentData.setAddRole(selecte_addrole);
                    }
                    intentData.setSubWorldAllUserList(select_entity);
                    IntentData.startNewActivity(context, Act_Sub_World_RoleDetails.class, intentData);
                }
            }
        });
    }
}
