/*
 * Lists MessageDto notices, each with its title and a formatted date. No list is given at
 * construction. setItems supplies it, and until then the adapter reports no rows. A blank title
 * shows as empty text. A missing or non-positive date shows the current time instead. A tap on a
 * row passes the item's notice type, business id, title and notice id to the MessageClickListener.
 */
package com.fenverex.dls.ui.workbench.view;

import app.util.DateFormatUtils;

import callbacks.MessageClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.MessageDto;

import java.util.List;

public class ImportantMessagesAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called. getItemCount covers that case, so no row is bound before
     * then.
     */
    public List<MessageDto> items;
    public LayoutInflater inflater;
    public Context context;
    public MessageClickListener listener;

    public ImportantMessagesAdapter(Context context, MessageClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void notifyItemClick(int position, View view) {
        // Reads the item at the position captured when the row was bound. The list must still hold
        // that item at that index.
        listener.onMessageClick(items.get(position).getNoticType(), items.get(position).getBusinessId(), items.get(position).getTitle(), items.get(position).getNoticeId());
    }

    public void setItems(List<MessageDto> items) {
        // Empties the previously held list before replacing it. Passing the same instance that is
        // already set keeps its contents.
        if (this.items != null && this.items != items && this.items.size() > 0) {
            // Clearing changes the caller's old list. Anyone still holding that list sees it
            // emptied.
            this.items.clear();
        }
        // No change notification is sent here. The caller must notify the adapter after swapping
        // the list.
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so the list can be shown before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A blank title is set to empty text explicitly, so a recycled row does not keep the
        // previous message's title.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            ((ImportantMessagesAdapter.ViewHolder) holder).tvContent.setText(items.get(position).getTitle());
        } else {
            ((ImportantMessagesAdapter.ViewHolder) holder).tvContent.setText("");
        }
        // The date is boxed, so it is checked for null before it is compared. A null or 0 date
        // falls to the else branch and shows the current time, formatted the same way.
        if (items.get(position).getNoticeDate() != null && items.get(position).getNoticeDate() > 0) {
            ((ImportantMessagesAdapter.ViewHolder) holder).tvTime.setText(DateFormatUtils.formatDate(items.get(position).getNoticeDate()));
        } else {
            ((ImportantMessagesAdapter.ViewHolder) holder).tvTime.setText(DateFormatUtils.formatDate(System.currentTimeMillis()));
        }
        ((ImportantMessagesAdapter.ViewHolder) holder).llItem.setOnClickListener(v -> {
            // Uses the position of this bind. After a list change, the rows need rebinding for the
            // click to reach the right item.
            notifyItemClick(position, v);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView receives the row with its
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_important_message, parent, false);
        ImportantMessagesAdapter.ViewHolder viewHolder = new ImportantMessagesAdapter.ViewHolder(view);
        return viewHolder;
    }
}
