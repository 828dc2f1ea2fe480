/*
 * Looks up the two views of a hot-list row by id, stores them in the ViewHolderHot fields, and
 * nulls those fields again on unbind. Each lookup throws if the id is absent from the row or the
 * view has another type. A second unbind throws because the target is already cleared.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionModelAdapter$ViewHolderHot_ViewBinding implements Unbinder {
  private QuestionModelAdapter.ViewHolderHot target;

  @UiThread
  public QuestionModelAdapter$ViewHolderHot_ViewBinding(QuestionModelAdapter.ViewHolderHot target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.hot_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.hot_item_list, "field 'itemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModelAdapter.ViewHolderHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.itemList = null;
  }
}
