/*
 * Binds the refresh button and list of the suggestion row into ViewHolderTip and clears them on
 * unbind. The adapter fills listView with one page of four preset topics and lets flushView switch
 * pages. A missing or mistyped view makes the constructor throw, and unbinding twice throws.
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

public class QuestionModelAdapter$ViewHolderTip_ViewBinding implements Unbinder {
  private QuestionModelAdapter.ViewHolderTip target;

  @UiThread
  public QuestionModelAdapter$ViewHolderTip_ViewBinding(QuestionModelAdapter.ViewHolderTip target,
      View source) {
    this.target = target;

    target.flushView = Utils.findRequiredViewAsType(source, R.id.tip_list_flush, "field 'flushView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tip_list_list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModelAdapter.ViewHolderTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flushView = null;
    target.listView = null;
  }
}
