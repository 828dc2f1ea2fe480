/*
 * Lists AiSkillListVO.BodyBean skills as rows with a name, a description, a check icon, a
 * background and a side line. A bound row shows the checked look when getCheck() is 1 and the
 * unchecked look for any other value. After binding, a posted task sizes the side line to the
 * measured height of the text block, because that height is only known after layout. Row clicks
 * pass the row position to the CityClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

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
import com.fenverex.dls.dto.vo.AiSkillListVO;

import listener.CityClickListener;

import java.util.List;

public class AiSkillListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;
    /**
     * May be null; clicks then do nothing.
     */
    public CityClickListener listener;

    public AiSkillListAdapter(Context c, List list, CityClickListener clickListener) {
        this.inflater = LayoutInflater.from(c);
        this.items = list;
        this.context = c;
        this.listener = clickListener;
    }

    // Matches the side line's height to the text block and colours it by check state.
    public static void updateLineView(RecyclerView.ViewHolder holder, AiSkillListVO.BodyBean data) {
        // The measured height is 0 until the text block has been laid out, which is why
        // onBindViewHolder posts this call; a text block of 96 px gives a 96 px line.
        int h = ((ViewHolderSkill) holder).textView.getMeasuredHeight();
        ViewGroup.LayoutParams lp = ((ViewHolderSkill) holder).lineView.getLayoutParams();
        lp.height = h;
        ((ViewHolderSkill) holder).lineView.setLayoutParams(lp);
        // Uses the same check rule as the bind: 1 colours the line as checked, any other value as
        // unchecked.
        if (data.getCheck() == 1) {
            ((ViewHolderSkill) holder).lineView.setBackgroundResource(R.color.bg_ffe4d6_solid);
        } else {
            ((ViewHolderSkill) holder).lineView.setBackgroundResource(R.color.bg_black);
        }
    }

    /**
     * Reports the position captured when the row was bound.
     */
    private void onItemClick(int position, View v) {
        if (listener != null)
            listener.onClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Elements must be BodyBean; an empty name or description becomes an empty string.
        AiSkillListVO.BodyBean data = (AiSkillListVO.BodyBean) items.get(position);

        if (!TextUtils.isEmpty(data.getSkillShowName()))
            ((ViewHolderSkill) holder).nameView.setText(data.getSkillShowName());
        else
            ((ViewHolderSkill) holder).nameView.setText("");

        if (!TextUtils.isEmpty(data.getSkillDescription()))
            ((ViewHolderSkill) holder).contentView.setText(data.getSkillDescription());
        else
            ((ViewHolderSkill) holder).contentView.setText("");

        if (data.getCheck() == 1) {
            ((ViewHolderSkill) holder).imgView.setImageResource(R.mipmap.ai_question_on);
            ((ViewHolderSkill) holder).itemView.setBackgroundResource(R.drawable.bg_ff6820_corners_7);
        } else {
            ((ViewHolderSkill) holder).imgView.setImageResource(R.mipmap.ai_skill_off);
            ((ViewHolderSkill) holder).itemView.setBackgroundResource(R.drawable.bg_trans_corners_7);
        }

        ((ViewHolderSkill) holder).textView.post(() -> updateLineView(holder, data));

        ((ViewHolderSkill) holder).itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Every row uses item_skill, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        itemView = inflater.inflate(R.layout.item_skill, viewGroup, false);
        return new ViewHolderSkill(itemView);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class. Its itemView
     * field hides the inherited RecyclerView.ViewHolder.itemView, so ((ViewHolderSkill)
     * holder).itemView means the bound LinearLayout, not the row root.
     */
    public static class ViewHolderSkill extends RecyclerView.ViewHolder {
        @BindView(R.id.aiSkillContent)
        TextView contentView;
        @BindView(R.id.aiImgView)
        ImageView imgView;
        @BindView(R.id.aiItemView)
        LinearLayout itemView;
        @BindView(R.id.aiLineView)
        View lineView;
        @BindView(R.id.aiLogoView)
        ImageView logoView;
        @BindView(R.id.aiSkillName)
        TextView nameView;
        @BindView(R.id.aiTextView)
        LinearLayout textView;

        public ViewHolderSkill(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
