/*
 * Fills a RecyclerView with theatre roles. Each row shows the role's cover, name, description and
 * uploader, plus a seat view whose image, label and click action depend on roleStatus, the
 * occupant's userId and whether a played role is set. setData stores the list and played role,
 * keeps the theatre-role id of the row the login user occupies in PlayingRoleId, then recomputes
 * curLoadMode from how many roles have an occupant. Later switch clicks pass PlayingRoleId on.
 * Taps are reported through three listener interfaces, each set by its own setter.
 */
package com.dramevik.app.ui.unity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_Image;
import com.dramevik.app.datamodel.Entity_TheatreRole;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;
import com.dramevik.app.ui.view.View_SimpleRoundImageView;
import com.dramevik.app.utils.StringUtil;

import java.util.List;

public class Adapter_Theatre_IM_RoleChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used both to inflate rows and as the Glide context.
     */
    private final Context mCtx;
    /**
     * Its userId is compared with each occupant. It must be non-null, or binding an occupied row
     * throws inside the try block and that row stops binding partway.
     */
    private final Entity_User mloginUser;

    public static final int CHOOSE_MODE = 1;
    public static final int READ_MODE = 0;
    /**
     * CHOOSE_MODE when at least one role is null or has no positive userId, otherwise READ_MODE.
     * It is returned as the view type.
     */
    private int curLoadMode = READ_MODE;
    /**
     * Only its null-ness is checked during binding: set means a session is running, and empty
     * seats then offer a switch instead of a join.
     */
    private Entity_TheatreRole curPlayedRole;
    private OnItemSelectedListener listener;
    private OnItemWitchListener witchListener;
    private List<Entity_TheatreRole> entityTheatre_roles;
    /**
     * Recomputed by setData from the row the login user occupies, 0 when there is none, and set
     * again when that row is bound. A switch click passes it on.
     */
    private long PlayingRoleId;
    private OnItemPersonalListener personaListener;

    public Adapter_Theatre_IM_RoleChoose(Context mCtx, Entity_User loginUser) {
        this.mCtx = mCtx;
        this.mloginUser = loginUser;
    }

    /**
     * A null list is ignored, so the previous rows and mode stay in place.
     */
    public void setData(List<Entity_TheatreRole> entityTheatre_roleList,Entity_TheatreRole curPlayedRole) {
        if (entityTheatre_roleList == null) return;

            notifyDataSetChanged();

        // The caller's list itself is kept, so later changes to it appear on the next bind.
        this.entityTheatre_roles = entityTheatre_roleList;
        this.curPlayedRole = curPlayedRole;
        // 登录用户当前坐的角色，不等自己那一行绑定
        PlayingRoleId = 0;
        for (Entity_TheatreRole role : entityTheatre_roleList) {
            if (role != null && role.getRoleStatus() == 10 && role.getUserId() > 0 && role.getUserId() == mloginUser.getUserId()) {
                PlayingRoleId = role.getTheatreRoleId();
            }
        }

            notifyDataSetChanged();

        // The returned list is not used; the call matters only for the curLoadMode it sets.
        dataProcessing(entityTheatre_roleList);
    }
    public void setSelected(OnItemSelectedListener listener) {
        this.listener = listener;
    }
    public void setWwitch(OnItemWitchListener witchListener) {
        this.witchListener = witchListener;
    }
    public void setPersona(OnItemPersonalListener personaListener) {
        this.personaListener = personaListener;
    }
    /**
     * Counts roles that are non-null and have a positive userId. For userIds 5, 0 and 8 the count
     * is 2, which is less than 3, so the mode is CHOOSE_MODE. If all are positive the mode is
     * READ_MODE. For an empty list 0 is not less than 0, so READ_MODE results, overriding the
     * assignment just above.
     */
    private List<Entity_TheatreRole> dataProcessing(List<Entity_TheatreRole> entityTheatre_roleList) {
        if (entityTheatre_roleList == null ||entityTheatre_roleList.size() < 1) {
            curLoadMode= CHOOSE_MODE;
        }
        int index = 0;
        for (Entity_TheatreRole entity_theatreRole : entityTheatre_roleList) {
            if (entity_theatreRole != null && entity_theatreRole.getUserId() > 0) {
                index++;
            }
        }

        if (index < entityTheatre_roleList.size()) {
            curLoadMode= CHOOSE_MODE;
        } else {
            curLoadMode= READ_MODE;
        }
        return entityTheatre_roleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout and holder.
        return new DetailViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_im_pairpalys_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries reach dealWithViewHolder, which returns early and leaves the recycled
        // holder's old content showing.
        dealWithViewHolder((DetailViewHolder) holder, position, entityTheatre_roles.get(position));
    }

    @Override
    public int getItemCount() {
            // A null or empty list yields zero rows.
            return entityTheatre_roles != null && entityTheatre_roles.size() > 0 ? entityTheatre_roles.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
            return  curLoadMode;
    }

    /**
     * Binds one row. Any exception is printed and swallowed, so a failing row stays partly bound
     * instead of crashing the list.
     */
    private void dealWithViewHolder(final DetailViewHolder detailViewHolder, final int position,
                                    final Entity_TheatreRole entityTheatre_role) {
        if (detailViewHolder == null) return;
        if (entityTheatre_role == null) return;

        try {
            // 资料卡片
            List<Entity_Image> roleImagesList = entityTheatre_role.getRoleImagesList();
            String role_image_address = "";
            if (roleImagesList != null && roleImagesList.size() > 0) {
                // The loop does not stop at the first match, so when several images have type 20
                // the last one is used.
                for (Entity_Image image : roleImagesList) {
                    if (image.getImageType() == 20) {
                        role_image_address = image.getImageUrl();
                    }
                }
            }
            // Addresses rejected by StringUtil.isLegalLink get the placeholder set directly, with
            // no Glide load.
            if (StringUtil.isLegalLink(role_image_address)) {
                Glide.with(mCtx)
                        .load(role_image_address)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover);
            } else {
                detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            detailViewHolder.adaItem_RolesChoose_RoleItem_roleName.setText(entityTheatre_role.getNickName());
            detailViewHolder.adaItem_RolesChoose_RoleItem_content.setText(entityTheatre_role.getContent());
            detailViewHolder. adaItem_RolesChoose_RoleItem_Modeler.setText("上传人:"+entityTheatre_role.getModelUserName());





                // Rows whose status is not 10, or whose userId is negative, show an empty seat
                // that opens nothing; the reset keeps a recycled holder from showing an earlier row.
                detailViewHolder.tv_username.setText("");
                detailViewHolder.adaItem_rolesList_rolesCover.setImageDrawable(null);
                detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(null);
                if (entityTheatre_role.getRoleStatus() == 10) {
                        // userId 0 is an empty seat. Its click goes to the switch listener when
                        // curPlayedRole is set and to the selection listener otherwise.
                        if (entityTheatre_role.getUserId() == 0) {
                            if (curPlayedRole != null) {//判断是否有场次正在进行
                                detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.rolenull);
                                detailViewHolder. tv_username.setText("更换角色");
                                detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ( witchListener!= null) {
                                            // Passes PlayingRoleId, the login user's current
                                            // theatre-role id, rather than this row's id.
                                            witchListener.onItemsWitch(position, 0, entityTheatre_role,PlayingRoleId);
                                        }
                                    }
                                });
                            } else {//判断是否有场次没有就加入角色
                                detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.rolenull);
                                detailViewHolder. tv_username.setText("待加入");
                                detailViewHolder. adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null) {
                                            // The selection callback gets the role's getRoleId,
                                            // not its theatre-role id.
                                            listener.onItemSelected(position , 0, entityTheatre_role,entityTheatre_role.getRoleId());
                                        }
                                    }
                                });
                            }
                        }  else if (entityTheatre_role.getUserId() > 0) {//如果是1或者大于1,要么我要么其他人
                            LogManager.i("角色列表用户头像 "+entityTheatre_role.getUserHeadImg());
                            String user_image_address = entityTheatre_role.getUserHeadImg();
                            detailViewHolder. tv_username.setText(entityTheatre_role.getUserNickName());
                            // A valid link loads through Glide with the club-list head icon as
                            // placeholder and error image. An invalid one uses the default head
                            // icon instead.
                            if (StringUtil.isLegalLink(user_image_address)) {
                                Glide.with(mCtx)
                                        .load(user_image_address)
                                        .placeholder(R.drawable.icon_clublist_roleheadicon)
                                        .error(R.drawable.icon_clublist_roleheadicon)
                                        .into(detailViewHolder.adaItem_rolesList_rolesCover);
                            } else {
                                detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                            }

                            // Besides setData, PlayingRoleId is set here, only for the row the
                            // login user occupies.
                            if(mloginUser.getUserId() == entityTheatre_role.getUserId()){
                                PlayingRoleId = entityTheatre_role.getTheatreRoleId();
                            }
                            detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // userId is re-read at click time. A row bound as occupied
                                    // reaches the persona listener while its userId stays
                                    // positive; the other two branches run only if the entity's
                                    // userId has changed since binding.
                                    if (entityTheatre_role.getUserId() > 0 ) {
                                        if (personaListener != null) {
                                            personaListener.onItemPersona(entityTheatre_role.getUserId());
                                        }
                                    }else if(PlayingRoleId > 0){
                                        if (witchListener != null) {
                                            witchListener.onItemsWitch(position, 0, entityTheatre_role,PlayingRoleId);
                                        }
                                    }else {//判断是否有场次没有就加入角色
                                        if (listener != null) {
                                            listener.onItemSelected(position , 0, entityTheatre_role,entityTheatre_role.getRoleId());
                                        }
                                    }
                                }
                            });
                        }
                    }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids move when rows are inserted or removed.
        return position;
    }
    /**
     * Called with the row position, type 0, the tapped role and the login user's current
     * theatre-role id.
     */
    public interface OnItemWitchListener {
        void onItemsWitch(int position, int type, Entity_TheatreRole entityTheatre_role,long roleId);
    }
    public interface OnItemPersonalListener {
        /**
         * Receives the occupant's userId when an occupied seat is tapped.
         */
        void onItemPersona(long userId);
    }

    public interface OnItemSelectedListener {
        /**
         * Called with the row position, type 0, the tapped role and that role's roleId.
         */
        void onItemSelected(int position, int type, Entity_TheatreRole entityTheatre_role,long roleId);
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets their
     * content.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{

        private final View_SimpleRoundImageView adaItem_RolesChoose_RoleItem_roleCover;
        private final TextView tv_username;
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_roleName;             // 角色名
        private final AppCompatTextView adaItem_RolesChoose_selectd;
        private final View_CustomRoundHeadView adaItem_rolesList_rolesCover;
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_content;             // 简介
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_Modeler;
        private final AppCompatImageView adaItem_rolesList_onlineState;

        public DetailViewHolder(View itemView) {
            super(itemView);
            adaItem_RolesChoose_RoleItem_roleCover = (View_SimpleRoundImageView) itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleCover);
            adaItem_RolesChoose_RoleItem_roleName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleName);
            adaItem_RolesChoose_selectd = (AppCompatTextView) itemView.findViewById(R.id.adaItem_RolesChoose_selectd);
            adaItem_rolesList_rolesCover = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_rolesList_rolesCover);
            adaItem_RolesChoose_RoleItem_content = (AppCompatTextView) itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_content);
            adaItem_RolesChoose_RoleItem_Modeler = (AppCompatTextView) itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_Modeler);
            adaItem_rolesList_onlineState = (AppCompatImageView) itemView.findViewById(R.id.adaItem_rolesList_onlineState);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
        }
    }


}
