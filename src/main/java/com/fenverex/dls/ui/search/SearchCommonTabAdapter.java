/*
 * Renders CommonMenuVO tab entries whose text colour, check icon and divider line depend on each
 * entry's check flag and type, and turns taps into a position plus a code sent to an
 * OnItemActionListener. The code depends on the mode field as well as the entry. setItemsWithMode
 * sets the list and the mode together and must run before RecyclerView asks for the item count,
 * because the constructor leaves items null. A row tap goes through onItemClick; an icon tap,
 * possible only on a checked type-1 entry, goes through onCheckClick.
 */
package com.fenverex.dls.ui.search;

import com.fenverex.dls.R;
import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.search.CommonMenuVO;

import java.util.List;

public class SearchCommonTabAdapter extends RecyclerView.Adapter {

    public OnItemActionListener listener;
    public Context context;
    public List<CommonMenuVO> items;
    /**
     * Picks the action codes in onItemClick and onCheckClick; only 1, 3 and 4 change them, and any
     * other value takes the default branch.
     */
    public int mode;
    public LayoutInflater inflater;

    public SearchCommonTabAdapter(Context context, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_search_common_tab, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * Sets list and mode together without notifying the adapter. Listeners read mode when tapped,
     * so rows already on screen send codes for the new mode from then on.
     */
    public void setItemsWithMode(List<CommonMenuVO> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // items is null until setItemsWithMode runs, so this needs that call first.
        return items.size();
    }

    private void bindItem(MyViewHolder holder, int position) {
        CommonMenuVO commonMenuVO = items.get(position);
        holder.tvContent.setText(commonMenuVO.getName());

        // A checked entry always shows the check icon and the line, with the icon image and its
        // tappability depending on type. An unchecked entry hides the icon and shows the line only
        // for type 0.
        if (commonMenuVO.isCheck()) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
            if (commonMenuVO.getType() == 1) {
                holder.ivCheck.setImageResource(2131689746);
                // Only checked type-1 entries get an icon listener; the else branch removes it so
                // a recycled holder does not keep a listener from an earlier entry.
                holder.ivCheck.setOnClickListener(v -> {
                    onCheckClick(position, v);
                });
            } else {
                holder.ivCheck.setImageResource(2131690384);
                holder.ivCheck.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clickability
                // is switched off after it.
                holder.ivCheck.setClickable(false);
            }
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            if (commonMenuVO.getType() == 0) {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
                // INVISIBLE rather than GONE keeps the line's space, so rows keep the same height
                // whether or not the line shows.
                holder.line.setVisibility(View.INVISIBLE);
            }
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }

        // Reattached on every bind so the tap carries this position; the code is chosen at click
        // time in onItemClick.
        holder.llTab.setOnClickListener(v -> {
            onItemClick(position, commonMenuVO, v);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_tab)
        LinearLayout llTab;
        @BindView(R.id.tv_content_search_tab)
        TextView tvContent;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    // The action code reported to the listener depends on the current mode
    public final void onItemClick(int position, CommonMenuVO commonMenuVO, View v) {
        // Example: with mode 3 any row tap sends 28 whatever the entry, while with mode 2 a type-0
        // entry sends 0 and a type-1 entry sends 1.
        if (mode == 1) {
            listener.onItemAction(position, 18);
        } else if (mode == 3) {
            listener.onItemAction(position, 28);
        } else if (mode == 4) {
            listener.onItemAction(position, 38);
        } else {
            listener.onItemAction(position, commonMenuVO.getType());
        }
    }

    /**
     * Mode 1 sends 19 and mode 3 sends 29; every other mode, including 4, sends 9.
     */
    private void onCheckClick(int position, View v) {
        if (mode == 1) {
            listener.onItemAction(position, 19);
        } else if (mode == 3) {
            listener.onItemAction(position, 29);
        } else {
            listener.onItemAction(position, 9);
        }
    }
}
