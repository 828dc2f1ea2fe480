/*
 * Shows law items in a list. Each row shows the title, coloured by read state, and an
 * effective-date line, both sized by the current font level. Taps are not handled here. The root
 * view reports action 0 and the close icon reports action 2, each with the row position, to the
 * listener that owns the shared item list.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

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
import com.fenverex.dls.dto.delv.NewLawDetailLawVO;

import java.util.List;

public class SpecialNewsRelevantListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is used directly, not copied, so the caller's additions and removals show
     * up here after a notify call.
     */
    public List<NewLawDetailLawVO.BodyBean> items;
    public final Context context;
    public LayoutInflater inflater;
    public final OnItemActionListener listener;

    /**
     * Font level 0 to 4 selects the title and date sizes in bindItem; any other value leaves the
     * sizes as they were.
     */
    public int fontSizeLevel = 2;

    public SpecialNewsRelevantListAdapter(Context c, List<NewLawDetailLawVO.BodyBean> items, OnItemActionListener listener) {
        super();
        this.items = items;
        this.context = c;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws all rows so that the new size reaches views that are already bound.
     */
    public void setFontSizeLevel(int fontSizeLevel) {
        this.fontSizeLevel = fontSizeLevel;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_law_detail_law, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Each call sets every varying property: title, colour, date, sizes and listeners. Recycled
     * views therefore keep nothing from the row they showed before.
     */
    public void bindItem(final MyViewHolder holder, final int position) {
        NewLawDetailLawVO.BodyBean itemSpecial = items.get(position);
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position captured when the row was bound, not a
                // position looked up at click time.
                listener.onItemAction(position, 0);
            }
        });

        holder.tvLawTitle.setText(itemSpecial.getTitle());
        // 判断是否已经阅读
        if (itemSpecial.isRead()) {
            holder.tvLawTitle.setTextColor(context.getResources().getColor(R.color.color_6D7278));
        } else {
            holder.tvLawTitle.setTextColor(context.getResources().getColor(R.color.color_212121));
        }
        //新法实施日期
        holder.tvLawImplementationDate.setText(itemSpecial.getActiveDate() + "施行");
        // Dimensions are read in pixels and applied with COMPLEX_UNIT_PX, so no second scaling is
        // applied. For example, level 2 uses size16px for the title and size13px for the date.
        if (fontSizeLevel == 0) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size11px));
        } else if (fontSizeLevel == 1) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size12px));
        } else if (fontSizeLevel == 2) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size16px));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size13px));
        } else if (fontSizeLevel == 3) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size17px));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
        } else if (fontSizeLevel == 4) {
            holder.tvLawTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size18px));
            holder.tvLawImplementationDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
        }

        // 专题中的相关条文，不展示关闭按钮
        holder.ivNewsClose.setVisibility(View.GONE);
        // The listener is attached even though the icon is hidden above, and it reports action 2
        // for this position.
        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 2);
            }
        });

    }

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
        /**
         * Binds the annotated fields to views inside itemView when the holder is created, once per
         * created view.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
