/*
 * Shows top-level word entries (WordDetailListVO) in a RecyclerView, one inflated row per entry.
 * Each row shows an avatar, a name, a time and the content with a grey " 回复" suffix. It can also
 * hold a nested list of replies, drawn by MyWordDetailReplyAdapter. Every click is routed to a
 * single OnReplyClickListener, along with the row position, an action code (1 reply to the entry,
 * 2 expand, 3 collapse, 4 reply to a nested reply), a message id and a name. Expanding or
 * collapsing only reports the request; the caller changes the data and refreshes the list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WordDetailListVO;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import listener.OnReplyClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyWordDetailAdapter extends RecyclerView.Adapter {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Raw list whose elements are cast to WordDetailListVO on every bind and click; getItemCount
     * calls size() on it, so it must not be null.
     */
    public List items;

    public OnReplyClickListener listener;

    public MyWordDetailAdapter(Context context, List items, OnReplyClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only swaps the reference and does not call any notify method, so rows redraw only when a
     * notify call follows.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view = inflater.inflate(R.layout.item_word_detail_word, parent, false);
        ViewHolderWord viewHolder = new ViewHolderWord(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every field gets a value in both branches because holders are recycled, and a skipped
        // branch would leave the previous entry's avatar, name or text showing.
        WordDetailListVO itemWordDetailPage = (WordDetailListVO) items.get(position);
        if (!TextUtils.isEmpty(itemWordDetailPage.getAvatar())) {
            ImageLoader.loadCached(itemWordDetailPage.getAvatar(), ((ViewHolderWord) holder).photoView);
        } else {
            ((ViewHolderWord) holder).photoView.setImageResource(R.drawable.ic_default_head);
        }
        if (!TextUtils.isEmpty(itemWordDetailPage.getName())) {
            ((ViewHolderWord) holder).nameView.setText(itemWordDetailPage.getName());
        } else {
            ((ViewHolderWord) holder).nameView.setText("");
        }
        // A zero or negative publish time shows blank text instead of a formatted date.
        if (itemWordDetailPage.getPublishTime() > 0) {
            ((ViewHolderWord) holder).timeView.setText(DateUtils.formatMinute(itemWordDetailPage.getPublishTime()));
        } else {
            ((ViewHolderWord) holder).timeView.setText("");
        }
        if (!TextUtils.isEmpty(itemWordDetailPage.getContent())) {
            // 设置内容主体为主色颜色,"回复"两个字为灰色!
            int mainContentLength = itemWordDetailPage.getContent().length();
            // The content is dark and the appended " 回复" is grey. For content "Hi" (length 2), sb2
            // is "Hi 回复" (length 5): dark covers 0–2 and grey covers 2–5, including the space.
            String sb2 = itemWordDetailPage.getContent() + " 回复";
            SpannableStringBuilder ssb = new SpannableStringBuilder(sb2);
            ForegroundColorSpan colorWhiteSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
            ssb.setSpan(colorWhiteSpan, 0, mainContentLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(colorSpan, mainContentLength, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ViewHolderWord) holder).contentView.setText(ssb);
        } else {
            ((ViewHolderWord) holder).contentView.setText("");
        }
        // 判断评论数和条数
        int totalSize = Integer.parseInt(itemWordDetailPage.getTotalComment());
        if (itemWordDetailPage.getCommentList() != null && itemWordDetailPage.getCommentList().size() > 0) {
            // 显示评论列表
            ((ViewHolderWord) holder).showView.setVisibility(View.VISIBLE);
            // 判断是否超出评论条数！,只有一条的时候判断原总的是否是一条，是一条则都不显示，是多条则显示共几条回复
            int size = itemWordDetailPage.getCommentList().size();
            // 原始条数小于等于显示条数
            if (totalSize < 2 && size == 1) {
                // 不显示
                ((ViewHolderWord) holder).loadView.setVisibility(View.GONE);
            } else {
                // 显示更多按钮
                ((ViewHolderWord) holder).loadView.setVisibility(View.VISIBLE);
                // 判断原总数和显示总数是否不等
                if (totalSize > size && size == 1) {
                    // 显示查看全部
                    ((ViewHolderWord) holder).numberView.setText("共" + totalSize + "条回复");
                    ((ViewHolderWord) holder).arrowView.setImageResource(R.drawable.ic_arrow_down);
                } else if (totalSize > size) {
                    // 显示剩余多少条
                    ((ViewHolderWord) holder).numberView.setText("剩" + (totalSize - size) + "条回复");
                    ((ViewHolderWord) holder).arrowView.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    // 显示收起
                    ((ViewHolderWord) holder).numberView.setText("收起回复");
                    ((ViewHolderWord) holder).arrowView.setImageResource(R.drawable.ic_arrow_up);
                }
            }
            ((ViewHolderWord) holder).listView.setLayoutManager(new LinearLayoutManager(context));
            // A new layout manager and sub-adapter are built on every bind. The lambda turns a
            // nested click into onReplyClick with this row's position as the parent.
            MyWordDetailReplyAdapter sub = new MyWordDetailReplyAdapter(context, itemWordDetailPage.getCommentList(), (c, p1, p2) -> onReplyClick(position, c, p1, p2));
            ((ViewHolderWord) holder).listView.setAdapter(sub);
        } else {
            ((ViewHolderWord) holder).showView.setVisibility(View.GONE);
        }
        ((ViewHolderWord) holder).itemView.setOnClickListener(d -> onItemClick(position, d));
        ((ViewHolderWord) holder).loadView.setOnClickListener(d -> onLoadMoreClick(itemWordDetailPage, totalSize, position, d));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Code 1 reports a tap on the whole row, with that entry's message id and name.
     */
    private void onItemClick(int p, View v) {
        // 点击回复
        listener.onClick(p, 1, ((WordDetailListVO) items.get(p)).getMessageId(), ((WordDetailListVO) items.get(p)).getName());
    }

    /**
     * Code 2 when the total exceeds the loaded replies, otherwise code 3. With a null reply list
     * nothing is reported, though that row's load view is never shown anyway.
     */
    public final void onLoadMoreClick(WordDetailListVO itemWordDetailPage, int totalSize, int p, View v) {
        // 原总数和评论列表相等，则收缩回复
        if (itemWordDetailPage.getCommentList() != null) {
            int size = itemWordDetailPage.getCommentList().size();
            if (totalSize > size) {
                // 2为展开回复
                listener.onClick(p, 2, ((WordDetailListVO) items.get(p)).getMessageId(), ((WordDetailListVO) items.get(p)).getName());
            } else {
                // 3为收起回复
                listener.onClick(p, 3, ((WordDetailListVO) items.get(p)).getMessageId(), ((WordDetailListVO) items.get(p)).getName());
            }
        }
    }

    /**
     * childPosition is dropped; only the parent position, code 4 and the nested reply's id and
     * name reach the listener.
     */
    public final void onReplyClick(int parentPosition, int childPosition, String s, String s1) {
        // 点击回复触发监听事件
        // 4为点击回复
        listener.onClick(parentPosition, 4, s, s1);
    }


    /**
     * Its itemView field hides ViewHolder.itemView, so code that uses the holder type sees the
     * LinearLayout with id item.
     */
    public static class ViewHolderWord extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout itemView;

        @BindView(R.id.icon)
        CircleImageView photoView;

        @BindView(R.id.name)
        TextView nameView;

        @BindView(R.id.time)
        TextView timeView;

        @BindView(R.id.content)
        TextView contentView;

        @BindView(R.id.show)
        LinearLayout showView;

        @BindView(R.id.list)
        NoSRecycleView listView;

        @BindView(R.id.load)
        LinearLayout loadView;

        @BindView(R.id.number)
        TextView numberView;

        @BindView(R.id.arrow)
        ImageView arrowView;

        public ViewHolderWord(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row; they are null until this runs.
            ButterKnife.bind(this, itemView);
        }

    }

}
