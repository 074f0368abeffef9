/*
 * 我的直播间：名称、公告、背景与玩家。房主可编辑直播间（Dialog_ModellingLive_EditorRoom，监听 EditorRoomCallback，
 * 背景图从相册选取，请求码 555），也可把房主转给一位玩家（Dialog_Live_Assignment_Room，监听 OwnerTransferListener）。
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.dramevik.app.datamodel.AvatarLiveRoomResponse;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseHttpResponseEntity;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindMyLiveRoom;
import com.dramevik.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.dramevik.app.networkutils.networkmodel.Network_TransferLiveRoomOwner;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.dramevik.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;

/**
 * Shows the live room returned by a GET request and redraws it from the stored liveRoom: name,
 * notice, background, owner label and one text row per player. Only when the signed-in user's id
 * equals the room's userId do the edit view appear and other players' rows become clickable for
 * ownership transfer. The room edit and the ownership transfer are each sent as a POST, and both
 * share reloadCallBack, which fetches the room again on success so the screen is redrawn from the
 * server's reply. Choosing a background first checks CAMERA permission under request code 1, then
 * opens the image picker under request code 555. The picked image is handed back into the open
 * editor dialog.
 */
public class Act_Modelling_LiveRoom extends Base_Activity {

    /**
     * Latest room from the server; null until the first fetch succeeds, and replaced on every
     * refetch.
     */
    private AvatarLiveRoomResponse liveRoom;
    /**
     * Dialog from the most recent edit click; onActivityResult writes the picked image URI into
     * it.
     */
    private Dialog_ModellingLive_EditorRoom editorRoomDialog;
    /**
     * Callback paired with that dialog; onRequestPermissionsResult calls it again so the image
     * picker opens once CAMERA is granted.
     */
    private EditorRoomCallback editorRoomCallback;

