/*
 * Lists related cases as underlined titles in a RecyclerView and reports row taps by index.
 * onCreateViewHolder inflates the item layout into a RelatedCasesViewHolder. onBindViewHolder sets
 * the title, applies the shared text size in sp, adds the underline flag to the existing paint
 * flags, and installs a click listener on the row. A click travels through onItemClick to the
 * OnItemClickListener given at construction, carrying only the position.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemClickListener;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;

import java.util.List;

public class QuestionMainRelateCaseAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public List items;
    /**
     * Text size in sp applied to every title on each bind. For example, 16f shows as 16sp, scaled
     * by the user's font setting.
     */
    public float textSize;
    /**
     * Receives every row click. It must be non-null by the time a row is tapped, because
     * onItemClick calls it directly.
     */
    public OnItemClickListener listener;


    public QuestionMainRelateCaseAdapter(Context context, List items, float textSize, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.textSize = textSize;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each element of items must be a QuestionModelCaseListVO.RelatedCasesBean, and each holder
     * must be a RelatedCasesViewHolder, or the casts throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuestionModelCaseListVO.RelatedCasesBean relatedCasesBean = (QuestionModelCaseListVO.RelatedCasesBean) items.get(position);

        RelatedCasesViewHolder relatedCasesViewHolder = (RelatedCasesViewHolder) holder;
        relatedCasesViewHolder.tvCaseText.setText(relatedCasesBean.getTitle());
        // COMPLEX_UNIT_SP makes textSize scale with the system font setting. The underline that
        // follows is combined with OR, so binding the same holder again leaves the flags
        // unchanged.
        relatedCasesViewHolder.tvCaseText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        //下划线
        relatedCasesViewHolder.tvCaseText.setPaintFlags(relatedCasesViewHolder.tvCaseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The lambda captures position as it was at this bind. The index reported is therefore the
        // bind-time one, and the list must be rebound after items are inserted or removed for
        // clicks to match.
        relatedCasesViewHolder.llCaseItem.setOnClickListener(view -> QuestionMainRelateCaseAdapter.this.onItemClick(position, view));



    }

    /**
     * The clicked view is dropped. Only the position reaches the listener.
     */
    private void onItemClick(int position, View v) {
        listener.onItemClick(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false so the RecyclerView supplies layout
        // params and attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_relate_case_item_layout, parent, false);
        return new RelatedCasesViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills them during construction.
     */
    public static class RelatedCasesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_case_item)
        LinearLayout llCaseItem;
        @BindView(R.id.tv_case_text)
        TextView tvCaseText;


        public RelatedCasesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
