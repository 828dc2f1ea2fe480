/*
 * Shows TipWordDescVO.BodyBean entries as rows with an icon, a title and a body text.
 * onCreateViewHolder inflates one row layout into a ViewHolderTipContent. onBindViewHolder fills
 * the two texts, chooses the icon through setCategoryImage from the item's category, and wires a
 * row click that reports the position to the OnItemClickListener. setItems replaces the list
 * reference without refreshing the view.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import com.fenverex.dls.R;
import listener.OnItemClickListener;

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

import com.fenverex.dls.dto.vo.TipWordDescVO;

import java.util.List;

public class CommonTipContentAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Every element must be a TipWordDescVO.BodyBean, because onBindViewHolder casts to it.
     */
    public List items;
    public OnItemClickListener listener;

    public CommonTipContentAdapter(Context context, List items, OnItemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = itemClickListener;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Passes on only the position; the view argument is unused.
     */
    private void notifyItemClick(int position, View view) {
        this.listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row click lambda below captures this position, so taps report the index from the
        // last bind.
        TipWordDescVO.BodyBean item = (TipWordDescVO.BodyBean) items.get(position);
        // A null or empty title shows "--", and the body text at 226 follows the same rule. A
        // recycled row therefore never keeps an older item's text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            ((ViewHolderTipContent) holder).titleView.setText(item.getTitle());
        } else {
            ((ViewHolderTipContent) holder).titleView.setText("--");
        }
        if (!TextUtils.isEmpty(item.getContext())) {
            ((ViewHolderTipContent) holder).contentView.setText(item.getContext());
        } else {
            ((ViewHolderTipContent) holder).contentView.setText("--");
        }
        // The category goes straight into a String switch, so it must not be null, or the switch
        // throws NullPointerException.
        setCategoryImage(((ViewHolderTipContent) holder).imgView, item.getCategory());
        ((ViewHolderTipContent) holder).itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    /**
     * Seven fixed category names each map to their own image. Any other non-null name gets the
     * default image.
     */
    public final void setCategoryImage(ImageView imgView, String category) {
        switch (category) {
            case "审理期限":
                imgView.setImageResource(R.mipmap.common_tip_content_adapter_0326);
                break;
            case "法律检索与研究":
                imgView.setImageResource(R.mipmap.tip_word_presets_0322);
                break;
            case "法律分析":
                imgView.setImageResource(R.mipmap.one_text_img_view_030e);
                break;
            case "文案创作":
                imgView.setImageResource(R.mipmap.tip_word_presets_0328);
                break;
            case "法律文书":
                imgView.setImageResource(R.mipmap.tip_word_presets_030f);
                break;
            case "法律术语":
                imgView.setImageResource(R.mipmap.one_text_img_view_0318);
                break;
            case "法律程序":
                imgView.setImageResource(R.mipmap.common_tip_content_adapter_031f);
                break;
            // The default branch makes sure a recycled row's previous icon is always replaced.
            default:
                imgView.setImageResource(R.mipmap.common_tip_content_adapter_031d);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.common_tip_content_adapter_021f, parent, false);
        return new ViewHolderTipContent(itemView);
    }


    public static class ViewHolderTipContent extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view_0750)
        ImageView imgView;
        @BindView(R.id.title_view_0751)
        TextView titleView;
        @BindView(R.id.content_view_074f)
        TextView contentView;
        /**
         * This LinearLayout field hides ViewHolder's own itemView, so itemView in this adapter
         * means the bound layout, not the root passed to super.
         */
        @BindView(R.id.item_view_0752)
        LinearLayout itemView;

        public ViewHolderTipContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
