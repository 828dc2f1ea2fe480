/*
 * Binds three views from an item layout into a ViewHolderHot and releases them again. The
 * constructor looks each id up under source and stores the result in the holder, and unbind nulls
 * those same fields exactly once.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionNewModelAdapter$ViewHolderHot_ViewBinding implements Unbinder {
  public QuestionNewModelAdapter.ViewHolderHot target;

  @UiThread
  public QuestionNewModelAdapter$ViewHolderHot_ViewBinding(QuestionNewModelAdapter.ViewHolderHot target,
      View source) {
    this.target = target;

    // findRequiredView keeps tipView as a plain View, with no class check; a missing id throws
    // IllegalStateException naming the field.
    target.tipView = Utils.findRequiredView(source, R.id.fork_bottom_ai_tip, "field 'tipView'");
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ai_tip_item_show_view, "field 'itemLayout'", LinearLayout.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.ai_tip_item_show_list, "field 'itemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionNewModelAdapter.ViewHolderHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    target.tipView = null;
    target.itemLayout = null;
    target.itemList = null;
  }
}
