/*
 * Fills the fourteen view fields of the law search-result row holder from one inflated row view,
 * and nulls them again on unbind. ButterKnife.bind, called from the holder's constructor, finds
 * this class by its name and runs the constructor, so the fields are set before bindItem touches
 * them. Each lookup goes through findRequiredViewAsType, which throws if the id is missing from
 * the layout or the view is of another class. unbind works once: it clears the target first, so a
 * second call throws.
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

/**
 * An {@link Unbinder} of {@link WisdomSearchResultLawChildAdapter.MyViewHolder}.
 */
public class WisdomSearchResultLawChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and null afterwards is how
   * a repeated unbind is detected.
   */
  public WisdomSearchResultLawChildAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultLawChildAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultLawChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, raised when the tv_search_title
    // view is absent or is not a TextView.
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvLawAuthor = Utils.findRequiredViewAsType(source, R.id.tv_law_author, "field 'tvLawAuthor'", TextView.class);
    target.tvPublicDate = Utils.findRequiredViewAsType(source, R.id.tv_public_date, "field 'tvPublicDate'", TextView.class);
    target.tvLawDate = Utils.findRequiredViewAsType(source, R.id.tv_law_date, "field 'tvLawDate'", TextView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.tvSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.tv_search_result_delete, "field 'tvSearchResultDelete'", TextView.class);
    target.tvSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_result_collect, "field 'tvSearchResultCollect'", TextView.class);
    target.tvSearchResultShare = Utils.findRequiredViewAsType(source, R.id.tv_search_result_share, "field 'tvSearchResultShare'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.ll_search_result_delete, "field 'llSearchResultDelete'", LinearLayout.class);
    target.llSearchResultShare = Utils.findRequiredViewAsType(source, R.id.ll_search_result_share, "field 'llSearchResultShare'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.ll_search_result_collect, "field 'llSearchResultCollect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultLawChildAdapter.MyViewHolder target = this.target;
    // A second unbind throws here. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views alive after unbind.
    target.tvSearchTitle = null;
    target.tvLawStatus = null;
    target.tvLawAuthor = null;
    target.tvPublicDate = null;
    target.tvLawDate = null;
    target.tvSearchContent = null;
    target.tvSearchResultDelete = null;
    target.tvSearchResultCollect = null;
    target.tvSearchResultShare = null;
    target.llRootView = null;
    target.llSearchResultDelete = null;
    target.llSearchResultShare = null;
    target.ivCollect = null;
    target.llSearchResultCollect = null;
  }
}
