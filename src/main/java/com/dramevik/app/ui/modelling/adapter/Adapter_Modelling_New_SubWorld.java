/*
 * 事件世界列表：每行一个次世界（封面、名称、简介），点击交给监听。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates one layout per row, showing cover, name and description. A click hands the bound world
 * entity to the listener.
 */
public class Adapter_Modelling_New_SubWorld extends RecyclerView.Adapter<Adapter_Modelling_New_SubWorld.ViewHolder> {

    public interface OnItemFocusListener {
        boolean onItemSelected(int click_type, Object data);
    }

    private final Context mContext;
    /**
     * Keeps the caller's list itself, not a copy. A null set through setData counts as empty in
     * getItemCount.
     */
    private List<Entity_Sub_WorldList> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Modelling_New_SubWorld(Context context) {
        mContext = context;
    }

    /**
     * Because the reference is shared, later edits to the caller's list only show after another
     * setData or an explicit notify call.
     */
    public void setData(List<Entity_Sub_WorldList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_new_sub_world, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_Sub_WorldList world = list.get(position);
        holder.item_tv_worldName.setText(world.getWorldName());
        holder.item_tv_worldDescription.setText(world.getDescription());
        // Glide loads the cover. The same default background is shown while loading and when the
        // load fails.
        Glide.with(mContext).load(world.getCover()).placeholder(R.drawable.zhiboroom_list_bg_default_s)
                .error(R.drawable.zhiboroom_list_bg_default_s).into(holder.item_img_worldCover);
        // Each bind replaces the click listener. world is captured at bind time, so the click
        // reports that entity rather than looking it up by position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // click_type is always 0 from this adapter.
                    listener.onItemSelected(0, world);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the three views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView item_img_worldCover;
        AppCompatTextView item_tv_worldName, item_tv_worldDescription;

        ViewHolder(View itemView) {
            super(itemView);
            item_img_worldCover = itemView.findViewById(R.id.item_img_worldCover);
            item_tv_worldName = itemView.findViewById(R.id.item_tv_worldName);
            item_tv_worldDescription = itemView.findViewById(R.id.item_tv_worldDescription);
        }
    }
}
