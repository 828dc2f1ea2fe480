/*
 * Connects the fourteen view fields of the adapter's row holder to views in an inflated row
 * layout, and detaches them again later. The constructor runs once per holder, when MyViewHolder
 * calls ButterKnife.bind. ButterKnife finds this class by the holder's binary name. Each lookup
 * searches the source view's tree by resource id and casts the result to the field's declared
 * type. unbind may run at most once after construction: it drops the link to the holder and clears
 * every field.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchResultPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  public WisdomSearchResultPointAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultPointAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultPointAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted field name only feeds that error message, so any
    // layout change must keep all fourteen ids and their view types.
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvCaseNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_case_number_show, "field 'tvCaseNumberShow'", TextView.class);
    target.tvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'tvCaseNumber'", TextView.class);
    target.tvCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_case_date, "field 'tvCaseDate'", TextView.class);
    target.tvCaseDateShow = Utils.findRequiredViewAsType(source, R.id.tv_case_date_show, "field 'tvCaseDateShow'", TextView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.tvSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.tv_search_result_delete, "field 'tvSearchResultDelete'", TextView.class);
    target.tvSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_result_collect, "field 'tvSearchResultCollect'", TextView.class);
    target.tvSearchResultShare = Utils.findRequiredViewAsType(source, R.id.tv_search_result_share, "field 'tvSearchResultShare'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.ll_search_result_delete, "field 'llSearchResultDelete'", LinearLayout.class);
    target.llSearchResultShare = Utils.findRequiredViewAsType(source, R.id.ll_search_result_share, "field 'llSearchResultShare'", LinearLayout.class);
    target.llSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.ll_search_result_collect, "field 'llSearchResultCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultPointAdapter.MyViewHolder target = this.target;
    // A second call fails here rather than silently clearing nothing, so each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds on to the holder.
    this.target = null;

    target.tvSearchTitle = null;
    target.tvCaseNumberShow = null;
    target.tvCaseNumber = null;
    target.tvCaseDate = null;
    target.tvCaseDateShow = null;
    target.tvSearchContent = null;
    target.tvSearchResultDelete = null;
    target.tvSearchResultCollect = null;
    target.tvSearchResultShare = null;
    target.llRootView = null;
    target.llSearchResultDelete = null;
    target.llSearchResultShare = null;
    target.llSearchResultCollect = null;
    target.ivCollect = null;
  }
}
