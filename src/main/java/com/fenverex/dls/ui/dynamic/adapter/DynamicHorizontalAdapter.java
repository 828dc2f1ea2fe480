/*
 * Shows a row of category labels in a RecyclerView and reports taps to a listener. Each row is one
 * DynamicTypeVO from the categories list. bindItem writes the name and uses white text on the
 * checked shape when isCheck is true, or gray text on the normal shape otherwise. It then attaches
 * a click handler that calls onItemClick. The adapter never changes check flags itself, so the
 * caller must update the items and notify the adapter for the highlight to move.
 */
package com.fenverex.dls.ui.dynamic.adapter;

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
import com.fenverex.dls.dto.vo.DynamicTypeVO;

import listener.OnCategoryClickListener;

import java.util.List;

public class DynamicHorizontalAdapter extends RecyclerView.Adapter<RecyclerView
    .ViewHolder> {

  /**
   * Held by reference, not copied; getItemCount reads its size, so it must be non-null.
   */
  public List<DynamicTypeVO> categories;
  public Context context;
  public OnCategoryClickListener listener;
  public DynamicHorizontalAdapter(Context context, List<DynamicTypeVO> categories, OnCategoryClickListener listener) {
    this.categories = categories;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_category, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    bindItem((MyViewHolder) holder, position);
  }

  /**
   * Null and "" both become "", so the listener never receives a null category code from here.
   */
  public final String nullToEmpty(String value) {
    if (!TextUtils.isEmpty(value)) {
      return value;
    }
    return "";
  }

  public final void onItemClick(int position, DynamicTypeVO vo, View v) {
    if (this.listener != null) {
      // Only the category code goes through nullToEmpty; the display name is passed as is and may
      // be null.
      this.listener.onCategoryClick(position, nullToEmpty(vo.getCategory()), vo.getCategoryName());
    }
  }

  public void bindItem(final MyViewHolder holder, final int position) {
    final DynamicTypeVO vo = categories.get(position);

    if (!TextUtils.isEmpty(vo.getCategoryName())) {
      holder.name.setText(vo.getCategoryName());
    } else {
      // Setting "" explicitly clears text left over from the item a recycled holder showed before.
      holder.name.setText("");
    }

    if(vo.isCheck()){
      holder.name.setTextColor(context.getResources().getColor(R.color.color_white));
      holder.name.setBackgroundResource(R.drawable.dynamic_type_check_shape);
    }else{
      holder.name.setTextColor(context.getResources().getColor(R.color.text_gray_color));
      holder.name.setBackgroundResource(R.drawable.dynamic_type_normal_shape);
    }

    // The handler captures this bind's position and item, so after inserts or removals the rows
    // must be rebound for the reported positions to match.
    holder.name.setOnClickListener(view -> onItemClick(position, vo, view));

  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView name;
    public MyViewHolder(View view) {
      super(view);
      // Butter Knife fills name through the matching MyViewHolder_ViewBinding class.
      ButterKnife.bind(this, view);
    }
  }

}
