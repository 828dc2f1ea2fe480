/*
 * Shows QuestionLawRuleVO entries as RecyclerView rows and reports taps to an ItemClickListener.
 * Each row is inflated into a ViewHolderLaw, and onBindViewHolder fills title, timeliness status,
 * publisher, publish date and article content. The status label is coloured by matching its text
 * against fixed labels. The publisher name is shortened past 8 characters. The article text goes
 * into one of two views according to the item's open flag. Taps on the toggle view and on the row
 * report the position with the tag "line" or "item".
 */
package com.fenverex.dls.ui.evmenex.adapter;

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
import com.fenverex.dls.dto.vo.QuestionLawRuleVO;

import listener.ItemClickListener;

import java.util.List;

/**
 * The adapter is raw, so holders are cast to ViewHolderLaw and items to QuestionLawRuleVO. An item
 * of any other type throws ClassCastException at bind.
 */
public class AiTabLawAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List items;
    public Context context;
    public ItemClickListener listener;

    public AiTabLawAdapter(Context context, List items, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must request
     * the refresh itself.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each field writes both an empty and a filled state, because recycled holders would
        // otherwise show a previous row's values.
        QuestionLawRuleVO infoResult = (QuestionLawRuleVO) items.get(position);
        if (!TextUtils.isEmpty(infoResult.getTitle())) {
            ((ViewHolderLaw) viewHolder).nameText.setText(infoResult.getTitle());
        } else {
            ((ViewHolderLaw) viewHolder).nameText.setText("");
        }
        // The text colour and background are chosen by an exact match of the timeliness name
        // against five labels, and any other non-empty name gets the other colour pair. An empty
        // name hides statusText entirely instead of blanking it.
        if (!TextUtils.isEmpty(infoResult.getTimelinessName())) {
            ((ViewHolderLaw) viewHolder).statusText.setText(infoResult.getTimelinessName());
            if (TextUtils.equals("有效", infoResult.getTimelinessName())) {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.law_status_valid_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_valid_bg);
            } else if (TextUtils.equals("失效", infoResult.getTimelinessName())) {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.law_status_invalid_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_invalid_bg);
            } else if (TextUtils.equals("已修正", infoResult.getTimelinessName())) {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_amended_bg);
            } else if (TextUtils.equals("未生效", infoResult.getTimelinessName())) {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.law_status_pending_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_pending_bg);
            } else if (TextUtils.equals("部分生效", infoResult.getTimelinessName())) {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.law_status_partial_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_partial_bg);
            } else {
                ((ViewHolderLaw) viewHolder).statusText.setTextColor(context.getResources().getColor(R.color.law_status_other_text));
                ((ViewHolderLaw) viewHolder).statusText.setBackgroundResource(R.drawable.law_status_other_bg);
            }
            ((ViewHolderLaw) viewHolder).statusText.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderLaw) viewHolder).statusText.setVisibility(View.GONE);
        }
        // Names longer than 8 characters are cut to their first 8 chars plus "...". A 10-char name
        // becomes 11 chars, and a name of exactly 8 is shown whole. Lengths count UTF-16 units, as
        // String.substring does.
        if (!TextUtils.isEmpty(infoResult.getPublisherName())) {
            String text = infoResult.getPublisherName();
            if (infoResult.getPublisherName().length() > 8) {
                text = infoResult.getPublisherName().substring(0, 8) + "...";
            }
            ((ViewHolderLaw) viewHolder).publicText.setText(text);
        } else {
            ((ViewHolderLaw) viewHolder).publicText.setText("");
        }
        if (!TextUtils.isEmpty(infoResult.getPublishDate())) {
            ((ViewHolderLaw) viewHolder).timeText.setText(infoResult.getPublishDate());
        } else {
            ((ViewHolderLaw) viewHolder).timeText.setText("");
        }
        // When open, the article text goes to contentMoreText and contentText is GONE; when
        // closed, the reverse. typeView's label switches to match.
        if (infoResult.isOpen()) {
            ((ViewHolderLaw) viewHolder).typeView.setText("收起");
            ((ViewHolderLaw) viewHolder).contentText.setVisibility(View.GONE);
            ((ViewHolderLaw) viewHolder).contentMoreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoResult.getArticleContent())) {
                ((ViewHolderLaw) viewHolder).contentMoreText.setText(infoResult.getArticleContent());
            } else {
                ((ViewHolderLaw) viewHolder).contentMoreText.setText("");
            }
        } else {
            ((ViewHolderLaw) viewHolder).typeView.setText("展开");
            ((ViewHolderLaw) viewHolder).contentMoreText.setVisibility(View.GONE);
            ((ViewHolderLaw) viewHolder).contentText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoResult.getArticleContent())) {
                ((ViewHolderLaw) viewHolder).contentText.setText(infoResult.getArticleContent());
            } else {
                ((ViewHolderLaw) viewHolder).contentText.setText("");
            }
        }
        ((ViewHolderLaw) viewHolder).typeView.setOnClickListener(v -> {
            onLineClick(position, v);
        });
        ((ViewHolderLaw) viewHolder).itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.ai_tab_law_adapter_01af, parent, false);
        return new ViewHolderLaw(root);
    }

    /**
     * The tag "line" marks a toggle tap. listener must be non-null or this throws
     * NullPointerException.
     */
    private void onLineClick(int position, View v) {
        listener.onClick(position, "line");
    }

    private void onItemClick(int position, View v) {
        listener.onClick(position, "item");
    }

    /**
     * The constructor's ButterKnife.bind fills the annotated fields before any bind. Its itemView
     * field hides ViewHolder's own itemView, and the row click listener is set on this
     * LinearLayout.
     */
    public static class ViewHolderLaw extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_0651)
        LinearLayout itemView;
        @BindView(R.id.name_text_0654)
        TextView nameText;
        @BindView(R.id.status_text_0656)
        TextView statusText;
        @BindView(R.id.public_text_0655)
        TextView publicText;
        @BindView(R.id.time_text_0657)
        TextView timeText;
        @BindView(R.id.content_text_0652)
        TextView contentText;
        @BindView(R.id.content_more_text_0653)
        TextView contentMoreText;
        @BindView(R.id.type_view_0658)
        TextView typeView;

        public ViewHolderLaw(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
