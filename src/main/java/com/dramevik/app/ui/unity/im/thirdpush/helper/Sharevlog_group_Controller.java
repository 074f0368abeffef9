/*
 * Renders a chat message that shares a vlog post as a card, and on tap fetches the post and opens
 * its detail screen. onDraw inflates the card, shows the cover and text from the
 * CustomHelloMessage, and on click passes serviceId and postsposition to getPostsDetailById. That
 * method POSTs the id, turns the response data into an Entity_Vlog and starts
 * Act_VerticalVlog_Detail with the post, its position and an input-box flag. Failure and timeout
 * are ignored, so a failed request opens nothing.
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
import com.dramevik.app.datamodel.Entity_Vlog;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.dramevik.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.dramevik.app.ui.view.View_SimpleRoundImageView;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class Sharevlog_group_Controller {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,
                              final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance())
                .inflate(R.layout.shareinvite_dubbing_controller, null, false);
        parent.addMessageContentView(view);

        RelativeLayout _collect_layout = view.findViewById(R.id.rl_item);
        View_SimpleRoundImageView _thumb = view.findViewById(R.id.img_cover);
        TextView _name = view.findViewById(R.id.chat_time_tv);

        // A non-blank url loads through Glide with the small blank cover as placeholder and error
        // image; a blank url skips Glide.
        if (StringUtil.isNotBlank(data.url)){

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.blank_im_cover_s)
                    .error(R.drawable.blank_im_cover_s);

            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .apply(options)
                    .into( _thumb);
        }else {

            // The blank-url case sets a background drawable, not the image, so the view's image
            // content stays as the layout inflated it.
            _thumb.setBackgroundResource(R.drawable.blank_im_cover_h);
        }
        _name.setText(data.text);
        _collect_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // serviceId is used as the post's question id, and postsposition is forwarded so
                // the detail screen receives the post's position.
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });

    }

    /**
     * questionId is always set on the request, with no check that it is positive, and the request
     * is sent with POST.
     */
    private static void getPostsDetailById(long questionId, int position,Context context) {

        Network_QuestionId_Request network_by_questionId = new Network_QuestionId_Request();
        network_by_questionId.setQuestionId(questionId);

        RequestManager.getInstance().requestComDataByPost(context, network_by_questionId, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String dataString) {

                // The typed callback object is not used; getData() is serialized back to a JSON
                // string and parsed as Entity_Vlog, which turns whatever generic structure the
                // response data holds into the typed entity.
                Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(response_jsonModel.getData()), Entity_Vlog.class);
                // If parsing yields no object nothing happens, so a response without usable data
                // never opens the detail screen.
                if (entity_vlog != null) {

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_vlog(entity_vlog);
                    LogManager.i("帖子id "+entity_vlog.getQuestionId());

                    carryData.setPosition(position);
                    // The wake-up flag is always true for posts opened from a chat card, and
                    // position comes straight from the message's postsposition.
                    carryData.setWakeupInputBox(true);

                    // The activity passed to onDraw is used here as a Context to start the detail
                    // screen, so navigation runs on that activity's task.
                    IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, carryData);

                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String dataString) {


            }

            @Override
            public void onTimeOut() {

            }
        }, true, false);
    }


}
