/*
 * Lists AI experts with name, description, icon and a checked style, and reports taps by position
 * to a CityClickListener. Each bind sets text and checked styling at once, then posts
 * styleLineView so the side line takes the text block's measured height after layout. The adapter
 * does not change the checked flag itself; what a tap does is left to the listener.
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
import com.fenverex.dls.dto.vo.AiExpertListVO;

import listener.CityClickListener;

import java.util.List;

public class AiExpertListAdapter extends RecyclerView.Adapter {

	public LayoutInflater inflater;
	public List<AiExpertListVO.BodyBean> items;
	public Context context;
	public CityClickListener listener;

	public AiExpertListAdapter(Context context, List<AiExpertListVO.BodyBean> items, CityClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 创建每个item视图
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_ai_expert, parent, false);
		return new AiExpertListAdapter.ViewHolderSkill(v);
	}

	/**
	 * 绑定每个item视图
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		final AiExpertListVO.BodyBean item = items.get(position);

		// Missing text is set to "" explicitly, so a recycled row does not keep the previous
		// expert's name or description.
		if (!TextUtils.isEmpty(item.getExpertShowName())) {
			((ViewHolderSkill) holder).nameView.setText(item.getExpertShowName());
		} else {
			((ViewHolderSkill) holder).nameView.setText("");
		}

		if (!TextUtils.isEmpty(item.getExpertDescription())) {
			((ViewHolderSkill) holder).contentView.setText(item.getExpertDescription());
		} else {
			((ViewHolderSkill) holder).contentView.setText("");
		}

		((ViewHolderSkill) holder).logoView.setImageResource(item.getExpertIcon());

		// The checked flag picks both the tick icon and the row background; styleLineView later
		// picks the line color from the same flag.
		if (item.isCheck()) {
			((ViewHolderSkill) holder).imgView.setImageResource(R.mipmap.ic_ai_expert_checked);
			((ViewHolderSkill) holder).itemView.setBackgroundResource(R.drawable.bg_ai_expert_checked);
		} else {
			((ViewHolderSkill) holder).imgView.setImageResource(R.mipmap.ic_ai_expert_unchecked);
			((ViewHolderSkill) holder).itemView.setBackgroundResource(R.drawable.bg_ai_expert_normal);
		}

		// 获取高度后再次绑定才生效
		((ViewHolderSkill) holder).textView.post(() -> styleLineView(holder, item));

		((ViewHolderSkill) holder).itemView.setOnClickListener(v -> onItemClicked(position, v));
	}

	/**
	 * 获取item数量
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * 定义每个列表子视图 holder
	 */
	public static class ViewHolderSkill extends RecyclerView.ViewHolder {

		/**
		 * Hides RecyclerView.ViewHolder.itemView: within this class, itemView is this inner
		 * layout, which gets the background and click listener.
		 */
		@BindView(R.id.view_ai_expert0)
		LinearLayout itemView;
		@BindView(R.id.view_ai_expert)
		LinearLayout textView;
		@BindView(R.id.iv_item_ai_expert01)
		ImageView logoView;
		@BindView(R.id.tv_item_ai_expert01)
		TextView nameView;
		@BindView(R.id.tv_item_ai_expert03)
		TextView contentView;
		@BindView(R.id.v_item_ai_expert04)
		View lineView;
		@BindView(R.id.iv_item_ai_expert04)
		ImageView imgView;

		public ViewHolderSkill(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	/**
	 * Posted from binding so textView has been measured. The height is copied into lineView's
	 * layout params and reapplied so the layout sees the change; the line color follows the
	 * checked flag.
	 */
	public static void styleLineView(RecyclerView.ViewHolder holder, AiExpertListVO.BodyBean item) {
		((ViewHolderSkill) holder).lineView.getLayoutParams().height = ((ViewHolderSkill) holder).textView.getMeasuredHeight();
		((ViewHolderSkill) holder).lineView
				.setLayoutParams(((ViewHolderSkill) holder).lineView.getLayoutParams());
		if (item.isCheck()) {
			((ViewHolderSkill) holder).lineView.setBackgroundResource(R.color.expert_line_checked);
		} else {
			((ViewHolderSkill) holder).lineView.setBackgroundResource(R.color.expert_line_normal);
		}
	}

	/**
	 * The position is the one captured at bind time, not read again on tap; without a listener the
	 * tap does nothing.
	 */
	private void onItemClicked(int position, View v) {
		if (listener != null) {
			listener.onCityClick(position);
		}
	}

}
