/*
 * Lists QuestionNewDeepVO.ToolDataBean entries as document cards, each showing a file name taken
 * from the bean's answer text plus a .docx suffix. Rows come from item_ai_card_file through
 * CardViewHolder. onBindViewHolder derives the name and wires two taps, both sent to one
 * OnItemActionListener with an action code: 0 for the card itself, 1 for the edit label.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.OnItemActionListener;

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
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;

import java.util.List;

public class AiCardFileAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List messageItems;
    public Context context;
    public OnItemActionListener onItemActionListener;

    public AiCardFileAdapter(Context context, List messageItems, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.messageItems = messageItems;
        this.context = context;
        this.onItemActionListener = listener;
    }

    @Override
    public int getItemCount() {
        return messageItems.size();
    }

    private void onItemClick(int position, View v) {
        // Both click paths check for a null listener, so the adapter can be built without one and
        // taps then do nothing.
        if (onItemActionListener != null) {
            onItemActionListener.onItemAction(position, 0);//点击
        }
    }

    public final void onEditClick(int position, View v) {
        if (onItemActionListener != null) {
            onItemActionListener.onItemAction(position, 1);//修改
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        QuestionNewDeepVO.ToolDataBean bean = (QuestionNewDeepVO.ToolDataBean) messageItems.get(position);
        // The name is the answer's first line. For example, "# Contract\nbody" splits to "#
        // Contract"; removing every '#' leaves " Contract", which is shown as " Contract.docx". If
        // the first line is empty, as in "\nbody", the whole answer is used instead.
        if (!TextUtils.isEmpty(bean.getAnswer())) {
            String fileName = bean.getAnswer();
            if (bean.getAnswer().contains("\n")) {
                fileName = bean.getAnswer().split("\n", -1)[0];
                if (TextUtils.isEmpty(fileName)) {
                    fileName = bean.getAnswer();
                }
            }
            if (fileName.trim().startsWith("#")) {
                // replaceAll removes every '#', not only leading ones. The text is trimmed before
                // the removal rather than after, so a space following the marks remains.
                fileName = fileName.trim().replaceAll("#", "");
            }

            ((CardViewHolder) holder).nameText.setText(fileName + ".docx");
        } else {
            ((CardViewHolder) holder).nameText.setText("");
        }

        ((CardViewHolder) holder).itemView.setOnClickListener(v -> onItemClick(position, v));
        ((CardViewHolder) holder).editText.setOnClickListener(v -> onEditClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_ai_card_file, parent, false);
        return new CardViewHolder(itemView);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view_0706)
        LinearLayout itemView;
        @BindView(R.id.name_text_0708)
        TextView nameText;
        @BindView(R.id.editText)
        TextView editText;

        public CardViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
