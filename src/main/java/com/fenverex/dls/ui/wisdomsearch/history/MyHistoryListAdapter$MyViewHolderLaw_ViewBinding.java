/*
 * Connects the eight views of a law history row to MyHistoryListAdapter.MyViewHolderLaw when the
 * holder is created, and nulls them on unbind. Every lookup is required, so item_collect_law must
 * contain each id with a matching view type. After unbind the holder's fields are null and must
 * not be touched by a later bind.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyHistoryListAdapter$MyViewHolderLaw_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderLaw target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderLaw_ViewBinding(
      MyHistoryListAdapter.MyViewHolderLaw target, View source) {
    this.target = target;

    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvLawAuthor = Utils.findRequiredViewAsType(source, R.id.tv_law_author, "field 'tvLawAuthor'", TextView.class);
    target.tvLawDate = Utils.findRequiredViewAsType(source, R.id.tv_law_date, "field 'tvLawDate'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Cast to SwipeMenuLayout because, on every law-row bind, the adapter disables swiping and
    // opens or closes the menu on this view.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderLaw target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchTitle = null;
    target.tvLawStatus = null;
    target.tvLawAuthor = null;
    target.tvLawDate = null;
    target.ivMove = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
