/*
 * RecyclerView adapter that shows FocusDetailLawVO.BodyBean entries as rows and reports taps to an
 * OnItemActionListener as a position plus an action code. Rows are inflated from
 * item_relevant_news, and MyViewHolder gets its fields through ButterKnife. bindItemView then sets
 * the title, source and active date, a read or unread title colour, and font sizes for the current
 * textSizeLevel. setTextSizeLevel changes that shared level and rebinds every row. The items list
 * is stored as given, and its size drives getItemCount.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import listener.OnItemActionListener;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailLawVO;

import java.util.List;

public class MajorcaseNewsRelevantListAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a FocusDetailLawVO.BodyBean, because bindItemView casts each one. The
     * caller's list is kept as given, so changes to it appear after a notify call.
     */
    public List items;
    public final Context context;
    public LayoutInflater inflater;
    public final OnItemActionListener listener;
    /**
     * Font size level from 0 to 4. The default 2 gives a 19sp title and a 14sp date.
     */
    public int textSizeLevel = 2;

    public MajorcaseNewsRelevantListAdapter(Context context, List items,
                                            OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The level is applied only during binding, so every row is redrawn. For example, setting 4
     * gives 21sp titles and 16sp dates on the next bind.
     */
    public void setTextSizeLevel(int textSizeLevel) {
        this.textSizeLevel = textSizeLevel;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevant_news, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MyViewHolder) holder, position);
    }

    /**
     * The click listeners capture position, so a tap reports the index the row had when it was
     * last bound. Every listener and view property is set again on each bind, because holders are
     * reused for other items.
     */
    public void bindItemView(MyViewHolder holder, final int position) {
        FocusDetailLawVO.BodyBean item = (FocusDetailLawVO.BodyBean) items.get(position);
        // Action codes: 0 = open item, 1 = search law, 2 = close
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 0);
            }
        });
        holder.tvLawTitle.setText(item.getTitle());
        // The colour is set in both branches so that a reused row never keeps the read colour of
        // its previous item.
        if (item.isRead()) {
            holder.tvLawTitle.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
        } else {
            holder.tvLawTitle.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
        }
        holder.tvLawPastDate.setText(item.getSourceName());
        // The active date is concatenated with a fixed suffix label, so it must already be display
        // text.
        holder.tvLawImplementationDate.setText(item.getActiveDate() + "施行");
        holder.tvSearchLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 1);
            }
        });
        // Font sizes for the selected text size level (0 = smallest, 4 = largest)
        if (textSizeLevel == 0) {
            // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size as defined. Passing
            // the value as sp would scale it a second time.
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
        } else if (textSizeLevel == 1) {
            // Each level up adds 1sp to both views, keeping the title 5sp larger than the date, as
            // in 18sp and 13sp here. A level outside 0 to 4 matches no branch and leaves the sizes
            // from the layout or from the row's previous bind.
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
        } else if (textSizeLevel == 2) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_19sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
        } else if (textSizeLevel == 3) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_20sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
        } else if (textSizeLevel == 4) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_21sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
        }
        // Hidden on every bind, so no row of this list shows the close icon.
        holder.ivNewsClose.setVisibility(View.GONE);
        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 2);
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. Their names must match the binding
     * class, which assigns them directly.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_law_title)
        TextView tvLawTitle;
        @BindView(R.id.tv_law_past_date)
        TextView tvLawPastDate;
        @BindView(R.id.tv_law_implementation_date)
        TextView tvLawImplementationDate;
        @BindView(R.id.tv_law_number)
        TextView tvLawNumber;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_law_type)
        TextView tvLawType;
        @BindView(R.id.tv_search_law)
        TextView tvSearchLaw;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_news_close)
        ImageView ivNewsClose;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
