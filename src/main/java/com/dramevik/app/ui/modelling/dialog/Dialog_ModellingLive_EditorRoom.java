/*
 * 编辑直播间：名称、公告与背景图。点背景图 onCenterClick(1)（由页面选图后 setBackgroundUrl），
 * 保存 onCompleted(1, ...)。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarLiveRoomResponse;

/**
 * Uses its own layout rather than Dialog_Plain. Fields are filled from the room, and saving sends
 * the edited values plus fields copied from the room.
 */
public class Dialog_ModellingLive_EditorRoom extends Dialog {

    public interface OnSelectCompletedCallback {
        void onSelectedLabel(int index);

        void onCompleted(int index, long envModelId, String notice, String roomName, int roomType, String backgroundUrl,
                         long piaLiveRoomPlayId, int name, int netPlaceType);

        void onCenterClick(int index);
    }

    private final AvatarLiveRoomResponse room;
    /**
     * Starts as the room's background and is replaced by setBackgroundUrl. Whatever value it holds
     * at save time is sent.
     */
    private String backgroundUrl;
    private OnSelectCompletedCallback callback;
    /**
     * Assigned only in onCreate, so it stays null until the dialog has been shown.
     */
    private ImageView backgroundView;

    public Dialog_ModellingLive_EditorRoom(Context context, AvatarLiveRoomResponse room) {
        super(context);
        this.room = room;
        backgroundUrl = room.getBackground();
    }

    public Dialog_ModellingLive_EditorRoom setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /** 选好的背景图 */
    public void setBackgroundUrl(String backgroundUrl) {
        // Call this only after the dialog is shown. backgroundView comes from onCreate and is null
        // before then.
        this.backgroundUrl = backgroundUrl;
        Glide.with(getContext()).load(backgroundUrl).into(backgroundView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modellinglive_editorroom);
        final EditText nameView = findViewById(R.id.et_editorRoom_name);
        final EditText noticeView = findViewById(R.id.et_editorRoom_notice);
        backgroundView = findViewById(R.id.iv_editorRoom_background);
        // Pre-fills the editable fields from the room. Edits are read only when the save button is
        // tapped.
        nameView.setText(room.getRoomName());
        noticeView.setText(room.getNotice());
        // Shows the background URL held at this moment.
        Glide.with(getContext()).load(backgroundUrl).into(backgroundView);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is not null-checked, so setSelectedCallback must run before the
                // user can tap the image.
                callback.onCenterClick(1);
            }
        });
        findViewById(R.id.tv_editorRoom_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog closes first. The text is read at tap time, roomType and name are
                // always 0, and the remaining values come from the room or the chosen background.
                callback.onCompleted(1, room.getEnvModelId(), noticeView.getText().toString(), nameView.getText().toString(), 0,
                        backgroundUrl, room.getPiaLiveRoomPlayId(), 0, room.getNetPlaceType());
            }
        });
        // Must run after setContentView. The window spans the full width and wraps its content's
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
