/*
 * 玩法助手列表：每行显示角色名，未读的行带红点；点击一行交给 OnItemSelectedListener。
 */
package com.dramevik.app.imrevision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.apptwo.entitys.Entity_Comment_Assistant;
import com.dramevik.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from setDatas, are drawn in onBindViewHolder and report clicks through the optional
 * listener; the list is read by position on the main thread.
 */
public class Adapter_Play_Assistant extends RecyclerView.Adapter<Adapter_Play_Assistant.ViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setDatas is called; setDatas may
     * later store null, and getItemCount handles that case.
     */
    private List<Entity_Comment_Assistant> datas = new ArrayList<>();
    private OnItemSelectedListener listener;

    public Adapter_Play_Assistant(Context context) {
        this.context = context;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference instead of copying it and redraws every row; later edits
     * to that list only appear after another notify call.
     */
    public void setDatas(List<Entity_Comment_Assistant> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_assistant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Entity_Comment_Assistant item = datas.get(position);
        holder.tv_name.setText(item.getAvatarRoleName());
        // 未读显示红点
        holder.view_redDot.setVisibility(item.getIsRead() == 1 ? View.GONE : View.VISIBLE);
        // A new click listener is attached on every bind, replacing the one left on a recycled
        // view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the click happens, so it reflects moves made since
                    // binding; it can be NO_POSITION (-1) while the row is being removed. The item
                    // itself is the one captured at bind time.
                    listener.onItemSelected(holder.getAdapterPosition(), item.getType(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setDatas(null) so the RecyclerView sees an empty list instead of
        // crashing.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final View view_redDot;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_playAssistant_name);
            view_redDot = itemView.findViewById(R.id.view_playAssistant_redDot);
        }
    }
}
