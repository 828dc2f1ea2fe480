/*
 * Shows the replies under one entry (ItemWordDetailPage items) as nested rows inside
 * MyWordDetailAdapter. Each row shows an avatar, a name, a time and the content. When the reply
 * names another user, the content gets a grey "回复 name：" prefix. Tapping the content reports the
 * reply's position, message id and name to an OnCategoryClickListener. The parent adapter supplies
 * that listener, which turns the click into action code 4 for its own row.
 */
package com.fenverex.dls.ui.square.adapter;

import app.util2.ImageLoader;
import app.util2.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.fenverex.dls.dto.vo.ItemWordDetailPage;

import listener.OnCategoryClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyWordDetailReplyAdapter extends RecyclerView.Adapter {

    /**
     * Raw list cast to ItemWordDetailPage at bind and click time; size() is read directly, so it
     * must be non-null.
     */
    public List items;

    public Context context;

    public OnCategoryClickListener listener;

    public LayoutInflater inflater;

    public MyWordDetailReplyAdapter(Context context, List items, OnCategoryClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_word_detail_word_reply, parent, false);
        ViewHolderWord viewHolder = new ViewHolderWord(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each view is set in both branches because rows are recycled between replies.
        ItemWordDetailPage ItemWordDetailPage = (ItemWordDetailPage) items.get(position);
        if (!TextUtils.isEmpty(ItemWordDetailPage.getAvatar())) {
            ImageLoader.loadCached(ItemWordDetailPage.getAvatar(), ((ViewHolderWord) holder).photoView);
        } else {
            ((ViewHolderWord) holder).photoView.setImageResource(R.mipmap.icon_lawyer_default_head);
        }
        if (!TextUtils.isEmpty(ItemWordDetailPage.getName())) {
            ((ViewHolderWord) holder).nameView.setText(ItemWordDetailPage.getName());
        } else {
            ((ViewHolderWord) holder).nameView.setText("");
        }
        if (ItemWordDetailPage.getPublishTime() > 0) {
            ((ViewHolderWord) holder).timeView.setText(DateUtils.formatMinute(ItemWordDetailPage.getPublishTime()));
        } else {
            ((ViewHolderWord) holder).timeView.setText("");
        }
        // 设置内容主体为主色颜色,coverName前缀为灰色!
        String coverName = "";
        // With cover name "Amy" the prefix is "回复 Amy：" (7 chars). With no cover name it stays
        // empty, so its length is 0 and the whole text is dark.
        if (!TextUtils.isEmpty(ItemWordDetailPage.getCoverName())) {
            coverName = "回复 " + ItemWordDetailPage.getCoverName() + "：";
        }
        int coverNameLength = coverName.length();
        if (!TextUtils.isEmpty(ItemWordDetailPage.getContent())) {
            // For content "ok" after that prefix, sb2 has length 9: grey covers 0–7 and dark
            // covers 7–9.
            String sb2 = coverName + ItemWordDetailPage.getContent();
            SpannableStringBuilder ssb = new SpannableStringBuilder(sb2);
            ForegroundColorSpan colorWhiteSpan = new ForegroundColorSpan(Color.parseColor("#1d2129"));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
            ssb.setSpan(colorSpan, 0, coverNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(colorWhiteSpan, coverNameLength, sb2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((ViewHolderWord) holder).contentView.setText(ssb);
        } else {
            ((ViewHolderWord) holder).contentView.setText("");
        }
        // 设置点击事件
        ((ViewHolderWord) holder).contentView.setOnClickListener(d -> onItemClick(position, d));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Passes the tapped reply's own position, message id and name; the parent's lambda receives
     * them as its three arguments.
     */
    private void onItemClick(int p, View v) {
        // 二级回复的view点击回复
        listener.onClick(p, ((ItemWordDetailPage) items.get(p)).getMessageId(), ((ItemWordDetailPage) items.get(p)).getName());
    }

    /**
     * Holder for one reply row; its itemView field hides ViewHolder.itemView.
     */
    public static class ViewHolderWord extends RecyclerView.ViewHolder {

        @BindView(R.id.reply_item)
        LinearLayout itemView;

        @BindView(R.id.reply_icon)
        CircleImageView photoView;

        @BindView(R.id.reply_name)
        TextView nameView;

        @BindView(R.id.reply_time)
        TextView timeView;

        @BindView(R.id.reply_content)
        TextView contentView;

        public ViewHolderWord(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the reply row layout.
            ButterKnife.bind(this, itemView);
        }

    }

}
