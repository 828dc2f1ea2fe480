/*
 * Binds an AiCommonSearchDialog.ViewHolder to views under a source view and releases them again.
 * The constructor looks up four required views by id and stores each in the matching holder field.
 * unbind clears those fields and may run only once per binding.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AiCommonSearchDialog$ViewHolder_ViewBinding implements Unbinder {
  public AiCommonSearchDialog.ViewHolder holder;

  @UiThread
  public AiCommonSearchDialog$ViewHolder_ViewBinding(AiCommonSearchDialog.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so the layout must hold all four.
    holder.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'dialogView'", RelativeLayout.class);
    holder.caseView = Utils.findRequiredViewAsType(source, R.id.case_view, "field 'caseView'", LinearLayout.class);
    holder.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", LinearLayout.class);
    holder.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiCommonSearchDialog.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.dialogView = null;
    holder.caseView = null;
    holder.ruleView = null;
    holder.closeView = null;
  }
}
