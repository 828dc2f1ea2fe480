/*
 * Fills a RecyclerView with one row per DynamicData in items and reports the tapped entry's newsId
 * to the listener. bindItem shows the divider chosen by dividerMode, then loads or clears the
 * picture and sets the title. It also maps the entry's category code to a display name through the
 * categories list and formats the publish time. Both lists are held by reference. items must be
 * non-null, while categories may be null or empty, in which case every type label reads 全部.
 */
package com.fenverex.dls.ui.dynamic.adapter;

import app.util.DateFormatUtils;

import app.util2.ImageLoader;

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
import com.fenverex.dls.dto.vo.DynamicListVO;
import com.fenverex.dls.dto.vo.DynamicTypeVO;

import listener.ItemClickListener;

import java.util.List;

public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView
    .ViewHolder> {

  public List<DynamicListVO.DynamicData> items;
  public List<DynamicTypeVO> categories;
  /**
   * 0 shows the top line, 1 the bottom line, 2 the middle line, and any other value shows none;
   * the same value applies to every row.
   */
  public int dividerMode;
  public ItemClickListener listener;
  public Context context;

  public DynamicListAdapter(Context context, int dividerMode, List<DynamicTypeVO>
      categories, List<DynamicListVO.DynamicData> items, ItemClickListener listener) {
    this.items = items;
    this.dividerMode = dividerMode;
    this.context = context;
    this.listener = listener;
    this.categories = categories;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_list, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    bindItem((MyViewHolder) holder, position);
  }

  /**
   * Linear search for the first category whose code equals the argument. For example, "2" against
   * entries ("1","A") and ("2","B") gives "B". An empty argument, a null or empty list, or no
   * match all fall through to the default label.
   */
  public final String findCategoryName(String categoryName) {
    if (!TextUtils.isEmpty(categoryName) && this.categories != null
        && this.categories.size() > 0) {
        for (DynamicTypeVO category : this.categories) {
          if (category.getCategory() != null && category.getCategory().equals(categoryName)) {
            return category.getCategoryName();
          }
        }
    }

    return "全部";
  }

  public final void onItemClick(int position, DynamicListVO.DynamicData vo, View v) {
    if (this.listener != null) {
      // Only the entry's newsId goes to the listener, together with the position captured when the
      // row was bound.
      this.listener.onItemClick(position, vo.getNewsId());
    }
  }

  public void bindItem(final MyViewHolder holder, final int position) {
    final DynamicListVO.DynamicData vo = items.get(position);
    if (dividerMode == 0) {
      holder.top.setVisibility(View.VISIBLE);
    } else if (dividerMode == 1) {
      holder.bottom.setVisibility(View.VISIBLE);
    } else if (dividerMode == 2) {
      holder.line.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(vo.getPictureUrl())) {
      ImageLoader.loadCachedImage(vo.getPictureUrl(), holder.image);
    } else {
      // Clearing the drawable keeps a recycled row from showing the previous entry's picture.
      holder.image.setImageDrawable(null);
    }
    if (!TextUtils.isEmpty(vo.getTitle())) {
      holder.title.setText(vo.getTitle());
    } else {
      holder.title.setText("");
    }

    // The value from getCategoryList is matched whole, as a single code, against each category's
    // code.
    holder.type.setText(findCategoryName(vo.getCategoryList()));

    // Cleared first so an empty publishTime leaves no time from the entry this recycled row showed
    // before. For example, "12345" is parsed to 12345L and passed to DateFormatUtils.formatDate.
    holder.time.setText("");
    if (!TextUtils.isEmpty(vo.getPublishTime())) {
      // publishTime must hold a whole number that fits in a long. Any other text leaves the time
      // empty.
      try {
        long time = Long.parseLong(vo.getPublishTime());
        holder.time.setText(DateFormatUtils.formatDate(Long.valueOf(time)));
      } catch (NumberFormatException e) {
        holder.time.setText("");
      }
    }

    // The whole row is the click target; the handler uses the position and entry captured in this
    // bind.
    holder.item.setOnClickListener(view -> onItemClick(position, vo, view));

  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_item)
    LinearLayout item;
    @BindView(R.id.iv_image)
    ImageView image;
    @BindView(R.id.tv_item_title)
    TextView title;
    @BindView(R.id.tv_item_type)
    TextView type;
    @BindView(R.id.tv_item_time)
    TextView time;
    @BindView(R.id.line_top)
    View top;
    @BindView(R.id.line_bottom)
    View bottom;
    @BindView(R.id.line_middle)
    View line;
    public MyViewHolder(View view) {
      super(view);
      // Butter Knife fills all eight fields through the matching MyViewHolder_ViewBinding class.
      ButterKnife.bind(this, view);
    }
  }

}
