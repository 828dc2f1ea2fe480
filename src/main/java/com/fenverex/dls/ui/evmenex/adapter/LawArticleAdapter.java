/*
 * Shows law articles (QuestionLawBookVO) as numbered rows, each with a title line and a line of
 * site name and date. A line with no text is hidden with GONE, so the row shrinks instead of
 * showing a blank line. Tapping the title hands the row's position and the article's URL to the
 * ItemClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;

import listener.ItemClickListener;

import java.util.List;

public class LawArticleAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;
    public ItemClickListener listener;

    public LawArticleAdapter(Context context, List items, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_law_article_case, parent, false);
        return new ViewHolderArticle(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionLawBookVO itemData = (QuestionLawBookVO) items.get(position);

        if (!TextUtils.isEmpty(itemData.getTitle())) {
            // Numbering is one-based from the adapter position, so the third row with title "T"
            // shows "[3] T".
            String title = "[" + (position + 1) + "] " + itemData.getTitle();
            ((ViewHolderArticle) holder).contentView.setText(title);
            ((ViewHolderArticle) holder).contentView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderArticle) holder).contentView.setVisibility(View.GONE);
        }

        // Two spaces follow the site name only when it is present. Site "S" with date "D" gives "S
        // D", a date alone gives "D", and a site alone gives "S  " with trailing spaces.
        StringBuilder dataString = new StringBuilder();
        if (!TextUtils.isEmpty(itemData.getSiteName())) {
            dataString.append(itemData.getSiteName());
            dataString.append("  ");
        }
        if (!TextUtils.isEmpty(itemData.getDateTime())) {
            dataString.append(itemData.getDateTime());
        }
        String text = dataString.toString();

        // Visibility is set in both branches, because a recycled holder may have been hidden for
        // an earlier item.
        if (!TextUtils.isEmpty(text)) {
            ((ViewHolderArticle) holder).otherView.setText(text);
            ((ViewHolderArticle) holder).otherView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderArticle) holder).otherView.setVisibility(View.GONE);
        }

        ((ViewHolderArticle) holder).contentView.setOnClickListener(view -> onItemClick(position, itemData, view));
    }

    public static class ViewHolderArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.other_view)
        TextView otherView;

        public ViewHolderArticle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the title view is clickable. listener is called without a null check, so it must be
     * set.
     */
    public final void onItemClick(int position, QuestionLawBookVO itemData, View view) {
        listener.onItemClick(position, itemData.getUrl());
    }
}
