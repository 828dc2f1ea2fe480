/*
 * Connects the expert dialog's view holder fields to views found by id in the inflated layout, and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this class. Its
 * constructor fills all four fields and throws if a view is missing or has the wrong type. unbind
 * nulls the fields and may be called only once.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiExpertListDialog$ViewHolder_ViewBinding implements Unbinder {
  public AiExpertListDialog.ViewHolder target;

  @UiThread
  public AiExpertListDialog$ViewHolder_ViewBinding(AiExpertListDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.outView = Utils.findRequiredView(source, R.id.outView, "field 'outView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.commitView, "field 'commitView'", TextView.class);
  }

  @Override
  public void unbind() {
    AiExpertListDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind fail the null check above.
    this.target = null;

    target.outView = null;
    target.listView = null;
    target.emptyView = null;
    target.commitView = null;
  }
}
