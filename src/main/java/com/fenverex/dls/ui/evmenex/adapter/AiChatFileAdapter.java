/*
 * Shows a list of AiFileData attachments, each with its name and an icon chosen from the ending of
 * the name, and forwards row taps to a CityClickListener. onCreateViewHolder inflates item_ai_file
 * into ViewHolderFile. onBindViewHolder reads files at the same position, sets the name and icon,
 * and routes a tap through onItemClick with that position.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiFileData;

import listener.CityClickListener;

import java.util.List;

public class AiChatFileAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Raw list indexed by position; every element must be an AiFileData for the cast in
     * onBindViewHolder.
     */
    public List files;
    public Context context;
    public CityClickListener clickListener;

    public AiChatFileAdapter(Context context, List files, CityClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.files = files;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    private void onItemClick(int position, View v) {
        // With a null listener, taps do nothing.
        if (this.clickListener != null) {
            this.clickListener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AiFileData aiFileData = (AiFileData) files.get(position);
        ((ViewHolderFile) holder).typeView.setImageDrawable(null);
        // typeView was cleared just above, so a recycled holder keeps no icon from an earlier row
        // when this name matches none of the endings, or when the name is empty.
        if (!TextUtils.isEmpty(aiFileData.getName())) {
            ((ViewHolderFile) holder).nameView.setText(aiFileData.getName());
            // Endings match case-sensitively, in all-lowercase or all-uppercase form only: "a.PDF"
            // gets the PDF icon, while "a.Pdf" or "a.zip" gets no icon.
            if (aiFileData.getName().endsWith("doc") || aiFileData.getName().endsWith("DOC") ||
                    aiFileData.getName().endsWith("docx") || aiFileData.getName().endsWith("DOCX")) {
                ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.ic_qa_file_word);
            } else if (aiFileData.getName().endsWith("pdf") || aiFileData.getName().endsWith("PDF")) {
                ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.ic_qa_file_pdf);
            } else if (aiFileData.getName().endsWith("txt") || aiFileData.getName().endsWith("TXT")) {
                ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.ic_qa_file_txt);
            }
        } else {
            ((ViewHolderFile) holder).nameView.setText("");
        }

        ((ViewHolderFile) holder).itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.item_ai_file, parent, false);
        return new ViewHolderFile(itemView);
    }

    public static class ViewHolderFile extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view_061b)
        LinearLayout itemView;
        @BindView(R.id.typeView)
        ImageView typeView;
        @BindView(R.id.nameView)
        TextView nameView;

        public ViewHolderFile(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
