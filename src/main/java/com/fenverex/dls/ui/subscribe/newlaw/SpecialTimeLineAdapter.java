/*
 * Shows a vertical timeline in a RecyclerView, one row per entry of a list that the owner fills
 * and changes. Every row uses one layout and one holder type. bindTimelineItem picks each row's
 * look from its position: row 0 is a header, row 1 puts its date in a separate date view, later
 * rows use the ordinary date view, and only the last row shows the bottom spacer. Text sizes come
 * from a level from 0 to 4, which setTextSizeLevel stores and then applies by rebinding every row.
 * Row clicks go to the listener given at construction.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.NewLawDetailTimelineVO;

import java.util.List;

public class SpecialTimeLineAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied, so the owner adds and clears entries and
     * must notify afterwards. Each entry is cast to NewLawDetailTimelineVO.BodyBean when its row
     * is bound.
     */
    public List items;
    public final Context context;
    public final OnItemActionListener listener;
    /**
     * Levels 0 to 4 each map to a set of text sizes in bindTimelineItem. Any other value leaves
     * the sizes that the layout or an earlier binding set.
     */
    public int textSizeLevel = 2;//字体大小级别

    public SpecialTimeLineAdapter(Context context, List items, OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and binding is where the level is read.
     * Storing the level alone would only change rows bound later.
     */
    public void setTextSizeLevel(int textSizeLevel) {
        this.textSizeLevel = textSizeLevel;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.view_round_small)
        ImageView viewRoundSmall;
        @BindView(R.id.view_round_middle)
        ImageView viewRoundMiddle;
        @BindView(R.id.view_round_big)
        ImageView viewRoundBig;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.ll_time_line)
        LinearLayout llTimeLine;
        @BindView(R.id.tv_news_end_show)
        TextView tvNewsEndShow;
        @BindView(R.id.tv_news_date_spe)
        TextView tvNewsDateSpe;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;
        @BindView(R.id.tv_news_content)
        TextView tvNewsContent;
        @BindView(R.id.iv_to_select_channel)
        ImageView ivToSelectChannel;
        @BindView(R.id.ll_get_more)
        LinearLayout llGetMore;
        @BindView(R.id.rl_news_content)
        RelativeLayout rlNewsContent;
        @BindView(R.id.ll_time_line_content)
        LinearLayout llTimeLineContent;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, so they can be used as
         * soon as construction returns.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No viewType is checked, so every row uses the same layout. The row is inflated against the
     * parent with attachToRoot false: it gets the parent's layout params, and RecyclerView
     * attaches it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用LayoutInflater解析Item的布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_time_line_item, parent, false);
        // 创建ViewHolder
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count includes the blank header entry the owner keeps at index 0.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTimelineItem((MyViewHolder) holder, position);
    }

    public void bindTimelineItem(MyViewHolder holder, int position) {
        //获取当前条目数据
        NewLawDetailTimelineVO.BodyBean bodyBean = (NewLawDetailTimelineVO.BodyBean) (items.get(position));
        // Row 0 is the header: small dot, no line above it, the end text shown, and the content
        // box and both date views hidden. Holders are reused, and any view a branch does not set
        // keeps the state from the row it showed before.
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewRoundSmall.setVisibility(View.VISIBLE);
            holder.viewRoundMiddle.setVisibility(View.GONE);
            holder.tvNewsEndShow.setVisibility(View.VISIBLE);
            holder.viewTopLine.setVisibility(View.INVISIBLE);
            holder.viewBottomLine.setVisibility(View.VISIBLE);
            holder.rlNewsContent.setVisibility(View.GONE);
            holder.tvNewsDateSpe.setVisibility(View.GONE);
            holder.tvNewsDate.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.viewTop.setVisibility(View.GONE);
            holder.viewRoundMiddle.setVisibility(View.VISIBLE);
            holder.viewRoundSmall.setVisibility(View.GONE);
            holder.tvNewsEndShow.setVisibility(View.GONE);
            holder.viewTopLine.setVisibility(View.VISIBLE);
            holder.llTimeLineContent.setVisibility(View.VISIBLE);
            holder.tvNewsDate.setVisibility(View.GONE);
            holder.tvNewsContent.setVisibility(View.VISIBLE);
            holder.tvNewsDate.setText(bodyBean.getDate());
            // Html.fromHtml renders the description's markup as styled text instead of showing the
            // tags.
            holder.tvNewsContent.setText(Html.fromHtml(bodyBean.getDesc()));
            holder.viewBottomLine.setVisibility(View.VISIBLE);
            holder.rlNewsContent.setVisibility(View.VISIBLE);
            holder.tvNewsDateSpe.setVisibility(View.VISIBLE);
            holder.tvNewsDateSpe.setText(bodyBean.getDate());
        } else {
            holder.viewTop.setVisibility(View.GONE);
            holder.viewRoundMiddle.setVisibility(View.GONE);
            holder.viewRoundSmall.setVisibility(View.VISIBLE);
            holder.tvNewsEndShow.setVisibility(View.GONE);
            holder.viewTopLine.setVisibility(View.VISIBLE);
            holder.llTimeLineContent.setVisibility(View.VISIBLE);
            holder.tvNewsDate.setVisibility(View.VISIBLE);
            holder.tvNewsContent.setVisibility(View.VISIBLE);
            holder.tvNewsDate.setText(bodyBean.getDate());
            holder.tvNewsContent.setText(Html.fromHtml(bodyBean.getDesc()));
            holder.viewBottomLine.setVisibility(View.VISIBLE);
            holder.rlNewsContent.setVisibility(View.VISIBLE);
            holder.tvNewsDateSpe.setVisibility(View.GONE);
        }
        //添加点击事件
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,0);
            }
        });
        // Only the last row shows the bottom spacer. With three items, index 2 shows it and
        // indices 0 and 1 hide it. With a single item, the header row is also the last row.
        if (position == items.size() - 1) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }
        // getDimension returns pixels already scaled for the device, so the sizes are set in
        // COMPLEX_UNIT_PX to avoid scaling them twice. Each level raises every size by one step,
        // and the end text and content stay two steps above the dates. For example, level 2 gives
        // sp_17 for those two views and sp_15 for both date views.
        if (textSizeLevel == 0) {
            holder.tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
            holder.tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            holder.tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
        } else if (textSizeLevel == 1) {
            holder.tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
            holder.tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            holder.tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
        } else if (textSizeLevel == 2) {
            holder.tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_17));
            holder.tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
            holder.tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_17));
        } else if (textSizeLevel == 3) {
            holder.tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_18));
            holder.tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));
            holder.tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_18));
        } else if (textSizeLevel == 4) {
            holder.tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_19));
            holder.tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_17));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_17));
            holder.tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_19));
        }
    }
}
