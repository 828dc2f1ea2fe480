/*
 * Shows search result strings as HTML in which bare <font> tags mark the matched text.
 * onBindViewHolder rewrites each bare <font> to highlightTag before Html.fromHtml, and a tap on a
 * row reports only its position through ItemActionListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import java.util.List;

public class QuestionMainSearchListAdapter extends RecyclerView.Adapter {


  private List<String> items;
  private Context context;
  private ItemActionListener listener;
  private LayoutInflater inflater;
  /**
   * For "a<font>b</font>" the row renders "ab" with b in this color. Font tags that already carry
   * attributes don't match "<font>" exactly and keep their own.
   */
  private String highlightTag = "<font color='#4876FF'>";

  public QuestionMainSearchListAdapter(Context context, List<String> items, ItemActionListener listener) {
    this.items = items;
    this.context = context;
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_question_main_search_law, viewGroup, false);
    return new LawViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    String lawInfo = items.get(i);

    ((QuestionMainSearchListAdapter.LawViewHolder) viewHolder).tvSearchText.setText(Html.fromHtml(lawInfo.replaceAll("<font>", highlightTag)));
    ((QuestionMainSearchListAdapter.LawViewHolder) viewHolder).llRootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClick(i, v);
      }
    });

  }

  /**
   * Always sends action 0 and an empty url, so the receiver finds the item by position.
   */
  private void onItemClick(final int i, final View v) {
      listener.onItemAction(i, 0, "");
  }

  public static class LawViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_search_text)
    TextView tvSearchText;

    @BindView(R.id.ll_item_root_layout)
    LinearLayout llRootView;

    public LawViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * This adapter always passes 0 as actionId and "" as url.
   */
  public interface ItemActionListener {
    void onItemAction(int position, int actionId, String url);
  }

}
