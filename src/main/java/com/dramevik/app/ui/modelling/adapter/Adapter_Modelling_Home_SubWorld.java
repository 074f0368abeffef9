/*
 * 建模首页的子世界列表：每行一个世界名，点行回调该世界。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.datamodel.AvatarWorldBaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is a plain TextView created in code, showing one world's name.
 */
public class Adapter_Modelling_Home_SubWorld extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IpOnItemSelectedListener {
        boolean onItemSelected(int position, Object obj, int status);
    }

    private final Context context;
    /**
     * A list the adapter owns. setData copies into it rather than keeping the caller's list.
     */
    private final List<AvatarWorldBaseResponse> list = new ArrayList<>();
    private IpOnItemSelectedListener listener;

    public Adapter_Modelling_Home_SubWorld(Context context) {
        this.context = context;
    }

    /**
     * Clears, copies and redraws all rows. data must not be null.
     */
    public void setData(List<AvatarWorldBaseResponse> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectedListener(IpOnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // setPadding takes pixels, not dp, so the visible spacing shrinks on denser screens.
        textView.setPadding(16, 16, 16, 16);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    /**
     * The name is re-read from the list on every bind, so recycled TextViews always show their
     * current entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getWorldName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The world is looked up by its position at click time, and the status is
                    // always 0.
                    listener.onItemSelected(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()), 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
