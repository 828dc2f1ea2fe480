/*
 * Shows a user's business cards in a RecyclerView. Each row is either a cover image card or, when
 * the card has no covers, a text card with portrait and contact details. RecyclerView inflates
 * rows in onCreateViewHolder and fills them through onBindViewHolder, which hands each UserCardDto
 * to bindItem. bindItem also styles the recommendation button and wires every clickable view to a
 * small handler. Each handler forwards the row position and an action code to the
 * OnItemActionListener: 2 for a card or image tap, 1 for push, 0 for the front/back switch and -1
 * for delete.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import listener.OnItemActionListener;

import app.util2.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.UserCardDto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list. Every element must be a UserCardDto, and the list must not be null because
     * getItemCount and bindItem use it directly.
     */
    public List items;
    public Context context;
    public OnItemActionListener listener;
    public LayoutInflater inflater;

    public CardListAdapter(Context context, List items, OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView numberView;
        @BindView(R.id.item_img_view)
        ConstraintLayout itemImgView;
        @BindView(R.id.img_content)
        ImageView imgContentView;
        @BindView(R.id.img_check)
        ImageView checkImgView;
        @BindView(R.id.img_switch_view)
        LinearLayout imgSwitchView;
        @BindView(R.id.tv_switch_img)
        TextView imgSwitchTextView;
        /**
         * This field hides RecyclerView.ViewHolder.itemView inside this holder; here it means the
         * text card block, not the row root.
         */
        @BindView(R.id.item_view)
        ConstraintLayout itemView;
        @BindView(R.id.img_portrait)
        CircleImageView imgView;
        @BindView(R.id.tv_portrait_name)
        TextView nameView;
        @BindView(R.id.tv_portrait_position)
        TextView positionView;
        @BindView(R.id.tv_portrait_company_content)
        TextView companyView;
        @BindView(R.id.tv_portrait_phone_content)
        TextView phoneView;
        @BindView(R.id.tv_portrait_email_content)
        TextView emailView;
        @BindView(R.id.item_check)
        ImageView checkView;
        @BindView(R.id.tv_delete)
        TextView deleteView;
        @BindView(R.id.tv_push)
        TextView pushView;

        public MyViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(MyViewHolder myViewHolder, int position) {
        UserCardDto cardDto = (UserCardDto) items.get(position);
        // Row numbers are one-based: position 0 shows "1".
        myViewHolder.numberView.setText(String.valueOf(position + 1));
        // A non-empty cover list selects the image layout and hides the text card, and the else
        // branch does the reverse, so a recycled row never shows both.
        if (cardDto.getCardCovers() != null && cardDto.getCardCovers().size() > 0) {
            myViewHolder.itemImgView.setVisibility(View.VISIBLE);
            myViewHolder.itemView.setVisibility(View.GONE);
            if (cardDto.getCardCovers().size() == 1) {
                // With exactly one cover there is nothing to switch to, so the switch is hidden. A
                // null cover or a blank url clears the image so that a recycled row does not keep
                // another card's picture.
                myViewHolder.imgSwitchView.setVisibility(View.GONE);
                if (cardDto.getCardCovers().get(0) != null && !TextUtils.isEmpty(cardDto.getCardCovers().get(0).getUrl())) {
                    ImageLoader.loadCached(cardDto.getCardCovers().get(0).getUrl(), myViewHolder.imgContentView);
                } else {
                    myViewHolder.imgContentView.setImageDrawable(null);
                }
            } else {
                myViewHolder.imgSwitchView.setVisibility(View.VISIBLE);
                // With two or more covers only the first two are used. Cover 0 is shown if it is
                // non-null with showType 1; otherwise cover 1 is shown. The label offers the other
                // side: type 1 gives "switch to back side" and any other type gives "switch to
                // front side". For example, covers [type 1, showType 1] and [type 2, showType 0]
                // show cover 0 labelled "switch to back side".
                if (cardDto.getCardCovers().get(0) != null && cardDto.getCardCovers().get(0).getShowType() == 1) {
                    if (cardDto.getCardCovers().get(0).getType() == 1) {
                        myViewHolder.imgSwitchTextView.setText("切换反面");
                    } else {
                        myViewHolder.imgSwitchTextView.setText("切换正面");
                    }
                    if (!TextUtils.isEmpty(cardDto.getCardCovers().get(0).getUrl())) {
                        ImageLoader.loadCached(cardDto.getCardCovers().get(0).getUrl(), myViewHolder.imgContentView);
                    }
                } else {
                    if (cardDto.getCardCovers().get(1) != null) {
                        if (cardDto.getCardCovers().get(1).getType() == 1) {
                            myViewHolder.imgSwitchTextView.setText("切换反面");
                        } else {
                            myViewHolder.imgSwitchTextView.setText("切换正面");
                        }
                        if (!TextUtils.isEmpty(cardDto.getCardCovers().get(1).getUrl())) {
                            ImageLoader.loadCached(cardDto.getCardCovers().get(1).getUrl(), myViewHolder.imgContentView);
                        }
                    }
                }
            }
            // 1: 选中状态
            if (cardDto.getSelectStatus() == 1) {
                // Any selectStatus other than 1 hides the check mark, and the mark only changes
                // when the row is rebound.
                myViewHolder.checkImgView.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.checkImgView.setVisibility(View.GONE);
            }
            // 设置点击事件
            myViewHolder.imgSwitchView.setOnClickListener(view -> onImageSwitchClick(position, view));
            // The image tap sends code 2, the same code as a text card tap in onItemClick, so the
            // code alone does not tell the two layouts apart.
            myViewHolder.itemImgView.setOnClickListener(view -> onImageClick(position, view));
        } else {
            myViewHolder.itemImgView.setVisibility(View.GONE);
            myViewHolder.itemView.setVisibility(View.VISIBLE);
            // Text card layout: a blank portrait url falls back to the default head drawable.
            if (!TextUtils.isEmpty(cardDto.getPortrait())) {
                ImageLoader.loadCached(cardDto.getPortrait(), myViewHolder.imgView);
            } else {
                myViewHolder.imgView.setImageResource(R.drawable.ic_default_head);
            }
            if (!TextUtils.isEmpty(cardDto.getNickName())) {
                String name = cardDto.getNickName();
                // Nicknames longer than eight chars are cut to their first eight, so "ABCDEFGHIJ"
                // shows "ABCDEFGH". Length counts UTF-16 chars.
                if (cardDto.getNickName().length() > 8) {
                    name = cardDto.getNickName().substring(0, 8);
                }
                myViewHolder.nameView.setText(name);
            } else {
                myViewHolder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(cardDto.getPracticeAreas())) {
                myViewHolder.positionView.setText(cardDto.getPracticeAreas());
            } else {
                myViewHolder.positionView.setText("");
            }
            if (!TextUtils.isEmpty(cardDto.getWorkUnit())) {
                myViewHolder.companyView.setText(cardDto.getWorkUnit());
            } else {
                // A missing company, phone or email shows the placeholder "not filled in yet"
                // instead of a blank, unlike name and position.
                myViewHolder.companyView.setText("暂无填写");
            }
            if (!TextUtils.isEmpty(cardDto.getEncryptMobile())) {
                myViewHolder.phoneView.setText(cardDto.getEncryptMobile());
            } else {
                myViewHolder.phoneView.setText("暂无填写");
            }
            if (!TextUtils.isEmpty(cardDto.getEmail())) {
                myViewHolder.emailView.setText(cardDto.getEmail());
            } else {
                myViewHolder.emailView.setText("暂无填写");
            }
            // 1: 选中状态
            if (cardDto.getSelectStatus() == 1) {
                myViewHolder.checkView.setVisibility(View.VISIBLE);
                // Selection switches both the check mark and the card background between the
                // selected and normal shapes.
                myViewHolder.itemView.setBackground(context.getDrawable(R.drawable.shape_card_item_bg_select));
            } else {
                myViewHolder.checkView.setVisibility(View.GONE);
                myViewHolder.itemView.setBackground(context.getDrawable(R.drawable.shape_card_item_bg));
            }
            // 设置点击事件
            myViewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
        }
        // 设置是否是智能推荐的名片
        if (cardDto.getRecommendStatus() != null && cardDto.getRecommendStatus() == 1) {
            // The red "cancel smart recommendation" style shows only for a non-null status equal
            // to 1. The null test comes first because comparing a null boxed status with 1 would
            // throw on unboxing; null or any other value gets the blue "set as smart recommended
            // card" style.
            myViewHolder.pushView.setText("取消智能推荐");
            myViewHolder.pushView.setTextColor(context.getResources().getColor(R.color.color_red_select));
            myViewHolder.pushView.setBackgroundResource(R.drawable.shape_12_corner_red);
        } else {
            myViewHolder.pushView.setText("设为智能推荐名片");
            myViewHolder.pushView.setTextColor(context.getResources().getColor(R.color.color_blue));
            myViewHolder.pushView.setBackgroundResource(R.drawable.shape_12_corner_blue);
        }
        // 设置点击事件
        myViewHolder.deleteView.setOnClickListener(view -> onDeleteClick(position, view));
        // Delete and push are wired for both layouts, and each lambda captures the position passed
        // to this bind.
        myViewHolder.pushView.setOnClickListener(view -> onPushClick(position, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only creates MyViewHolder.
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * 点击项目
     * @param position - 当前项目
     * @param view - 控制
     */
    private void onItemClick(int position, View view) {
        // Every click handler below ignores the tap when the listener is null. Otherwise it passes
        // the row position with its own action code, and the View argument is not used.
        if (listener != null) {
            listener.onAction(position, 2);
        }
    }

    /**
     * 点击删除
     * @param position - 当前项目
     * @param view - 控制
     */
    private void onDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onAction(position, -1);
        }
    }

    /**
     * 点击推送
     * @param position - 当前项目
     * @param view - 控制
     */
    public final void onPushClick(int position, View view) {
        if (listener != null) {
            // Unlike the other handlers this one is public, so code outside the adapter can also
            // send the push action for a position.
            listener.onAction(position, 1);
        }
    }

    /**
     * 切换名片正反面
     * @param position - 当前项目
     * @param view - 控制
     */
    private void onImageSwitchClick(int position, View view) {
        if (listener != null) {
            listener.onAction(position, 0);
        }
    }

    /**
     * 点击名片图片
     * @param position - 当前项目
     * @param view - 控制
     */
    private void onImageClick(int position, View view) {
        if (listener != null) {
            listener.onAction(position, 2);
        }
    }

}
