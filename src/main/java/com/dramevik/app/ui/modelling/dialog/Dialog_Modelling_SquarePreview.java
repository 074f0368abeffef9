/*
 * 事件对话预览：一句台词（名字与内容，有语音时播放）；点“继续”回调下一句的序号，关闭时回调 disMiss。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.ui.dialog.Dialog_Plain;
import com.dramevik.app.utils.StringUtil;

/**
 * Shows one line of dialogue and plays its voice when a URL is given. Closing the dialog always
 * releases the player before the disMiss callback.
 */
public class Dialog_Modelling_SquarePreview extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType);

        void disMiss();
    }

    private OnSelectCompletedCallback callback;
    /**
     * Null when there is no voice or setup threw. It is cleared by stopPlayer.
     */
    private MediaPlayer player;

    public Dialog_Modelling_SquarePreview(Context context, String name, int guideScene, String dialogContent, String voiceUrl, int dialogType,
                                          Entity_AvatarHouse avatarHouse, Entity_AddRole addRole, int sex, int isExup, boolean a, boolean b, String roleHeadUrl) {
        super(context);
        addText(name);
        addText(dialogContent);
        addButton("继续", new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Reports the next scene, for example scene 3 gives 4. The button does not
                    // close the dialog.
                    callback.onCompleted(guideScene + 1);
                }
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Releases playback before telling the callback, so audio stops with the dialog.
                stopPlayer();
                if (callback != null) {
                    callback.disMiss();
                }
            }
        });
        // Only a non-blank URL starts a player.
        if (StringUtil.isNotBlank(voiceUrl)) {
            try {
                player = new MediaPlayer();
                player.setDataSource(voiceUrl);
                // Playback starts once preparation finishes. prepareAsync keeps the constructor
                // from waiting on the audio source.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.prepareAsync();
            } catch (Exception e) {
                // If setDataSource or setup throws, player is left null and the line shows without
                // sound.
                player = null;
            }
        }
    }

    public Dialog_Modelling_SquarePreview setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Releases and clears the player. A second call does nothing because player is then null.
     */
    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
