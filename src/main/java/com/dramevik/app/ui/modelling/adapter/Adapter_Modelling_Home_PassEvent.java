/*
 * 建模首页的访客（被动事件）头像行。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is a round head view built in code. Binding only attaches a click handler and sets no
 * per-item content.
 */
public class Adapter_Modelling_Home_PassEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, boolean status, int type, List<Entity_PassvieEventList> classList);
    }

    private final Context context;
    /**
     * Read only by getItemCount and by the click handler below.
     */
    private final List<Entity_PassvieEventList> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Modelling_Home_PassEvent(Context context) {
        this.context = context;
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View_CustomRoundHeadView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is called without a null check, so setSelectedListener must run before any
        // row can be clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click-time position, that entry, the fixed values false and 0, and
                // the whole list.
                listener.onItemSelected(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()), false, 0, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
