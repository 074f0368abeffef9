/*
 * 次世界的主线事件列表。每行：事件名与操作按钮，点击交给监听，dataType：
 * 1 上架/下架，2 删除，3 编辑，4 转移，6 进入，7 分享。无次世界的事件不能上架，不显示上架按钮。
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
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows an event name and six action buttons. Each button reports the event together with
 * its own fixed code.
 */
public class Adapter_Modelling_New_Word_Event extends RecyclerView.Adapter<Adapter_Modelling_New_Word_Event.ViewHolder> {

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, int dataType);

        boolean onItemCheckSelected(int position, Object obj, int dataType);
    }

    private final Context mContext;
    /**
     * Shared with the caller, not copied. Null counts as no rows.
     */
    private List<Entity_EventMyMain> list = new ArrayList<>();
    /**
     * The world these events belong to. It decides only whether the publish button is visible.
     */
    private Entity_Sub_WorldList subWorldList;
    private OnItemFocusListener listener;

    public Adapter_Modelling_New_Word_Event(Context context) {
        mContext = context;
    }

    /**
     * Sets the events and their world together, so every row's publish visibility matches the list
     * being shown.
     */
    public void setData(List<Entity_EventMyMain> list, Entity_Sub_WorldList subWorldList) {
        this.list = list;
        this.subWorldList = subWorldList;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_new_word_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_EventMyMain event = list.get(position);
        holder.item_tv_eventName.setText(event.getEventName());
        // Status 20 shows the unlist text, and any other status shows the publish text. For
        // example, status 20 gives worlds_event_unlist and status 10 gives worlds_event_publish.
        holder.item_tv_event_publish.setText(event.getEventStatus() == 20 ? R.string.worlds_event_unlist : R.string.worlds_event_publish);
        // Recomputed on every bind because rows are recycled. Example: a world with avatarWorldId
        // 0, or no world at all, gives GONE; an id of 12 gives VISIBLE.
        holder.item_tv_event_publish.setVisibility(subWorldList == null || subWorldList.getAvatarWorldId() <= 0 ? View.GONE : View.VISIBLE);
        // The publish button still gets a listener when hidden, but a GONE view receives no
        // clicks.
        bind(holder, holder.item_tv_event_publish, event, 1);
        bind(holder, holder.item_tv_event_delete, event, 2);
        bind(holder, holder.item_tv_event_edit, event, 3);
        bind(holder, holder.item_tv_event_transfer, event, 4);
        bind(holder, holder.item_tv_event_enter, event, 6);
        bind(holder, holder.item_tv_event_share, event, 7);
    }

    /**
     * Attaches a click listener that forwards the click-time position, the event captured at bind,
     * and dataType. It replaces any listener left on a recycled button.
     */
    private void bind(ViewHolder holder, View button, Entity_EventMyMain event, int dataType) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(holder.getAdapterPosition(), event, dataType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up all seven text views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView item_tv_eventName, item_tv_event_publish, item_tv_event_delete, item_tv_event_edit,
                item_tv_event_transfer, item_tv_event_enter, item_tv_event_share;

        ViewHolder(View itemView) {
            super(itemView);
            item_tv_eventName = itemView.findViewById(R.id.item_tv_eventName);
            item_tv_event_publish = itemView.findViewById(R.id.item_tv_event_publish);
            item_tv_event_delete = itemView.findViewById(R.id.item_tv_event_delete);
            item_tv_event_edit = itemView.findViewById(R.id.item_tv_event_edit);
            item_tv_event_transfer = itemView.findViewById(R.id.item_tv_event_transfer);
            item_tv_event_enter = itemView.findViewById(R.id.item_tv_event_enter);
            item_tv_event_share = itemView.findViewById(R.id.item_tv_event_share);
        }
    }
}
