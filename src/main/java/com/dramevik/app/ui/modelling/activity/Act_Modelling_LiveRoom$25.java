/*
 * Listener for Dialog_Live_Assignment_Room. When an entry is selected, it asks the owning live
 * room activity to transfer room ownership to the player captured at construction, using that
 * player's live room user id and order number. Both callbacks return false.
 */
package com.dramevik.app.ui.modelling.activity;

import com.dramevik.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.dramevik.app.ui.live.dialog.Dialog_Live_Assignment_Room;

class Act_Modelling_LiveRoom$25 implements Dialog_Live_Assignment_Room.OnItemSelectedListener {

    final Act_Modelling_LiveRoom activity;
    final AvatarLiveRoomPlayerResponse playerListBean;

    public boolean onItemSelected() {
        activity.network_transferLiveRoomOwner(playerListBean.getAvatarLiveRoomUserId(), playerListBean.getOrderNum());
        return false;
    }

    @Override
    public boolean onDismiss() {
        return false;
    }

    Act_Modelling_LiveRoom$25(Act_Modelling_LiveRoom act_modelling_livingroom,  final AvatarLiveRoomPlayerResponse data) {
        activity = act_modelling_livingroom;
        playerListBean = data;
    }
}
