/*
 * Binds eight views of a MyViewHolderLaw from one row view and clears the same eight in unbind. It
 * shares the tv_search_title, rl_root_view and ll_content_view ids with the case holder, so
 * renaming any of those ids affects both holders. Each lookup throws IllegalStateException if its
 * id is missing or its class does not match, so the row layout must contain every id listed.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderLaw_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderLaw target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderLaw_ViewBinding(MyCollectDetailAdapter.MyViewHolderLaw target,
      View source) {
    this.target = target;

    // tv_search_title is also the case holder's title id (and the history row's: both inflate these rows).
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    // tvLawStatus, tvLawAuthor and tvLawDate each need a TextView or subclass under their own id.
    // The first failing lookup stops the constructor, leaving later fields unset.
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvLawAuthor = Utils.findRequiredViewAsType(source, R.id.tv_law_author, "field 'tvLawAuthor'", TextView.class);
    target.tvLawDate = Utils.findRequiredViewAsType(source, R.id.tv_law_date, "field 'tvLawDate'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // rlRootView must be a SwipeMenuLayout, and any other class under rl_root_view fails the type
    // check.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderLaw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field left set after unbind would keep its view referenced from the holder, so all
    // eight set above are nulled here.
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
