/*
 * Binds the search row's text view and root layout into a
 * QuestionMainSearchListAdapter.LawViewHolder by id; each lookup throws if the view is missing or
 * has another type. unbind nulls both fields and throws on a second call, because target is then
 * null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionMainSearchListAdapter$LawViewHolder_ViewBinding implements Unbinder {
  private QuestionMainSearchListAdapter.LawViewHolder target;

  @UiThread
  public QuestionMainSearchListAdapter$LawViewHolder_ViewBinding(
      QuestionMainSearchListAdapter.LawViewHolder target, View source) {
    this.target = target;

    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_item_search_text, "field 'tvSearchText'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_item_root_layout, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionMainSearchListAdapter.LawViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.llRootView = null;
  }
}
