/*
 * Shows a numbered list of QuestionLawBookVO articles in a RecyclerView and reports taps on a
 * row's title. onCreateViewHolder inflates item_ai_article and wraps it in ViewHolderArticle,
 * whose fields ButterKnife fills. onBindViewHolder then reads the item at the same position from
 * messageItems and fills the title, abstract and date views. Taps go through handleClick to the
 * listener passed to the constructor.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.OnItemClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;

import java.util.List;

public class AiArticleAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Raw list read by position; every element must be a QuestionLawBookVO, or the cast in
     * onBindViewHolder fails.
     */
    public List messageItems;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public AiArticleAdapter(Context context, List messageItems, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.messageItems = messageItems;
        this.context = context;
        this.onItemClickListener = listener;
    }

    public final void handleClick(int position, View v) {
        // Only the position is passed on; the clicked view is not used.
        onItemClickListener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return messageItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        QuestionLawBookVO bookVO = (QuestionLawBookVO) messageItems.get(position);
        StringBuilder res = new StringBuilder();
        // The row number is one-based: position 0 with title "A" and site "B" gives "1、A | B".
        // With no title, the fixed placeholder text follows the number instead.
        res.append(position + 1).append("、");
        if (!TextUtils.isEmpty(bookVO.getTitle())) {
            res.append(bookVO.getTitle());
        } else {
            res.append("暂无标题");
        }
        if (!TextUtils.isEmpty(bookVO.getSiteName())) {
            res.append(" | ").append(bookVO.getSiteName());
        }
        ViewHolderArticle holderPause = (ViewHolderArticle) holder;
        holderPause.titleText.setText(res.toString());

        // The abstract/date container is hidden only when both values are empty, so a row with
        // just a date still shows it.
        if (TextUtils.isEmpty(bookVO.getAbstractText()) && TextUtils.isEmpty(bookVO.getDateTime())) {
            holderPause.otherView.setVisibility(View.GONE);
        } else {
            holderPause.otherView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bookVO.getAbstractText())) {
            holderPause.nameText.setText(bookVO.getAbstractText());
            holderPause.nameText.setVisibility(View.VISIBLE);
        } else {
            holderPause.nameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bookVO.getDateTime())) {
            holderPause.timeText.setText(bookVO.getDateTime());
        } else {
            // An empty date is set to "" rather than hidden, so a recycled holder never keeps an
            // earlier row's date.
            holderPause.timeText.setText("");
        }

        // Only the title responds to taps, and it reports the position this holder was bound with.
        holderPause.titleText.setOnClickListener(v -> handleClick(position, v));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_ai_article, parent, false);
        return new ViewHolderArticle(itemView);
    }

    public static class ViewHolderArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.otherView)
        LinearLayout otherView;
        @BindView(R.id.name_text_0615)
        TextView nameText;
        @BindView(R.id.timeText)
        TextView timeText;

        public ViewHolderArticle(@NonNull View view) {
            super(view);
            // ButterKnife.bind runs the matching ViewBinding constructor, which fills the four
            // annotated fields from view.
            ButterKnife.bind(this, view);
        }
    }
}
