/*
 * Attaches a JudgeLatestAdapter.MyViewHolder to its inflated row: the constructor finds the title,
 * content, empty-message and divider views under the source view and stores them in the holder's
 * fields, and unbind nulls those fields and drops the holder reference.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class JudgeLatestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public JudgeLatestAdapter.MyViewHolder target;

  @UiThread
  public JudgeLatestAdapter$MyViewHolder_ViewBinding(JudgeLatestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view has a
    // different type, and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", AppCompatTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    JudgeLatestAdapter.MyViewHolder target = this.target;
    // Unbinding twice hits this check because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvEmpty = null;
    target.viewLine = null;
  }
}
