/*
 * Renders a chat message that shares a video room as a card, and on tap loads that content's
 * detail from the server before opening a player screen. onDraw builds the card from the
 * CustomHelloMessage and picks one of two private request methods from data.roomType. Each request
 * method sends a GET, and on success wraps the parsed response in a BaseIntent_CarryData and
 * starts the matching activity. Failure and timeout callbacks are empty, so a failed request
 * leaves the user in the chat with no navigation and no message.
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
import com.dramevik.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.dramevik.app.datamodel.AvatarSelfieDetailResponse;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.dramevik.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.modelling.activity.Act_PlayImge;
import com.dramevik.app.ui.modelling.activity.Act_PlayVideo;
import com.dramevik.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ShareVideo_Controller {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,
                              final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance())
                .inflate(R.layout.share_event_layout, null, false);

        parent.addMessageContentView(view);

        RelativeLayout showRl = (RelativeLayout) view.findViewById(R.id.rl_item);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        AppCompatImageView _thumb = view.findViewById(R.id.img_url);
        // A blank url skips Glide and sets the default image at once; a non-blank url shows that
        // same image as its placeholder and on load error, so the card never shows an empty image
        // slot.
        if (StringUtil.isNotBlank(data.url)){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.room_jvben_default)
                    .error(R.drawable.room_jvben_default);
            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .apply(options)
                    .into(_thumb);
        }else {
            _thumb.setImageResource(R.drawable.room_jvben_default);
        }

        // When the text is blank the title keeps whatever text the inflated layout gives it.
        if (StringUtil.isNotBlank(data.text)) {
            titleTv.setText(data.text);
        }

        showRl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Taps by a user who is not logged in do nothing at all; no request is sent.
                if(VCApplication.getInstance().isHasLogin()){
                    // roomType 2 goes to the AI chat video detail and Act_PlayVideo; roomType 5
                    // goes to the selfie detail with videoType 1; every other value, including 0,
                    // goes to the selfie detail with videoType 0, so unknown room types open
                    // Act_PlayImge.
                    if (data.roomType == 2) {
                        network_findAiChatVideoDetail(data.avatarRoleId, context);
                    } else if (data.roomType == 5) {
                        network_findSelfieDetail(data.avatarRoleId, 1, context);
                    } else {
                        network_findSelfieDetail(data.avatarRoleId, 0, context);
                    }
                }
            }
        });
    }
    /**
     * 发送查询AI聊天视频详情网络请求
     */
    private static void network_findAiChatVideoDetail(long avatarAiChatVideoId,Activity activity) {

        Network_FindAiChatVideoDetail model = new Network_FindAiChatVideoDetail();
        // An id of zero or below is never set on the request model, so the request goes out with
        // whatever id the model holds by default rather than failing here.
        if (avatarAiChatVideoId > 0){
            model.setAvatarAiChatVideoId(avatarAiChatVideoId);
        }
        RequestManager.getInstance().
                requestComDataByGet(activity, model, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object object, String dataString) {


                        // The callback's object is cast to the response class given in the
                        // request; a null result means nothing is opened.
                        AvatarAiChatVideoDetailResponse avatarChatVideoModel = (AvatarAiChatVideoDetailResponse) object;
                        if (avatarChatVideoModel != null) {

                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                            carryData.setAvatarAiChatVideoDetailResponse(avatarChatVideoModel);

                            // The whole detail response travels in the carry data, so
                            // Act_PlayVideo can show it without making its own request.
                            IntentData.startNewActivity(activity, Act_PlayVideo.class, carryData);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object object, String dataString) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Works like network_findAiChatVideoDetail but for selfie content; videoType is passed through
     * unchanged into the carry data's postsType, which is the only thing that tells roomType 5
     * apart from the other types once Act_PlayImge opens.
     */
    private static void network_findSelfieDetail(long avatarSelfieId,int videoType, Activity activity) {

        Network_FindSelfieDetail model = new Network_FindSelfieDetail();
        // As in the AI chat request, an id of zero or below is left off the model.
        if (avatarSelfieId > 0){
            model.setAvatarSelfieId(avatarSelfieId);
        }
        RequestManager.getInstance().
                requestComDataByGet(activity, model, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object object, String dataString) {

                        AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) object;
                        if (avatarSelfieDetailResponse != null) {

                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                            carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                            // For example, a roomType of 5 arrives here as videoType 1 and is
                            // stored as postsType 1; any other non-2 roomType gives postsType 0.
                            carryData.setPostsType(videoType);

                            IntentData.startNewActivity(activity, Act_PlayImge.class, carryData);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object object, String dataString) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

}
