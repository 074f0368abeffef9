/*
 * 调优计划：帮助链接列表，点击交给监听。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_HelpLinkList;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows one help link's name. A click passes the link entity to the listener.
 */
public class Adapter_Tuning_Plan extends RecyclerView.Adapter<Adapter_Tuning_Plan.ViewHolder> {

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, int click_type, Object data, boolean isOnFocus);
    }

    private final Context mContext;
    /**
     * The caller's list is kept by reference. A null from setData counts as empty.
     */
    private List<Entity_HelpLinkList> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Tuning_Plan(Context context) {
        mContext = context;
    }

    /**
     * Swaps the whole list reference and redraws every row. Later edits to the caller's list need
     * another notify to appear.
     */
    public void setData(List<Entity_HelpLinkList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_tuning_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_HelpLinkList link = list.get(position);
        // Only the link's name is shown. The rest of the entity travels to the listener on click.
        holder.item_tv_linkName.setText(link.getLinkName());
        // Rebinding replaces the click listener. link is captured at bind, not re-read by
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken at click time and can be -1 while the row is being
                    // removed. click_type is always 0 and isOnFocus is always true.
                    listener.onItemSelected(holder.getAdapterPosition(), 0, link, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count, so setData(null) shows an empty list.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the link-name view, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView item_tv_linkName;

        ViewHolder(View itemView) {
            super(itemView);
            item_tv_linkName = itemView.findViewById(R.id.item_tv_linkName);
        }
    }
}
