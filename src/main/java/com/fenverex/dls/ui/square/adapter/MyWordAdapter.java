/*
 * Lists the user's messages, one row for each MyWordListVO.BodyBean.ListBean in words.
 * onCreateViewHolder inflates adapter_word_item into a ViewHolderWord. onBindViewHolder fills the
 * avatar, name, time, content, lawyer reply count, first consult type and budget. For each missing
 * value it uses a placeholder image or text, or hides the view. Only the reply button reports
 * clicks, as action 0 with the row position.
 */
package com.fenverex.dls.ui.square.adapter;

import listener.OnItemActionListener;

import app.util2.ImageLoader;
import app.util2.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.MyWordListVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * feature:我的留言
 */
public class MyWordAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Every element must be a ListBean, because each one is cast when its row is bound.
     */
    public List words;
    public OnItemActionListener listener;

    public MyWordAdapter(Context context, List words, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.words = words;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This only replaces the reference and sends no notify call. The RecyclerView shows the new
     * list once the caller notifies it.
     */
    public void setWords(List dataSet) {
        this.words = dataSet;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //留言实体
        MyWordListVO.BodyBean.ListBean word = (MyWordListVO.BodyBean.ListBean) words.get(position);
        // Every field below is set in both branches, so a recycled holder never keeps another
        // message's avatar, name or text.
        if (!TextUtils.isEmpty(word.getAvatar())) {
            ImageLoader.loadCached(word.getAvatar(), ((ViewHolderWord) holder).photoView);
        } else {
            ((ViewHolderWord) holder).photoView.setImageResource(R.drawable.head);
        }
        if (!TextUtils.isEmpty(word.getName())) {
            ((ViewHolderWord) holder).nameView.setText(word.getName());
        } else {
            ((ViewHolderWord) holder).nameView.setText("");
        }
        // Only a positive date is formatted. A value of 0 or below leaves the time blank.
        if (word.getDate() > 0) {
            ((ViewHolderWord) holder).timeView.setText(DateUtils.formatMinute(Long.valueOf(word.getDate())));
        } else {
            ((ViewHolderWord) holder).timeView.setText("");
        }
        // Empty or null content shows the "暂无内容" placeholder instead.
        if (!TextUtils.isEmpty(word.getContent())) {
            ((ViewHolderWord) holder).contentView.setText(word.getContent());
        } else {
            ((ViewHolderWord) holder).contentView.setText("暂无内容");
        }
        // With, for example, 3 lawyer replies, replayResView shows "3" and replayNumberView is
        // visible. With 0 it shows "暂无律师回复" and replayNumberView is hidden.
        if (word.getLawyerNum() > 0) {
            ((ViewHolderWord) holder).replayResView.setText(String.valueOf(word.getLawyerNum()));
            ((ViewHolderWord) holder).replayNumberView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderWord) holder).replayResView.setText("暂无律师回复");
            ((ViewHolderWord) holder).replayNumberView.setVisibility(View.GONE);
        }
        //咨询类型
        if (word.getConsultType() != null && word.getConsultType().size() > 0) {
            ((ViewHolderWord) holder).typeView.setText((CharSequence) word.getConsultType().get(0));
            ((ViewHolderWord) holder).typeView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderWord) holder).typeView.setVisibility(View.GONE);
        }
        //费用
        if (!TextUtils.isEmpty(word.getBudgetAmount())) {
            ((ViewHolderWord) holder).moneyView.setText(word.getBudgetAmount());
            ((ViewHolderWord) holder).moneyView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderWord) holder).moneyView.setVisibility(View.GONE);
        }
        //回复
        ((ViewHolderWord) holder).replayView.setOnClickListener(view -> onReplyClick(position, view));
    }

    /**
     * 回复
     * @param position 条目位置
     * @param v 当前条目
     */
    private void onReplyClick(int position, View v) {
        // Code 0 is the only action this adapter sends to its listener.
        listener.onAction(position,0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_word_item, parent, false);
        return new ViewHolderWord(view);
    }

    /**
     * This is a static nested class, so unlike SearchPatentListAdapter.MyViewHolder it keeps no
     * reference to the adapter.
     */
    public static class ViewHolderWord extends RecyclerView.ViewHolder {
        //头像
        @BindView(R.id.photo)
        CircleImageView photoView;
        //用户名
        @BindView(R.id.name)
        TextView nameView;
        //时间
        @BindView(R.id.time)
        TextView timeView;
        //内容
        @BindView(R.id.content)
        TextView contentView;
        //回复条数
        @BindView(R.id.replay_response)
        TextView replayResView;
        //回复总人数
        @BindView(R.id.replay_number)
        TextView replayNumberView;
        //咨询类型
        @BindView(R.id.type)
        TextView typeView;
        //费用
        @BindView(R.id.money)
        TextView moneyView;
        //回复按钮
        @BindView(R.id.replay)
        TextView replayView;

        public ViewHolderWord(View itemView) {
            super(itemView);
            // This fills every @BindView field from itemView. A missing id throws here when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }

    }
}
