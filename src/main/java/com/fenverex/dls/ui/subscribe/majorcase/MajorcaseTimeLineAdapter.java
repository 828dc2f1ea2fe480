/*
 * Renders a vertical timeline: each element of the shared items list becomes one row whose
 * markers, connecting lines, date and HTML description are shown or hidden by position. Index 0 is
 * drawn as a header row with no content. Index 1 is drawn as an entry with a middle-sized marker
 * and a separate date label, and every later index as an entry with a small marker; the last index
 * also reveals a bottom spacer. A font level set through setFontSize is applied on every bind, and
 * taps on a description go to the listener with the row index.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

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

import listener.OnItemActionListener;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailTimelineVO;

import java.util.List;

/**
 * 重大案件 - 时间轴 - 适配器
 */
public class MajorcaseTimeLineAdapter extends RecyclerView.Adapter {
    /**
     * Resolves the font dimension resources at bind time.
     */
    private final Context context;
    /**
     * Receives description taps; it must be non-null, since the click handler calls it without a
     * check.
     */
    private final OnItemActionListener itemClickListener;
    LayoutInflater inflater;
    /**
     * The list is held, not copied, so the owner's later changes show up after it calls
     * notifyDataSetChanged. Elements must be FocusDetailTimelineVO.BodyBean or the cast in
     * onBindViewHolder fails.
     */
    private List items;
    /**
     * Font level from 0 to 4; any other value leaves every text size untouched on bind.
     */
    private int fontSize = 2;

    public MajorcaseTimeLineAdapter(Context context, List items, OnItemActionListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rebinds all rows so a new level takes effect at once, not only on rows bound later.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_majorcase_time_line, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Any element that is not a BodyBean throws ClassCastException here; position 0 still
        // reads its element although the header branch uses none of its fields.
        FocusDetailTimelineVO.BodyBean bodyBean = (FocusDetailTimelineVO.BodyBean) items.get(position);
        // The branches set visibilities explicitly because holders are recycled, and a row may
        // arrive carrying another position's settings. Example: a holder first bound at index 1
        // shows tvNewsDateSpe and the middle marker; rebound at index 4, the final branch hides
        // both and shows tvNewsDate and the small marker. At index 1 the date is displayed through
        // tvNewsDateSpe, while tvNewsDate receives the text but stays GONE.
        if (position == 0) {
            ((MyViewHolder) viewHolder).viewTop.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).viewRoundSmall.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).viewRoundMiddle.setVisibility(View.GONE);

            ((MyViewHolder) viewHolder).tvNewsEndShow.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).viewTopLine.setVisibility(View.INVISIBLE);
            ((MyViewHolder) viewHolder).viewBottomLine.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).rlNewsContent.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).tvNewsDate.setVisibility(View.GONE);
        } else if (position == 1) {
            ((MyViewHolder) viewHolder).viewTop.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).viewRoundMiddle.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).viewRoundSmall.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).tvNewsEndShow.setVisibility(View.GONE);

            ((MyViewHolder) viewHolder).viewTopLine.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).llTimeLineContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDate.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).tvNewsContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDate.setText(bodyBean.getDate());
            ((MyViewHolder) viewHolder).tvNewsContent.setText(Html.fromHtml(bodyBean.getDesc()));

            ((MyViewHolder) viewHolder).viewBottomLine.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).rlNewsContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setText(bodyBean.getDate());
        } else {
            ((MyViewHolder) viewHolder).viewTop.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).viewRoundMiddle.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).viewRoundSmall.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsEndShow.setVisibility(View.GONE);

            ((MyViewHolder) viewHolder).viewTopLine.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).llTimeLineContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDate.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDate.setText(bodyBean.getDate());
            ((MyViewHolder) viewHolder).tvNewsContent.setText(Html.fromHtml(bodyBean.getDesc()));

            ((MyViewHolder) viewHolder).viewBottomLine.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).rlNewsContent.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setVisibility(View.GONE);
        }

        // Runs after the position branches, so the bottom spacer depends only on being last. With
        // 5 items, index 4 shows it and indices 0 to 3 hide it. A list holding only the header
        // makes index 0 both the header and the last row.
        if (position == items.size() - 1) {
            ((MyViewHolder) viewHolder).viewBottom.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) viewHolder).viewBottom.setVisibility(View.GONE);
        }

        ((MyViewHolder) viewHolder).tvNewsContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time with action code 0. A new listener is
                // set on each bind, so a recycled holder does not keep an older row's position.
                itemClickListener.onItemAction(position, 0);
            }
        });

        // Each level gives the end label and description one dimension and gives both date labels
        // the resource named 2sp smaller; for example, level 3 uses the 17sp and 15sp resources.
        // getDimension returns pixels, hence COMPLEX_UNIT_PX, so the value is not scaled a second
        // time.
        if (fontSize == 0) {
            ((MyViewHolder) viewHolder).tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            ((MyViewHolder) viewHolder).tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            ((MyViewHolder) viewHolder).tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
        } else if (fontSize == 1) {
            ((MyViewHolder) viewHolder).tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            ((MyViewHolder) viewHolder).tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            ((MyViewHolder) viewHolder).tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
        } else if (fontSize == 2) {
            ((MyViewHolder) viewHolder).tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            ((MyViewHolder) viewHolder).tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            ((MyViewHolder) viewHolder).tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
        } else if (fontSize == 3) {
            ((MyViewHolder) viewHolder).tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            ((MyViewHolder) viewHolder).tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            ((MyViewHolder) viewHolder).tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
        } else if (fontSize == 4) {
            ((MyViewHolder) viewHolder).tvNewsEndShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            ((MyViewHolder) viewHolder).tvNewsDateSpe.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            ((MyViewHolder) viewHolder).tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            ((MyViewHolder) viewHolder).tvNewsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
        }
    }

    @Override
    public int getItemCount() {
        // Counts any placeholder the owner put at index 0; the fragment's first page of 3 entries
        // therefore gives 4 rows.
        return items.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class and fills each @BindView
            // field, throwing if the row lacks one.
            ButterKnife.bind(this, itemView);
        }
    }
}
