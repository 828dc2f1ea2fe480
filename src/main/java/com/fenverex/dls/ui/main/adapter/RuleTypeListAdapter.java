/*
 * Displays a list of GroupBean entries in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it with the title and level badge, two dates, a colored
 * status tag, the publisher and a nested highlight list. The group's status decides which
 * highlight list the nested RuleSubListAdapter receives and how the expand or collapse control is
 * labeled. Taps on the row or on that control go to the shared ItemClickListener as the position
 * plus the tag "item" or "sub".
 */
package com.fenverex.dls.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiRuleListVO;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import listener.ItemClickListener;

import java.util.List;

/**
 * 法规列表适配器
 */
public class RuleTypeListAdapter extends RecyclerView.Adapter {

    /**
     * A raw list whose elements are cast to AiRuleListVO.BodyBean.GroupBean in onBindViewHolder,
     * so any other element type fails at bind time. It must not be null, because getItemCount
     * reads its size.
     */
    public List items;
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    public LayoutInflater inflater;
    public Context context;
    /**
     * May be null, in which case both click handlers return without doing anything.
     */
    public ItemClickListener listener;

    public RuleTypeListAdapter(Context context, List items, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces only the reference. RecyclerView keeps showing the old rows until the caller
     * reports a change through one of the adapter's notify methods.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * With a level name, draws that name as a badge after the title: white text at 0.8 size on a
     * green background. Without one, shows the plain title or an empty string. Example: title
     * "ABC" and level "L1" give "ABC  L1 " of length 8. The spans cover indices 4 to 8, so one
     * unstyled space separates the title from a badge padded by a space on each side.
     */
    public final void bindTitle(TextView titleView, String title, String levelName) {
        if (!TextUtils.isEmpty(levelName)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));//字色
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#6DB640"));//背景色
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);//字号
            if (!TextUtils.isEmpty(title)) {
                String text = title + "  " + levelName + " ";
                spannableStringBuilder.append(text);
                spannableStringBuilder.setSpan(colorSpan, title.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(backgroundColorSpan, title.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(sizeSpan, title.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                // Without a title, the badge covers exactly the level name and gets no padding
                // spaces.
                spannableStringBuilder.append(levelName);
                spannableStringBuilder.setSpan(colorSpan, 0, levelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(backgroundColorSpan, 0, levelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(sizeSpan, 0, levelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            titleView.setText(spannableStringBuilder);
        } else {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                // Clears any text left over from a recycled row.
                titleView.setText("");
            }
        }
    }

    /**
     * Every view is set in both branches of each check, because holders are reused for other
     * positions and would otherwise keep the previous entry's text, colors or visibility. The
     * holder is cast to ViewHolderText because onCreateViewHolder creates no other type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AiRuleListVO.BodyBean.GroupBean groupBean = (AiRuleListVO.BodyBean.GroupBean) items.get(position);
        // The no-more footer shows only on an entry whose isEnd flag is true.
        if (groupBean.isEnd()) {
            ((ViewHolderText) holder).noMoreView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderText) holder).noMoreView.setVisibility(View.GONE);
        }
        // bindTitle checks both strings with TextUtils.isEmpty, so null or empty getter results
        // are handled there.
        bindTitle(((ViewHolderText) holder).titleView, groupBean.getTitle(), groupBean.getLevelName());
        // A date is shown with a suffix appended to the raw string, 发布 here and 实施 below. A null
        // or empty date leaves the view blank.
        if (!TextUtils.isEmpty(groupBean.getPublishDate())) {
            String time = groupBean.getPublishDate() + "发布";
            ((ViewHolderText) holder).startTimeView.setText(time);
        } else {
            ((ViewHolderText) holder).startTimeView.setText("");
        }

        if (!TextUtils.isEmpty(groupBean.getActiveDate())) {
            String endTime = groupBean.getActiveDate() + "实施";
            ((ViewHolderText) holder).endTimeView.setText(endTime);
        } else {
            ((ViewHolderText) holder).endTimeView.setText("");
        }


        // The tag is visible only when a timeliness name exists. Each of the five known labels
        // selects its own text color and background, and any other label falls back to the
        // law_status_other pair. The label itself becomes the tag text.
        if (!TextUtils.isEmpty(groupBean.getTimelinessName())) {
            if (TextUtils.equals("有效", groupBean.getTimelinessName())) {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.law_status_valid_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_valid_bg);
            } else if (TextUtils.equals("失效", groupBean.getTimelinessName())) {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.law_status_invalid_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_invalid_bg);
            } else if (TextUtils.equals("已修正", groupBean.getTimelinessName())) {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_amended_bg);
            } else if (TextUtils.equals("未生效", groupBean.getTimelinessName())) {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.law_status_pending_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_pending_bg);
            } else if (TextUtils.equals("部分生效", groupBean.getTimelinessName())) {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.law_status_partial_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_partial_bg);
            } else {
                ((ViewHolderText) holder).workView.setTextColor(context.getResources().getColor(R.color.law_status_other_text));
                ((ViewHolderText) holder).workView.setBackgroundResource(R.drawable.law_status_other_bg);
            }
            ((ViewHolderText) holder).workView.setText(groupBean.getTimelinessName());
            ((ViewHolderText) holder).workView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderText) holder).workView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(groupBean.getPublisherName())) {
            ((ViewHolderText) holder).nameView.setText(groupBean.getPublisherName());
        } else {
            ((ViewHolderText) holder).nameView.setText("");
        }

        //列表高亮
        if (groupBean.getHighlights() != null && groupBean.getHighlights().size() > 0) {
            // A fresh LinearLayoutManager is attached on every bind, replacing whatever the
            // recycled holder carried. The nested section and control are shown and the separator
            // line hidden. With no highlights the section is hidden and the line shown instead.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ((ViewHolderText) holder).subListView.setLayoutManager(layoutManager);
            // Status 2 pairs the 收起 label and its image with the full getHighlights list. Any
            // other status uses 展开 with the getHideHighlights list. The status is also passed on
            // to RuleSubListAdapter.
            if (groupBean.getStatus() == 2) {
                ((ViewHolderText) holder).moreTextView.setText("收起");
                ((ViewHolderText) holder).moreImgView.setImageResource(2131689888);
                RuleSubListAdapter subListAdapter = new RuleSubListAdapter(context, ((AiRuleListVO.BodyBean.GroupBean) items.get(position)).getHighlights(), groupBean.getStatus(), (subPosition, flag) -> {
                    onHighlightClick(subPosition, flag);
                });
                ((ViewHolderText) holder).subListView.setAdapter(subListAdapter);
            } else {
                ((ViewHolderText) holder).moreTextView.setText("展开");
                ((ViewHolderText) holder).moreImgView.setImageResource(2131689889);

                RuleSubListAdapter subListAdapter = new RuleSubListAdapter(context, ((AiRuleListVO.BodyBean.GroupBean) items.get(position)).getHideHighlights(), groupBean.getStatus(), (subPosition, flag) -> {
                    onHideHighlightClick(subPosition, flag);
                });
                ((ViewHolderText) holder).subListView.setAdapter(subListAdapter);
            }


            ((ViewHolderText) holder).subMoreView.setVisibility(View.VISIBLE);
            ((ViewHolderText) holder).subLayoutView.setVisibility(View.VISIBLE);
            ((ViewHolderText) holder).subLineView.setVisibility(View.GONE);
        } else {
            ((ViewHolderText) holder).subLayoutView.setVisibility(View.GONE);
            ((ViewHolderText) holder).subLineView.setVisibility(View.VISIBLE);
        }

        ((ViewHolderText) holder).subMoreView.setOnClickListener(v -> {
            // The position passed is the one captured when this row was bound, sent to the
            // listener with the tag "sub".
            onSubMoreClick(position, v);
        });
        ((ViewHolderText) holder).itemView.setOnClickListener(v -> {
            // Row taps carry the same bound position, tagged "item".
            onItemClick(position, v);
        });
    }

    private static void onHighlightClick(int position, String flag) {
    }

    /**
     * Forwards a row tap as (position, "item"); the View argument is not used.
     */
    public final void onItemClick(int position, View view) {
        if (listener == null) {
            return;
        }
        listener.onClick(position, "item");
    }


    /**
     * Works like onItemClick but sends the tag "sub", which is how the listener tells control taps
     * from row taps.
     */
    public final void onSubMoreClick(int position, View view) {
        if (listener == null) {
            return;
        }
        listener.onClick(position, "sub");
    }

    public static void onHideHighlightClick(int position, String flag) {
    }


    /**
     * Holds the views of one row. ButterKnife.bind in the constructor fills the annotated fields.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_self)
        LinearLayout itemView;
        @BindView(R.id.item_title)
        TextView titleView;
        @BindView(R.id.item_start_time)
        TextView startTimeView;
        @BindView(R.id.item_end_time)
        TextView endTimeView;
        @BindView(R.id.item_work)
        TextView workView;
        @BindView(R.id.item_name)
        TextView nameView;

        @BindView(R.id.item_sub_layout)
        LinearLayout subLayoutView;
        @BindView(R.id.item_sub_list)
        NoSRecycleView subListView;

        @BindView(R.id.item_sub_all)
        LinearLayout subMoreView;
        @BindView(R.id.item_all_img)
        ImageView moreImgView;
        @BindView(R.id.item_all_text)
        TextView moreTextView;
        @BindView(R.id.item_sub_line)
        View subLineView;
        @BindView(R.id.item_no_more)
        RelativeLayout noMoreView;

        public ViewHolderText(View itemView) {
            super(itemView);
            // Runs in the constructor so every field is set before onBindViewHolder first reads
            // it.
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout. With attachToRoot false,
        // parent only supplies layout parameters, since RecyclerView adds the view itself.
        View v = inflater.inflate(R.layout.item_rule_type, parent, false);
        return new ViewHolderText(v);
    }


}
