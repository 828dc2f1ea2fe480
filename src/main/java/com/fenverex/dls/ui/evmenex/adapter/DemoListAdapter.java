/*
 * Lists DemoDataVO.BodyBean.BodyData entries in a RecyclerView with two row layouts: entries with
 * at least one attached file use the file row, and all others use the text row. getItemViewType
 * and onBindViewHolder apply the same fileData test, because onBindViewHolder casts the holder to
 * the class that onCreateViewHolder built for that type. Every tap is reported through
 * BitmapProcessor.onAction with a position, an action string ("delete", "item" or "review") and
 * two string arguments whose meaning depends on the action. setItems swaps the list reference
 * without refreshing.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.util2.FileHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.DemoDataVO;
import com.fenverex.dls.dto.vo.PreviewFileVO;
import com.google.gson.Gson;

import callback.BitmapProcessor;

import java.util.ArrayList;
import java.util.List;

public class DemoListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Every element must be a DemoDataVO.BodyBean.BodyData, because all the methods below cast to
     * it.
     */
    public List items;
    /**
     * Receives every row action; must be non-null before any tap.
     */
    public BitmapProcessor listener;

    public DemoListAdapter(Context context, List items, BitmapProcessor listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null or empty fileData gives type 0 (text row); any other entry gives type 1 (file
        // row).
        if (((DemoDataVO.BodyBean.BodyData) items.get(position)).getFileData() == null ||
                ((DemoDataVO.BodyBean.BodyData) items.get(position)).getFileData().isEmpty()) {
            return 0;
        }
        return 1;
    }

    /**
     * Reports the item id as a string, with an empty fourth argument.
     */
    public final void onDeleteClick(int position, DemoDataVO.BodyBean.BodyData item, View view) {
        listener.onAction(position, "delete", String.valueOf(item.getId()), "");
    }

    /**
     * Only wired on file rows, so fileData holds at least one entry and get(0) below is in range.
     */
    public final void onFileItemClick(DemoDataVO.BodyBean.BodyData item, View view) {
        String params = "";
        // With several files the fourth argument is a JSON array of PreviewFileVO (three files
        // give an array of three objects); with one file it is a single JSON object, so the
        // receiver must handle both shapes.
        if (item.getFileData().size() > 1) {
            List<PreviewFileVO> fileData = new ArrayList<>();
            for (DemoDataVO.BodyBean.BodyData.FileData data : item.getFileData()) {
                PreviewFileVO previewFileVO = new PreviewFileVO();
                previewFileVO.setFileHash(data.getFileHash());
                previewFileVO.setFileName(data.getFileName());
                previewFileVO.setFileSize(data.getFileSize());
                fileData.add(previewFileVO);
            }
            params = new Gson().toJson(fileData);
        } else {
            DemoDataVO.BodyBean.BodyData.FileData itemData = item.getFileData().get(0);
            PreviewFileVO previewFileVO = new PreviewFileVO();
            previewFileVO.setFileHash(itemData.getFileHash());
            previewFileVO.setFileName(itemData.getFileName());
            previewFileVO.setFileSize(itemData.getFileSize());
            params = new Gson().toJson(previewFileVO);
        }
        // Position -1 is passed for item taps; the content goes third and the JSON fourth.
        listener.onAction(-1, "item", item.getContent(), params);
    }

    public final void onLookClick(DemoDataVO.BodyBean.BodyData item, int position, View view) {
        String params = "";
        // Serializes the raw FileData list rather than PreviewFileVO; a null list leaves params
        // empty.
        if (item.getFileData() != null) {
            params = new Gson().toJson(item.getFileData());
        }
        // Unlike "item", "review" puts the JSON third and the content fourth, and it carries the
        // real position.
        listener.onAction(position, "review", params, item.getContent());
    }


    /**
     * Text rows report position -1, the content and an empty fourth argument.
     */
    public final void onTextItemClick(DemoDataVO.BodyBean.BodyData item, View view) {
        listener.onAction(-1, "item", item.getContent(), "");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click lambdas below capture this item and position as of this bind.
        DemoDataVO.BodyBean.BodyData item = (DemoDataVO.BodyBean.BodyData) items.get(position);
        // Repeats the getItemViewType test, so the cast to ViewHolderFile or ViewHolderText
        // matches the holder's real class.
        if (item.getFileData() != null && !item.getFileData().isEmpty()) {
            // Entries in the 合同审查 category hide the flag view; every other category shows it. Both
            // branches set visibility for recycled rows. A null category would throw here.
            if (item.getCategory().equals("合同审查")) {
                ((ViewHolderFile) holder).flagView.setVisibility(View.GONE);
            }else {
                ((ViewHolderFile) holder).flagView.setVisibility(View.VISIBLE);
            }
            // Several files show a folder-style icon and a count, for example 3 files give 文件数（3）.
            // A single file shows its own icon and its size formatted by FileHelper.
            if (item.getFileData().size() > 1) {
                ((ViewHolderFile) holder).imgTypeView.setImageResource(R.mipmap.demo_list_img_type_view_01b8);
                ((ViewHolderFile) holder).sizeView.setText("文件数（" + item.getFileData().size() + "）");
            } else {
                DemoDataVO.BodyBean.BodyData.FileData fileData = item.getFileData().get(0);
                ((ViewHolderFile) holder).imgTypeView.setImageResource(R.mipmap.demo_list_img_type_view_01b9);
                String fileShowSize = FileHelper.formatFileSize(fileData.getFileSize());
                ((ViewHolderFile) holder).sizeView.setText(fileShowSize);
            }
            // Empty title and content become empty strings so that recycled rows lose their old
            // text.
            if (!TextUtils.isEmpty(item.getTitle())) {
                ((ViewHolderFile) holder).nameView.setText(item.getTitle());
            } else {
                ((ViewHolderFile) holder).nameView.setText("");
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                ((ViewHolderFile) holder).contentView.setText(item.getContent());
            } else {
                ((ViewHolderFile) holder).contentView.setText("");
            }
            ((ViewHolderFile) holder).itemView.setOnClickListener(v -> onFileItemClick(item, v));
            ((ViewHolderFile) holder).lookView.setOnClickListener(view -> onLookClick(item, position, view));
        } else {
            // A text row with no title hides the title view instead of showing it blank.
            if (!TextUtils.isEmpty(item.getTitle())) {
                ((ViewHolderText) holder).titleView.setText(item.getTitle());
                ((ViewHolderText) holder).titleView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderText) holder).titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                ((ViewHolderText) holder).contentView.setText(item.getContent());
            } else {
                ((ViewHolderText) holder).contentView.setText("");
            }

            // The delete icon shows only for checked entries whose type is not "system". The
            // "system".equals order keeps a null type from throwing.
            if (item.isCheck() && !"system".equals(item.getType())) {
                ((ViewHolderText) holder).deleteView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderText) holder).deleteView.setVisibility(View.GONE);
            }

            ((ViewHolderText) holder).itemView.setOnClickListener(v -> onTextItemClick(item, v));
            ((ViewHolderText) holder).deleteView.setOnClickListener(v -> onDeleteClick(position, item, v));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds the file row; any other value falls through to the text row.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_demo_list_file, parent, false);
            return new ViewHolderFile(itemView);
        }
        View itemView = inflater.inflate(R.layout.item_demo_list_text, parent, false);
        return new ViewHolderText(itemView);
    }


    /**
     * Its LinearLayout itemView hides ViewHolder's itemView, so clicks bind to the looked-up
     * layout.
     */
    public static class ViewHolderFile extends RecyclerView.ViewHolder {
        @BindView(R.id.item_demo_list_file_itemView)
        LinearLayout itemView;
        @BindView(R.id.item_demo_list_file_imgTypeView)
        ImageView imgTypeView;
        @BindView(R.id.item_demo_list_file_nameView)
        TextView nameView;
        @BindView(R.id.item_demo_list_file_sizeView)
        TextView sizeView;
        @BindView(R.id.item_demo_list_file_lookView)
        LinearLayout lookView;
        @BindView(R.id.item_demo_list_file_flagView)
        LinearLayout flagView;
        @BindView(R.id.item_demo_list_file_contentView)
        TextView contentView;

        public ViewHolderFile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the text-row views, filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_demo_list_text_itemView)
        LinearLayout itemView;
        @BindView(R.id.item_demo_list_text_titleView)
        TextView titleView;
        @BindView(R.id.item_demo_list_text_contentView)
        TextView contentView;
        @BindView(R.id.item_demo_list_text_deleteView)
        ImageView deleteView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
