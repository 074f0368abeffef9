/*
 * Renders a chat message that shares a video as a card and opens the shared video when the card is
 * tapped. onDraw inflates the card, attaches it to the message holder passed in, fills the
 * thumbnail, caption and name from the CustomHelloMessage, and sets a click handler that starts
 * Act_Video_DetailAndSocial with the video id.
 */
package com.dramevik.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dramevik.app.R;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.activity.Act_Video_DetailAndSocial;
import com.dramevik.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.dramevik.app.ui.view.View_SimpleRoundImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ShareVideoTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,
                              final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // The layout is inflated from the application context with no root, so the root's layout
        // attributes take effect only once addMessageContentView attaches it to the holder.
        View view = LayoutInflater.from(VCApplication.getInstance())
                .inflate(R.layout.share_message_layout, null, false);
        parent.addMessageContentView(view);

        TextView _title = view.findViewById(R.id.tv_title);
        TextView _name = view.findViewById(R.id.chat_time_tv);
        View_SimpleRoundImageView _thumb = view.findViewById(R.id.img_url);
        // The same default head icon serves as placeholder and error image, so a missing or
        // failing url still shows an image; DiskCacheStrategy.ALL keeps both the source and the
        // resized image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(VCApplication.getInstance())
                .load(data.url)
                .apply(options)
                .into(_thumb);
        RelativeLayout _collect_layout = view.findViewById(R.id.rl_item);
        _name.setText(data.text);
        // data.manager must be non-null here: an empty value gives the fixed caption for one's own
        // video, and any other value is put into a caption that names whose work is shared.
        if (data.manager.isEmpty()) {
            _title.setText("我发布了一个视频，一起来看看吧！");
        }else {
            _title.setText("分享给你" + data.manager  + "的作品，一起来看看吧！");
        }
        _collect_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // serviceId is sent as the "videoId" extra, together with a player status of "1".
                context.startActivity(new Intent(context, Act_Video_DetailAndSocial.class)
                        .putExtra("videoId",data.serviceId).putExtra("videoPlayerStatus","1"));
            }
        });

    }


}
