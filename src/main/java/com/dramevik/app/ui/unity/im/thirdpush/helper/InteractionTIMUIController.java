/*
 * Draws a custom chat message as a card holding the message text and an image from its url, and
 * makes the card open a post when tapped. onDraw inflates the layout, hands it to the TUIKit
 * message container and sets the click handler. On click, getPostsDetailById sends the message's
 * serviceId as a question id by POST and, if a post comes back, starts Act_VerticalVlog_Detail
 * with it. Nothing is stored between calls; each step works only from the message data and the
 * supplied Activity.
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
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * -----------------------平台互动----------------
 */
public class InteractionTIMUIController {
    /**
     * 代表渲染消息区域
     *
     * @param parent 代表将TUIKit中默认的消息布局添加到你的自定义消息内容底部
     * @param data   代表消息中的数据
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        //获取要添加自定义消息的View
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.interaction_dubing_layout, null, false);
        //添加自定义消息的View
        parent.addMessageContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView chat_time_tv = view.findViewById(R.id.chat_time_tv);
        View_SimpleRoundImageView img_url = view.findViewById(R.id.img_url);
        // The empty-string prefix makes the value a String, so a null text appears as the word
        // null instead of a blank title.
        tv_title.setText(""+data.text);
        // The same default head icon serves as placeholder and error image, so a null or broken
        // url leaves that icon visible.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default_headicon)            //加载成功之前占位图
                .error(R.drawable.icon_default_headicon);
        // Binding Glide to the application context keeps the load independent of the chat
        // Activity's lifecycle.
        Glide.with(VCApplication.getInstance())
                .load(data.url)
                .apply(options)
                .into(img_url);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        // The second text view also receives the message text; no timestamp is written here.
        chat_time_tv.setText(data.text);
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // serviceId doubles as the question id for the lookup, and the captured Activity
                // is the one that later opens the detail screen.
                getPostsDetailById(data.serviceId, data.postsposition,context);
            }
        });
    }
    //调接口跳转界面
    private static void getPostsDetailById(long questionId, int postsposition, Context context) {
        Network_QuestionId_Request network_by_questionId = new Network_QuestionId_Request();
        network_by_questionId.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(
                context, network_by_questionId, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {//定义请求成功的回调
                    @Override
                    public void onSuccess(Response_JsonModel json, Object bean, String response) {
                        // The data part of the reply is turned back into JSON and parsed as
                        // Entity_Vlog rather than reusing the bean; a null result means no
                        // navigation.
                        Entity_Vlog data= JSON.parseObject(JSON.toJSONString(json.getData()),Entity_Vlog.class);
                        if(data!=null){
                            // The post, its list position and a wakeupInputBox flag of true travel
                            // together in one BaseIntent_CarryData.
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setEntity_vlog(data);
                            LogManager.i("帖子id "+data.getQuestionId());
                            baseIntentCarryData.setPosition(postsposition);
                            baseIntentCarryData.setWakeupInputBox(true);
                            IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, baseIntentCarryData);
                        }
                    }

                    // Failures and timeouts have no handling, so the tap just does nothing
                    // visible.
                    @Override
                    public void onFailure(Response_JsonModel json, Object bean, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, false);
    }

}