    /**
     * Bound once in initView; redrawLiveRoom fills these from liveRoom after each fetch.
     */
    private ImageView backgroundView;
    private TextView nameView;
    private TextView noticeView;
    private TextView ownerView;
    private View editView;
    private LinearLayout playersView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_liveroom;
    }

    /**
     * Nothing is read from the launching intent; the room comes only from the fetch started in
     * initData.
     */
    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        backgroundView = findViewById(R.id.iv_liveRoom_background);
        nameView = findViewById(R.id.tv_liveRoom_name);
        noticeView = findViewById(R.id.tv_liveRoom_notice);
        ownerView = findViewById(R.id.tv_liveRoom_owner);
        editView = findViewById(R.id.tv_liveRoom_edit);
        playersView = findViewById(R.id.ll_liveRoom_players);
    }

    @Override
    protected void initData() {
        // The screen stays unfilled until this request succeeds and onSuccess calls
        // redrawLiveRoom.
        network_findMyLiveRoom();
    }

    @Override
    protected void initListener() {
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new callback and dialog are built on every click, so both fields always refer
                // to the editor opened last, which is what the result and permission handlers use.
                editorRoomCallback = new EditorRoomCallback(Act_Modelling_LiveRoom.this);
                editorRoomDialog = new Dialog_ModellingLive_EditorRoom(Act_Modelling_LiveRoom.this, liveRoom).setSelectedCallback(editorRoomCallback);
                editorRoomDialog.show();
            }
        });
    }

    /**
     * No refetch on resume; the room is reloaded only by initData and by reloadCallBack after a
     * successful POST.
     */
    @Override
    protected void onResumeData() {
    }

    /**
     * Returns false when no user is stored; it reads liveRoom, so it is only meaningful after a
     * fetch has succeeded.
     */
    private boolean isOwner() {
        Entity_User user = VCApplication.getInstance().getUserEntity();
        return user != null && liveRoom.getUserId() == user.getUserId();
    }

    private void redrawLiveRoom() {
        nameView.setText(liveRoom.getRoomName());
        noticeView.setText(liveRoom.getNotice());
        Glide.with(this).load(liveRoom.getBackground()).into(backgroundView);
        // Non-owners get GONE, so the edit view also takes no layout space.
        editView.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        // Rows are rebuilt from scratch on every redraw, so refetching replaces the player rows
        // instead of appending duplicates.
        playersView.removeAllViews();
        for (final AvatarLiveRoomPlayerResponse player : liveRoom.getPlayerList()) {
            // The owner label comes from the player whose id matches the room's userId; if no
            // player matches, ownerView keeps whatever text it had before.
            if (player.getUserId() == liveRoom.getUserId()) {
                ownerView.setText(getString(R.string.liveRoom_owner, player.getNickName()));
            }
            TextView playerView = new TextView(this);
            // Padding is in pixels: 16 above and 16 below each name.
            playerView.setPadding(0, 16, 0, 16);
            playerView.setText(player.getNickName());
            // 房主点别的玩家：把房主转给他
            if (isOwner() && player.getUserId() != liveRoom.getUserId()) {
                playerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's player, so choosing in the dialog
                        // transfers ownership to exactly that player.
                        new Dialog_Live_Assignment_Room(Act_Modelling_LiveRoom.this, player, new OwnerTransferListener(Act_Modelling_LiveRoom.this, player)).show();
                    }
                });
            }
            playersView.addView(playerView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从相册选好的图成为直播间背景
        if (requestCode == 555 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Only the URI string is stored in the dialog; the room itself changes only when the
            // dialog completes with index 1 and network_modifyLiveRoom is sent.
            editorRoomDialog.setBackgroundUrl(data.getData().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the code used by onCenterClick and CameraRationaleListener; a
        // single permission is requested, so only the first result is checked. On a grant,
        // onCenterClick(1) runs again and now reaches the image picker branch.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            editorRoomCallback.onCenterClick(1);
        }
    }

    /**
     * 查询我所在的直播间
     */
    private void network_findMyLiveRoom() {
        RequestManager.getInstance().requestComDataByGet(getContext(), new Network_FindMyLiveRoom(), AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The cast relies on AvatarLiveRoomResponse.class being the type passed to the
                // request above.
                liveRoom = (AvatarLiveRoomResponse) responseSupport;
                redrawLiveRoom();
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
        }, false, true, true);
    }

    /**
     * 修改直播间
     */
    void network_modifyLiveRoom(long envModelId, String notice, String roomName, String backgroundUrl, long piaLiveRoomPlayId, int netPlaceType) {
        Network_ModifyLiveRoom requestParams = new Network_ModifyLiveRoom();
        // The room id comes from the last fetched liveRoom; every other value comes from the
        // editor dialog's completion.
        requestParams.setAvatarLiveRoomId(liveRoom.getAvatarLiveRoomId());
        requestParams.setEnvModelId(envModelId);
        requestParams.setNotice(notice);
        requestParams.setRoomName(roomName);
        requestParams.setBackground(backgroundUrl);
        requestParams.setPiaLiveRoomPlayId(piaLiveRoomPlayId);
        requestParams.setNetPlaceType(netPlaceType);
        // Uses reloadCallBack, so a successful edit is shown only after the room has been fetched
        // again.
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, BaseHttpResponseEntity.class, reloadCallBack, true, true, true);
    }

    /**
     * 转让房主
     */
    void network_transferLiveRoomOwner(long avatarLiveRoomUserId, int orderNum) {
        Network_TransferLiveRoomOwner requestParams = new Network_TransferLiveRoomOwner();
        // Targets the player's live room user id and order number, not the player's user id.
        requestParams.setAvatarLiveRoomId(liveRoom.getAvatarLiveRoomId());
        requestParams.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        requestParams.setOrderNum(orderNum);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, BaseHttpResponseEntity.class, reloadCallBack, true, true, true);
    }

    /** 修改成功后重新取直播间 */
    private final RequestManager.IResponseResultCallBack reloadCallBack = new RequestManager.IResponseResultCallBack() {
        // Shared by the edit and transfer POSTs. If the owner has changed, the refetch makes
        // isOwner false on redraw, which hides the edit view and stops rows from getting transfer
        // clicks.
        @Override
        public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            network_findMyLiveRoom();
        }

        @Override
        public void onTimeOut() {
        }

        @Override
        public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
        }
    };

    /*
     * Listener for Dialog_Live_Assignment_Room. When an entry is selected, it asks the owning live
     * room activity to transfer room ownership to the player captured at construction, using that
     * player's live room user id and order number. Both callbacks return false.
     */
    static class OwnerTransferListener implements Dialog_Live_Assignment_Room.OnItemSelectedListener {

        /**
         * Set once in the constructor; the selection callback only calls back into this activity.
         */
        final Act_Modelling_LiveRoom activity;
        final AvatarLiveRoomPlayerResponse playerListBean;

        public boolean onItemSelected() {
            // Ownership goes to the player captured when the row was drawn, even if the room has
            // since been refetched.
            activity.network_transferLiveRoomOwner(playerListBean.getAvatarLiveRoomUserId(), playerListBean.getOrderNum());
            return false;
        }

        @Override
        public boolean onDismiss() {
            return false;
        }

        /**
         * Built anew for each clicked row in redrawLiveRoom.
         */
        OwnerTransferListener(Act_Modelling_LiveRoom act_modelling_livingroom,  final AvatarLiveRoomPlayerResponse data) {
            activity = act_modelling_livingroom;
            playerListBean = data;
        }
    }

    /*
     * Handles results from the live room editing dialog. Completing with index 1 forwards the edited
     * room settings to the activity's modify-room request. A centre click with index 1 either opens
     * the system image picker or first obtains camera permission. Any other index value is ignored in
     * both callbacks.
     */
    static class EditorRoomCallback
        implements Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback {

        /**
         * Also reached by CameraRationaleListener, so that listener can request permission on the
         * same activity.
         */
        final Act_Modelling_LiveRoom activity;

        @Override
        public void onSelectedLabel(int index) {
        }

        @Override
        public void onCompleted(int index, long envModelId, String notice, String roomName, int roomType, String backgroundUrl,
                                long piaLiveRoomPlayId, int name, int netPlaceType) {
            // Only index 1 sends the changes; roomType and name are received but not passed on to
            // the request.
            if (index == 1) {
                activity.network_modifyLiveRoom(envModelId, notice, roomName, backgroundUrl, piaLiveRoomPlayId, netPlaceType);
            }
        }

        @Override
        public void onCenterClick(int index) {
            if (index == 1) {
                // The permission is named by its string literal; when it is not granted, control
                // goes to one of the two request paths below, otherwise straight to the picker.
                if (ActivityCompat.checkSelfPermission(activity,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // The explanatory dialog appears only when the system says a rationale should be
                    // shown. Otherwise the permission is requested directly. Both paths use request
                    // code 1.
                    if(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")){
                        new General_ConfirmDialog(activity.getContext(), 275, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认",
                                new CameraRationaleListener(this)).setTextGrivate(Gravity.CENTER).show();
                    }else {
                        // This request's answer arrives in the activity's
                        // onRequestPermissionsResult under code 1.
                        ActivityCompat.requestPermissions(activity, new String[]{
                                "android.permission.CAMERA"
                        }, 1);
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.PICK");
                    intent.setType("image/*");
                    // The chosen image comes back to the activity's onActivityResult under request
                    // code 555.
                    activity.startActivityForResult(intent, 555);
                }
            }
        }


        /**
         * Created on every edit click, paired with the dialog built at the same time.
         */
        EditorRoomCallback(Act_Modelling_LiveRoom act_modelling_livingroom) {
            activity = act_modelling_livingroom;
        }
    }

    /*
     * Button listener for the camera rationale dialog. The right button asks for the CAMERA permission
     * on the live room activity, reached through the enclosing callback, using request code 1. The
     * left button does nothing, so the dialog just closes.
     */
    static class CameraRationaleListener implements General_ConfirmDialog.ClickListener {
        /**
         * Kept so doRightJob can reach the activity through callback.activity.
         */
        final EditorRoomCallback callback;

        @Override
        public void doRightJob() {
            // Uses the same request code 1, so a grant here also ends in onCenterClick(1) and the
            // image picker.
            ActivityCompat.requestPermissions(callback.activity, new String[]{
                "android.permission.CAMERA"
            }, 1);
        }

        @Override
        public void doLeftJob() {
        }

        CameraRationaleListener(EditorRoomCallback act_modelling_livingroom) {
            callback = act_modelling_livingroom;
        }
    }
}
