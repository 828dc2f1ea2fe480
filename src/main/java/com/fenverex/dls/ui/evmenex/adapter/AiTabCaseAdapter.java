/*
 * Shows a list of QuestionLawCaseVO entries as RecyclerView rows and reports taps to an
 * ItemClickListener. onCreateViewHolder inflates the row layout and wraps it in a ViewHolderCase,
 * whose constructor fills the view fields. onBindViewHolder then writes title, cause, court, case
 * number, date and viewpoint into those views. It hides each divider that has no non-empty field
 * before it, and places the viewpoint in one of two text views according to the item's open flag.
 * Taps on the toggle view and on the row call the listener with the position and a tag, "line" or
 * "item".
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
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;

import listener.ItemClickListener;

import java.util.List;

/**
 * The adapter is raw, so every holder is cast to ViewHolderCase and every item to
 * QuestionLawCaseVO. A list holding any other type fails with ClassCastException at bind time.
 */
public class AiTabCaseAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It must not be null, or getItemCount
     * throws.
     */
    public List items;
    public Context context;
    public ItemClickListener listener;

    public AiTabCaseAdapter(Context context, List items, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the reference is swapped and nothing is notified here, so the caller must trigger a
     * refresh before the RecyclerView shows the new list.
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
        // Each field below is set in both branches (text or empty string, VISIBLE or GONE) because
        // holders are recycled. Without that, a row would keep values left over from an earlier
        // item.
        QuestionLawCaseVO infoResult = (QuestionLawCaseVO) items.get(position);
        if (!TextUtils.isEmpty(infoResult.getTitle())) {
            ((ViewHolderCase) viewHolder).titleText.setText(infoResult.getTitle());
        } else {
            ((ViewHolderCase) viewHolder).titleText.setText("");
        }
        if (!TextUtils.isEmpty(infoResult.getCauseName())) {
            ((ViewHolderCase) viewHolder).typeText.setText(infoResult.getCauseName());
        } else {
            ((ViewHolderCase) viewHolder).typeText.setText("");
        }
        // lineView separates cause and court, so it is visible only when both are non-empty.
        if (!TextUtils.isEmpty(infoResult.getCourtName())) {
            ((ViewHolderCase) viewHolder).companyText.setText(infoResult.getCourtName());
            if (!TextUtils.isEmpty(infoResult.getCauseName())) {
                ((ViewHolderCase) viewHolder).lineView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderCase) viewHolder).lineView.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolderCase) viewHolder).companyText.setText("");
            ((ViewHolderCase) viewHolder).lineView.setVisibility(View.GONE);
        }
        // lineView1 comes before the case number. It shows when the number is present and at least
        // one of cause or court is. Example: cause empty, court and number filled gives lineView
        // GONE and lineView1 VISIBLE.
        if (!TextUtils.isEmpty(infoResult.getCaseNo())) {
            ((ViewHolderCase) viewHolder).numberText.setText(infoResult.getCaseNo());
            if (TextUtils.isEmpty(infoResult.getCauseName()) && TextUtils.isEmpty(infoResult.getCourtName())) {
                ((ViewHolderCase) viewHolder).lineView1.setVisibility(View.GONE);
            } else {
                ((ViewHolderCase) viewHolder).lineView1.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewHolderCase) viewHolder).numberText.setText("");
            ((ViewHolderCase) viewHolder).lineView1.setVisibility(View.GONE);
        }
        // lineView2 comes before the date. It shows when the date is present and any of cause,
        // court or case number is present. A row with only a date shows no divider.
        if (!TextUtils.isEmpty(infoResult.getJudgeDate())) {
            ((ViewHolderCase) viewHolder).timeText.setText(infoResult.getJudgeDate());
            if (TextUtils.isEmpty(infoResult.getCauseName()) && TextUtils.isEmpty(infoResult.getCourtName()) && TextUtils.isEmpty(infoResult.getCaseNo())) {
                ((ViewHolderCase) viewHolder).lineView2.setVisibility(View.GONE);
            } else {
                ((ViewHolderCase) viewHolder).lineView2.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewHolderCase) viewHolder).timeText.setText("");
            ((ViewHolderCase) viewHolder).lineView2.setVisibility(View.GONE);
        }
        // The open flag decides which content view holds the viewpoint. When open, contentMoreText
        // is shown and contentText is GONE; when closed, the reverse. typeView's label switches
        // between the two strings to match.
        if (infoResult.isOpen()) {
            ((ViewHolderCase) viewHolder).typeView.setText("收起");
            ((ViewHolderCase) viewHolder).contentText.setVisibility(View.GONE);
            ((ViewHolderCase) viewHolder).contentMoreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoResult.getViewPoint())) {
                ((ViewHolderCase) viewHolder).contentMoreText.setText(infoResult.getViewPoint());
            } else {
                ((ViewHolderCase) viewHolder).contentMoreText.setText("");
            }
        } else {
            ((ViewHolderCase) viewHolder).typeView.setText("展开");
            ((ViewHolderCase) viewHolder).contentMoreText.setVisibility(View.GONE);
            ((ViewHolderCase) viewHolder).contentText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoResult.getViewPoint())) {
                ((ViewHolderCase) viewHolder).contentText.setText(infoResult.getViewPoint());
            } else {
                ((ViewHolderCase) viewHolder).contentText.setText("");
            }
        }
        ((ViewHolderCase) viewHolder).typeView.setOnClickListener(v -> {
            onLineClick(position, v);
        });
        ((ViewHolderCase) viewHolder).itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.ai_tab_case_adapter_01ae, parent, false);
        return new ViewHolderCase(root);
    }

    private void onLineClick(int position, View v) {
        // The "line" tag tells the listener the toggle view was tapped. listener must be non-null
        // here, or this throws NullPointerException.
        listener.onClick(position, "line");
    }

    private void onItemClick(int position, View v) {
        listener.onClick(position, "item");
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before
     * onBindViewHolder runs. The itemView field here hides ViewHolder's own itemView, and the
     * adapter's row click listener attaches to this bound LinearLayout.
     */
    public static class ViewHolderCase extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_0645)
        LinearLayout itemView;
        @BindView(R.id.title_text_064f)
        TextView titleText;
        @BindView(R.id.type_text_0650)
        TextView typeText;
        @BindView(R.id.line_view_0649)
        View lineView;
        @BindView(R.id.company_text_0646)
        TextView companyText;
        @BindView(R.id.line_view1_064a)
        View lineView1;
        @BindView(R.id.number_text_064c)
        TextView numberText;
        @BindView(R.id.line_view2_064b)
        View lineView2;
        @BindView(R.id.time_text_064e)
        TextView timeText;
        @BindView(R.id.content_text_0647)
        TextView contentText;
        @BindView(R.id.content_more_text_0648)
        TextView contentMoreText;
        @BindView(R.id.type_view_064d)
        TextView typeView;

        public ViewHolderCase(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
