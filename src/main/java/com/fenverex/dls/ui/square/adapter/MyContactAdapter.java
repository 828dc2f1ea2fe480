package com.fenverex.dls.ui.square.adapter;

import listener.OnItemClickListener;

import app.util2.ImageLoader;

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
import com.fenverex.dls.dto.vo.MyAskLawyerVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * feature: 我的咨询律师
 */
public class MyContactAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Every element must be a MyAskLawyerVO; onBindViewHolder casts each one.
     */
    public List contacts;
    public OnItemClickListener listener;

    public MyContactAdapter(Context context, List contacts, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the list reference only; this method sends no change notification.
     */
    public void setContacts(List dataSet) {
        this.contacts = dataSet;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //咨询律师实体
        MyAskLawyerVO contact = (MyAskLawyerVO) contacts.get(position);
        // Without a photo URL the head drawable is set, so a reused row never keeps an earlier
        // contact's photo.
        if (!TextUtils.isEmpty(contact.getPhoto())) {
            ImageLoader.loadCached(contact.getPhoto(), ((ViewHolderContact) holder).photoView);
        } else {
            ((ViewHolderContact) holder).photoView.setImageResource(R.drawable.head);
        }
        // An empty name is set to "" for the same reuse reason.
        if (!TextUtils.isEmpty(contact.getName())) {
            ((ViewHolderContact) holder).nameView.setText(contact.getName());
        } else {
            ((ViewHolderContact) holder).nameView.setText("");
        }
        if (!TextUtils.isEmpty(contact.getTime())) {
            ((ViewHolderContact) holder).timeView.setText(contact.getTime());
        }
        if (!TextUtils.isEmpty(contact.getContent())) {
            ((ViewHolderContact) holder).contentView.setText(contact.getContent());
        }
        // A zero or negative count hides the badge. Counts above 99 are capped: 150 shows "99+",
        // while 5 shows "5".
        if (contact.getCount() > 0) {
            ((ViewHolderContact) holder).numberView.setVisibility(View.VISIBLE);
            if (contact.getCount() > 99) {
                ((ViewHolderContact) holder).numberView.setText("99+");
            } else {
                ((ViewHolderContact) holder).numberView.setText(String.valueOf(contact.getCount()));
            }
        } else {
            ((ViewHolderContact) holder).numberView.setVisibility(View.GONE);
        }

        //条目
        ((ViewHolderContact) holder).itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * 点击了item
     * @param position 条目位置
     * @param v 当前条目
     */
    private void onItemClick(int position, View v) {
        // The listener gets only the position, with no action code.
        listener.onItemClick(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_contact_item, parent, false);
        return new ViewHolderContact(view);
    }

    /**
     * The field itemView hides RecyclerView.ViewHolder.itemView. Through a ViewHolderContact
     * reference it means the bound item_layout, not the root view passed to the constructor.
     */
    public static class ViewHolderContact extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        LinearLayout itemView;
        //头像
        @BindView(R.id.photo)
        CircleImageView photoView;
        //消息总数
        @BindView(R.id.number)
        TextView numberView;
        //用户名
        @BindView(R.id.name)
        TextView nameView;
        //时间
        @BindView(R.id.time)
        TextView timeView;
        //内容
        @BindView(R.id.content)
        TextView contentView;

        public ViewHolderContact(View itemView) {
            super(itemView);
            // Here itemView is the constructor parameter, the inflated root, not the bound field.
            ButterKnife.bind(this, itemView);
        }
    }
}
