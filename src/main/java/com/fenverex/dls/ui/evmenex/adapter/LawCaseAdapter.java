/*
 * Shows court cases (QuestionLawCaseVO) as rows with a title and a detail line built from cause,
 * court, case number and judgment date. It uses the same row layout as LawArticleAdapter, but
 * empty parts only set empty text and never hide a view, so every row keeps both lines. Tapping
 * the title gives the ItemClickListener the position and the case id.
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
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;

import listener.ItemClickListener;

import java.util.List;

public class LawCaseAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Elements must be QuestionLawCaseVO, because onBindViewHolder casts each one.
     */
    public List items;
    public Context context;
    public ItemClickListener listener;

    public LawCaseAdapter(Context context, List items, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_law_article_case, parent, false);
        return new ViewHolderCase(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionLawCaseVO itemData = (QuestionLawCaseVO) items.get(position);

        // An empty title still sets text, so a recycled row drops the prior case's title.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            ((ViewHolderCase) holder).contentView.setText(itemData.getTitle());
        } else {
            ((ViewHolderCase) holder).contentView.setText("");
        }

        // Parts are joined by " | ", with the separator written before each later part. Without a
        // cause name the line starts with the next part: court "A" and case number "B" alone give "A | B".
        StringBuilder dataString = new StringBuilder();
        if (!TextUtils.isEmpty(itemData.getCauseName())) {
            dataString.append(itemData.getCauseName());
        }
        if (!TextUtils.isEmpty(itemData.getCourtName())) {
            // The length check keeps a separator off the front, so all four parts read "cause |
            // court | number | date" with three separators.
            if (dataString.length() > 0) dataString.append(" | ");
            dataString.append(itemData.getCourtName());
        }
        if (!TextUtils.isEmpty(itemData.getCaseNo())) {
            if (dataString.length() > 0) dataString.append(" | ");
            dataString.append(itemData.getCaseNo());
        }
        if (!TextUtils.isEmpty(itemData.getJudgeDate())) {
            if (dataString.length() > 0) dataString.append(" | ");
            dataString.append(itemData.getJudgeDate());
        }
        String text = dataString.toString();

        // Empty text is set instead of hiding the view, so a recycled holder loses the old details
        // but still shows an empty line.
        if (!TextUtils.isEmpty(text)) {
            ((ViewHolderCase) holder).otherView.setText(text);
        } else {
            ((ViewHolderCase) holder).otherView.setText("");
        }

        ((ViewHolderCase) holder).contentView.setOnClickListener(view -> onItemClick(position, itemData, view));
    }

    public static class ViewHolderCase extends RecyclerView.ViewHolder {
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.other_view)
        TextView otherView;

        public ViewHolderCase(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The case id goes where LawArticleAdapter passes a URL. listener is called without a null
     * check, so it must be set.
     */
    public final void onItemClick(int position, QuestionLawCaseVO itemData, View view) {
        listener.onItemClick(position, itemData.getCaseId());
    }
}
