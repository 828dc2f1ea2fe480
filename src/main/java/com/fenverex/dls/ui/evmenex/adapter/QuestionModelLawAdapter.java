/*
 * Shows a list of session entries as rows that each switch between three panels: a plain row with
 * name, edit and delete icons, an inline rename editor, and a delete confirmation.
 * onBindViewHolder picks the panel from each item's type. Every click is reported to the
 * MenuActionListener as a position, an action code and a name, and changes to the list are left to
 * the listener's owner. The selectedPosition field is shared by all rows and records that an edit
 * or delete icon was tapped, which changes what the next tap on a plain row reports.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import callback.MenuActionListener;

import app.util2.ToastUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;

import java.util.List;

public class QuestionModelLawAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * -1 means no edit or delete is pending; otherwise it holds the position whose edit or delete
     * icon was last tapped. In this class it is set only by those icon clicks and reset only by a
     * plain-row tap.
     */
    public int selectedPosition = -1;
    /**
     * Raw list whose elements onBindViewHolder casts to QuestionModelMenuVO.BodyBean, so any other
     * element type fails with ClassCastException at bind time.
     */
    public List items;
    public MenuActionListener listener;
    /**
     * Compared with each plain row's session ID to choose the highlighted styling.
     */
    public String currentSessionId;

    public QuestionModelLawAdapter(Context context, String currentSessionId, List items, MenuActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.currentSessionId = currentSessionId;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from items, so the list must be non-null whenever the
        // RecyclerView asks for it.
        return items.size();
    }

    /**
     * Only stores the new values; rows show them when they are next bound.
     */
    public void updateData(String currentSessionId, List items) {
        this.currentSessionId = currentSessionId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 1 shows the rename editor, type 2 the delete confirmation, and any other value the
        // plain row. Each branch sets the visibility of all three panels because a recycled holder
        // keeps whatever its previous item left.
        final QuestionModelMenuVO.BodyBean item = (QuestionModelMenuVO.BodyBean) items.get(position);
        if (item.getType() == 1) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.origin.setVisibility(View.GONE);
            menuViewHolder.delete.setVisibility(View.GONE);
            menuViewHolder.edit.setVisibility(View.VISIBLE);
            menuViewHolder.edit.setBackgroundResource(R.color.activity_background);

            menuViewHolder.editContent.setText(item.getSessionName());
            // Puts the caret after the last character so typing appends. For example, a name of
            // length 5 puts the caret at index 5.
            menuViewHolder.editContent.setSelection(item.getSessionName().length());
            menuViewHolder.editContent.requestFocus();
            menuViewHolder.editContent.setFocusable(true);
            menuViewHolder.editContent.setFocusableInTouchMode(true);

            // Cancel reports code 0 with the unchanged name.
            menuViewHolder.cancle.setOnClickListener((v) -> {
                listener.onAction(position, 0, item.getSessionName());
            });

            menuViewHolder.sure.setOnClickListener((v) -> {
                // The trimmed text is what gets sent, so a name made only of spaces trims to empty
                // and counts as no input.
                String editContent = menuViewHolder.editContent.getText().toString().trim();
                if (!TextUtils.isEmpty(editContent)) {
                    listener.onAction(position, 3, editContent);
                } else {
                    // On empty input the row behaves like cancel, reporting code 0 with the
                    // original name, after a toast prompting for a name.
                    ToastUtil.INSTANCE.show(context, "请输入对话名称");
                    listener.onAction(position, 0, item.getSessionName());
                }
            });
        } else if (item.getType() == 2) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.origin.setVisibility(View.GONE);
            menuViewHolder.edit.setVisibility(View.GONE);
            menuViewHolder.delete.setVisibility(View.VISIBLE);
            menuViewHolder.delete.setBackgroundResource(R.color.activity_background);

            menuViewHolder.deleteContent.setText(item.getSessionName());

            menuViewHolder.deleteCancle.setOnClickListener((v) -> {
                listener.onAction(position, 0, item.getSessionName());
            });

            menuViewHolder.deleteSure.setOnClickListener((v) -> {
                // Confirming deletion reports code 4; cancelling reports 0, as in the rename
                // editor.
                listener.onAction(position, 4, item.getSessionName());
            });

        } else {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.edit.setVisibility(View.GONE);
            menuViewHolder.delete.setVisibility(View.GONE);
            menuViewHolder.origin.setVisibility(View.VISIBLE);

            menuViewHolder.originContent.setText(item.getSessionName());
            // The current session gets its own text colour and fill; every other row gets the
            // alternate pair. A null currentSessionId matches no row under the equals contract.
            if (item.getSessionId().equals(currentSessionId)) {
                menuViewHolder.originContent.setTextColor(context.getResources().getColor(R.color.tv_color_7B93F7));
                menuViewHolder.origin.setBackgroundResource(R.color.activity_background);
            } else {
                menuViewHolder.originContent.setTextColor(context.getResources().getColor(R.color.tv_color_54688C));
                menuViewHolder.origin.setBackgroundResource(R.color.rectangle_BEDBFF);
            }

            // With no edit or delete pending, a tap reports -1. If one is pending, the tap clears
            // selectedPosition and reports 0 instead. Example: tap edit on row 3, then tap row 5.
            // selectedPosition goes from 3 to -1, and row 5 reports code 0.
            menuViewHolder.origin.setOnClickListener((v) -> {
                if (selectedPosition == -1) {
                    listener.onAction(position, -1, item.getSessionName());
                } else {
                    selectedPosition = -1;
                    listener.onAction(position, 0, item.getSessionName());
                }
            });

            // The edit and delete icons record this row in selectedPosition before reporting codes
            // 1 and 2.
            menuViewHolder.originEdit.setOnClickListener((v) -> {
                selectedPosition = position;
                listener.onAction(position, 1, item.getSessionName());
            });

            menuViewHolder.originDelete.setOnClickListener((v) -> {
                selectedPosition = position;
                listener.onAction(position, 2, item.getSessionName());
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_model_menu_law, parent, false);
        return new QuestionModelLawAdapter.MenuViewHolder(v);
    }

    /**
     * The fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question_model_menu_law_originContent)
        TextView originContent;

        @BindView(R.id.item_question_model_menu_law_originEdit)
        ImageView originEdit;

        @BindView(R.id.item_question_model_menu_law_originDelete)
        ImageView originDelete;

        @BindView(R.id.origin)
        LinearLayout origin;

        @BindView(R.id.item_question_model_menu_law_editContent)
        EditText editContent;

        @BindView(R.id.item_question_model_menu_law_cancle)
        ImageView cancle;

        @BindView(R.id.item_question_model_menu_law_sure)
        ImageView sure;

        @BindView(R.id.edit)
        LinearLayout edit;

        @BindView(R.id.item_question_model_menu_law_deleteContent)
        TextView deleteContent;

        @BindView(R.id.item_question_model_menu_law_deleteCancle)
        TextView deleteCancle;

        @BindView(R.id.item_question_model_menu_law_deleteSure)
        LinearLayout deleteSure;

        @BindView(R.id.delete)
        LinearLayout delete;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
