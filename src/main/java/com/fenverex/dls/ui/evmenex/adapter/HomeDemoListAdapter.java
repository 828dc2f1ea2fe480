/*
 * Lists demo prompts (HomeDemoListVO.BodyData) as text rows and routes a tap by the item's
 * category. Three categories open a screen directly: one converts the item's files to
 * PreviewFileVO JSON for BookWebActivity, one opens ContractProduceActivity, and one passes the
 * first file's encoded JSON to FullScreenWebActivity. Every other category goes back to the
 * OnCategoryClickListener with position, category and content. Each direct route casts context to
 * Activity, so the adapter must be built with an Activity.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.app.Activity;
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

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.DemoDataVO;
import com.fenverex.dls.dto.vo.HomeDemoListVO;
import com.fenverex.dls.dto.vo.PreviewFileVO;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;
import com.fenverex.dls.ui.evmenex.view.ContractProduceActivity;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;
import com.google.gson.Gson;

import listener.OnCategoryClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeDemoListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Elements must be HomeDemoListVO.BodyData, because onBindViewHolder casts each one.
     */
    public List items;
    public Context context;
    public OnCategoryClickListener listener;

    public HomeDemoListAdapter(Context context, List items, OnCategoryClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_demo_list, parent, false);
        return new ViewHolderText(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only swaps the reference and does not notify, so the RecyclerView keeps showing the old rows
     * until the caller notifies it.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * 将FileData列表的第一项转为JSON并进行URL编码
     * @param files 文件列表
     * @return URL编码后的JSON字符串
     */
    public final String encodeFileData(List files) {
        // Null or empty input returns an empty string, as does any failure below, so callers
        // cannot tell the two apart.
        if (files == null || files.isEmpty()) {
            return "";
        }

        try {
            // 只取第一个文件
            DemoDataVO.BodyBean.BodyData.FileData firstFile = (DemoDataVO.BodyBean.BodyData.FileData) files.get(0);
            String jsonString = new Gson().toJson(firstFile);
            // URL encoding escapes JSON punctuation, so {"a":1} becomes %7B%22a%22%3A1%7D.
            return URLEncoder.encode(jsonString, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeDemoListVO.BodyData itemData = (HomeDemoListVO.BodyData) items.get(position);

        // A null or empty content sets empty text, so a recycled row does not show the previous
        // prompt.
        if (!TextUtils.isEmpty(itemData.getContent())) {
            ((ViewHolderText) holder).textView.setText(itemData.getContent());
        } else {
            ((ViewHolderText) holder).textView.setText("");
        }

        ((ViewHolderText) holder).itemView.setOnClickListener(view -> onItemClick(itemData, position, view));
    }

    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_demo_list_itemView)
        LinearLayout itemView;
        @BindView(R.id.item_home_demo_list_textView)
        TextView textView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public final void onItemClick(HomeDemoListVO.BodyData itemData, int position, View view) {
        if ("文本分析".equals(itemData.getCategory())) {
            // 判断app需要跳转的页面
            if (!MyApplication.isPushReady) {
                listener.onCategoryClick(-1, "no_vip", "");

            } else {
                // 如果有文件信息，则传递给BookWebActivity
                if (itemData.getFileData() != null && !itemData.getFileData().isEmpty()) {
                    try {
                        // 将DemoDataVO.BodyBean.BodyData.FileData转换为PreviewFileVO列表
                        List previewFileList = new ArrayList<>();
                        for (DemoDataVO.BodyBean.BodyData.FileData fileData : itemData.getFileData()) {
                            PreviewFileVO previewFileVO = new PreviewFileVO();
                            previewFileVO.setFileHash(fileData.getFileHash());
                            previewFileVO.setFileName(fileData.getFileName());
                            previewFileVO.setFileSize(fileData.getFileSize());
                            previewFileList.add(previewFileVO);
                        }

                        // 直接使用PreviewFileVO列表作为fileData
                        String jsonString = new Gson().toJson(previewFileList);
                        String encodedFileData = URLEncoder.encode(jsonString, "UTF-8");

                        BookWebActivity.start((Activity) context, "demo", "", itemData.getContent(), encodedFileData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if ("合同生成".equals(itemData.getCategory())) {
            // The item's content and files are not passed: every contract-generation demo opens
            // with the same fixed arguments.
            ContractProduceActivity.launchWithParams((Activity) context, "demo", "" , "2" );

        } else if ("合同审查".equals(itemData.getCategory())) {
            String fileDataEncoded = encodeFileData(itemData.getFileData());
            // -3 is a fixed type code. With no files, fileDataEncoded is an empty string.
            FullScreenWebActivity.startWithType((Activity) context, -3, fileDataEncoded);

        }else {
            // listener is called without a null check on this path and on the no_vip path, so it
            // must be non-null whenever such rows can be tapped.
            listener.onCategoryClick(position, itemData.getCategory(), itemData.getContent());
        }
    }
}
