/*
 * Shows QuestionLawBookVO entries as RecyclerView rows and reports row taps to a
 * CityClickListener. onCreateViewHolder inflates the row and binds its views through
 * ViewHolderWeb. onBindViewHolder writes title, site name, date and abstract, using an empty
 * string for any missing value. Unlike the case and law adapters, there is no expand toggle, no
 * open flag, and no setItems, so the list reference is fixed at construction.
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
import com.fenverex.dls.dto.vo.QuestionLawBookVO;

import listener.CityClickListener;

import java.util.List;

/**
 * The adapter is raw, so the holder is cast to ViewHolderWeb and each item to QuestionLawBookVO;
 * other item types throw ClassCastException.
 */
public class AiTabWebAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List items;
    public Context context;
    public CityClickListener listener;

    public AiTabWebAdapter(Context context, List items, CityClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every text is written in both branches so a recycled holder never keeps an earlier row's
        // text.
        QuestionLawBookVO infoResult = (QuestionLawBookVO) items.get(position);
        if (!TextUtils.isEmpty(infoResult.getTitle())) {
            ((ViewHolderWeb) viewHolder).titleText.setText(infoResult.getTitle());
        } else {
            ((ViewHolderWeb) viewHolder).titleText.setText("");
        }
        if (!TextUtils.isEmpty(infoResult.getSiteName())) {
            ((ViewHolderWeb) viewHolder).nameText.setText(infoResult.getSiteName());
        } else {
            ((ViewHolderWeb) viewHolder).nameText.setText("");
        }
        if (!TextUtils.isEmpty(infoResult.getDateTime())) {
            ((ViewHolderWeb) viewHolder).timeText.setText(infoResult.getDateTime());
        } else {
            ((ViewHolderWeb) viewHolder).timeText.setText("");
        }
        if (!TextUtils.isEmpty(infoResult.getAbstractText())) {
            ((ViewHolderWeb) viewHolder).contentText.setText(infoResult.getAbstractText());
        } else {
            ((ViewHolderWeb) viewHolder).contentText.setText("");
        }
        ((ViewHolderWeb) viewHolder).itemView.setOnClickListener(v -> {
            // The position is captured at bind time, so the tap reports the index of this holder's
            // latest bind.
            onItemClick(position, v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.ai_tab_web_adapter_01b0, parent, false);
        return new ViewHolderWeb(root);
    }

    private void onItemClick(int position, View v) {
        // Only the position is passed, with no tag, since each row has a single tap target.
        // listener must be non-null or this throws NullPointerException.
        listener.onClick(position);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields before binding. Its itemView
     * field hides ViewHolder's own itemView, and the click listener is attached to this
     * LinearLayout.
     */
    public static class ViewHolderWeb extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_0659)
        LinearLayout itemView;
        @BindView(R.id.title_text_065d)
        TextView titleText;
        @BindView(R.id.name_text_065b)
        TextView nameText;
        @BindView(R.id.time_text_065c)
        TextView timeText;
        @BindView(R.id.content_text_065a)
        TextView contentText;

        public ViewHolderWeb(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
