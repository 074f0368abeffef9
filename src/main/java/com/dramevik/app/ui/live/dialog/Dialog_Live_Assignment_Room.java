/*
 * 直播间转让房主的确认框：确认时 onItemSelected，取消时 onDismiss。
 */
package com.dramevik.app.ui.live.dialog;

import android.content.Context;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.dramevik.app.ui.dialog.ConfirmDialog;

/**
 * ConfirmDialog preset for handing over a live room. The constructor passes a fixed width, title
 * and button texts, and adapts the caller's two-method listener so the left button calls onDismiss
 * and the right button calls onItemSelected.
 */
public class Dialog_Live_Assignment_Room extends ConfirmDialog {

    public interface OnItemSelectedListener {
        boolean onItemSelected();

        boolean onDismiss();
    }

    public Dialog_Live_Assignment_Room(Context context, AvatarLiveRoomPlayerResponse player, final OnItemSelectedListener listener) {
        // Width is 275 dp, and the message fills the player's nickname into a string resource.
        super(context, 275, "温馨提示", context.getString(R.string.liveRoom_transfer, player.getNickName()), "取消", "确认",
                new ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        // The listener's boolean result is ignored, and the dialog has already
                        // dismissed itself.
                        listener.onDismiss();
                    }

                    @Override
                    public void doRightJob() {
                        listener.onItemSelected();
                    }
                });
    }
}
