/*
 * Renders the session list for the question-model menu with the same three-panel rows as the law
 * adapter, plus divider lines and a usage limit. onBindViewHolder hides the top divider on the
 * first row, then picks the plain, rename or delete panel from the item's type. Each click goes to
 * the MenuActionListener as a position, an action code and a name. trialCount, set in the
 * constructor and by updateData, gates the edit and delete icons. selectedPosition is shared by
 * all rows and marks that an edit or delete has begun.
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

public class QuestionModelMenuAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * -1 when nothing is pending; otherwise the position whose edit or delete icon was last
     * accepted. A plain-row tap resets it.
     */
    public int selectedPosition = -1;
    /**
     * Only -1 or a value above zero lets edit and delete proceed. Zero, and any negative value
     * other than -1, blocks them.
     */
    public int trialCount;
    public String currentSessionId;
    /**
     * Elements are cast to QuestionModelMenuVO.BodyBean during binding.
     */
    public List items;
    public MenuActionListener listener;

    public QuestionModelMenuAdapter(Context context, int trialCount, String currentSessionId, List items, MenuActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.trialCount = trialCount;
        this.currentSessionId = currentSessionId;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so items must not be null when the RecyclerView queries the count.
        return items.size();
    }

    /**
     * Replaces the limit, the current session and the list; visible rows pick them up on their
     * next bind.
     */
    public void updateData(int trialCount, String currentSessionId, List items) {
        this.trialCount = trialCount;
        this.currentSessionId = currentSessionId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the first row hides its top divider. For positions 0, 1 and 2, the line shows on 1
        // and 2. Both branches set it because recycled holders keep their old visibility.
        if (position == 0) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.topLine.setVisibility(View.GONE);
        } else {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.topLine.setVisibility(View.VISIBLE);
        }

        // Type 1 selects the rename editor, type 2 the delete confirmation, and anything else the
        // plain row. Every branch sets all three panels' visibility to undo state left by a
        // recycled holder.
        final QuestionModelMenuVO.BodyBean item = (QuestionModelMenuVO.BodyBean) items.get(position);
        if (item.getType() == 1) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.origin.setVisibility(View.GONE);
            menuViewHolder.delete.setVisibility(View.GONE);
            menuViewHolder.edit.setVisibility(View.VISIBLE);
            menuViewHolder.edit.setBackgroundResource(R.color.activity_background);

            menuViewHolder.editContent.setText(item.getSessionName());
            // Moves the caret to the end of the name. A 4-character name puts it at index 4.
            menuViewHolder.editContent.setSelection(item.getSessionName().length());
            menuViewHolder.editContent.requestFocus();
            menuViewHolder.editContent.setFocusable(true);
            menuViewHolder.editContent.setFocusableInTouchMode(true);

            menuViewHolder.cancle.setOnClickListener((v) -> {
                listener.onAction(position, 0, item.getSessionName());
            });

            menuViewHolder.sure.setOnClickListener((v) -> {
                // Trimming means input made only of spaces is treated as empty.
                String editContent = menuViewHolder.editContent.getText().toString().trim();
                if (!TextUtils.isEmpty(editContent)) {
                    listener.onAction(position, 3, editContent);
                } else {
                    // Empty input falls back to code 0 with the original name, the same as cancel,
                    // after a toast asking for a name.
                    ToastUtil.INSTANCE.show(context, "请输入会话名称");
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
                // Confirm reports code 4 and cancel reports 0, both with the item's stored name.
                listener.onAction(position, 4, item.getSessionName());
            });

        } else {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.edit.setVisibility(View.GONE);
            menuViewHolder.delete.setVisibility(View.GONE);
            menuViewHolder.origin.setVisibility(View.VISIBLE);

            menuViewHolder.originContent.setText(item.getSessionName());
            // Matching the current session picks the highlighted text colour and fill; otherwise
            // the alternate pair applies. A null currentSessionId never matches under the equals
            // contract.
            if (item.getSessionId().equals(currentSessionId)) {
                menuViewHolder.originContent.setTextColor(context.getResources().getColor(R.color.tv_color_7B93F7));
                menuViewHolder.origin.setBackgroundResource(R.color.activity_background);
            } else {
                menuViewHolder.originContent.setTextColor(context.getResources().getColor(R.color.tv_color_54688C));
                menuViewHolder.origin.setBackgroundResource(R.color.question_model_menu_adapter_0102);
            }

            // A first tap with nothing pending reports -1. While an edit or delete is pending, the
            // tap resets selectedPosition and reports 0.
            menuViewHolder.origin.setOnClickListener((v) -> {
                if (selectedPosition == -1) {
                    listener.onAction(position, -1, item.getSessionName());
                } else {
                    selectedPosition = -1;
                    listener.onAction(position, 0, item.getSessionName());
                }
            });

            // A trial count of -1 means the uses are not limited
            menuViewHolder.originEdit.setOnClickListener((v) -> {
                // Example: with trialCount 3 or -1, the tap records the position and reports code
                // 1. With 0, only a toast is shown, so selectedPosition and the listener are left
                // untouched.
                if (trialCount == -1 || trialCount > 0) {
                    selectedPosition = position;
                    listener.onAction(position, 1, item.getSessionName());
                } else {
                    ToastUtil.INSTANCE.show(context, "您问答体验次数已用完，不能编辑会话");
                }
            });

            menuViewHolder.originDelete.setOnClickListener((v) -> {
                // Uses the same limit check as edit; when it passes, it reports code 2 after
                // recording the position.
                if (trialCount == -1 || trialCount > 0) {
                    selectedPosition = position;
                    listener.onAction(position, 2, item.getSessionName());
                } else {
                    ToastUtil.INSTANCE.show(context, "您问答体验次数已用完，不能删除会话");
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout serves every row, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_model_menu, parent, false);
        return new QuestionModelMenuAdapter.MenuViewHolder(v);
    }

    /**
     * The fields stay package-private so the binding class in this package can assign them during
     * ButterKnife.bind. topLine and bottomLine are the divider views.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        ImageView topLine;
        @BindView(R.id.bottom_line)
        ImageView bottomLine;

        @BindView(R.id.question_model_menu_adapter_v_0793)
        TextView originContent;

        @BindView(R.id.question_model_menu_adapter_v_0796)
        ImageView originEdit;

        @BindView(R.id.question_model_menu_adapter_v_0799)
        ImageView originDelete;

        @BindView(R.id.origin)
        LinearLayout origin;

        @BindView(R.id.question_model_menu_adapter_v_0794)
        EditText editContent;

        @BindView(R.id.question_model_menu_adapter_v_0797)
        ImageView cancle;

        @BindView(R.id.question_model_menu_adapter_v_079a)
        ImageView sure;

        @BindView(R.id.edit)
        LinearLayout edit;

        @BindView(R.id.question_model_menu_adapter_v_0795)
        TextView deleteContent;

        @BindView(R.id.question_model_menu_adapter_v_0798)
        TextView deleteCancle;

        @BindView(R.id.question_model_menu_adapter_v_079b)
        LinearLayout deleteSure;

        @BindView(R.id.delete)
        LinearLayout delete;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
