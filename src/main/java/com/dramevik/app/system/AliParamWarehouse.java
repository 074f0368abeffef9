/*
 * Fixed settings for composing video with the Aliyun short-video SDK: display modes, quality,
 * hardware H.264 encoding, frame spacing and rate, scale and resolution mode, plus the broadcast
 * action sent when composition completes.
 */
package com.dramevik.app.system;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public interface AliParamWarehouse {
    /**
     * Interface fields are implicitly static final, so this flag is a constant false.
     */
    boolean isTailAnimation = false;
    // 裁剪方式
    VideoDisplayMode CROP_MODE = VideoDisplayMode.SCALE;
    // 填充方式
    VideoDisplayMode FILL_MODE = VideoDisplayMode.FILL;
    // 设置视频质量
    VideoQuality VIDEO_QUALITY = VideoQuality.HD;
    // 设置视频的编码方式
    VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    // 默认帧间距 ms
    int DEFAULT_FRAME_SPACING = 250;
    // 默认帧率, 设置图片合成的fps
    int DEFAULT_FRAME_RATE = 30;
    // 设置适合屏幕的缩放系数
    int SCREEN_SCALE = 1;
    // 设置合成的分辨率模式
    int RESOLUTION_MODE = 3;

    // 合成完成，更新界面
    String ACTION_SYNTHESIS_COMPLETED = "com.dramevik.app.synthesis.completed";

}
