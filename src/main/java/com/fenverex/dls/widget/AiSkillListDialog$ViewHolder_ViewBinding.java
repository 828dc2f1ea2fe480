/*
 * Connects the skill dialog's view holder fields to views found by id in the inflated layout, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor reaches this class. The
 * constructor fills all five fields, including the search EditText, and throws if any view is
 * missing or has the wrong type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiSkillListDialog$ViewHolder_ViewBinding implements Unbinder {
  public AiSkillListDialog.ViewHolder target;

  @UiThread
  public AiSkillListDialog$ViewHolder_ViewBinding(AiSkillListDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.outView = Utils.findRequiredView(source, R.id.outView, "field 'outView'");
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.commitView, "field 'commitView'", TextView.class);
  }

  @Override
  public void unbind() {
    AiSkillListDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.outView = null;
    target.editView = null;
    target.emptyView = null;
    target.listView = null;
    target.commitView = null;
  }
}
