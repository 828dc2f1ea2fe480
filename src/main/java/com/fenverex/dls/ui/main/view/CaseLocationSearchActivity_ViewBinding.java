/*
 * Binds the five view fields of CaseLocationSearchActivity by looking up each required ID in the
 * source view with the expected type, and unbind sets them back to null. Only one unbind is
 * allowed, because a second call finds target already cleared and throws IllegalStateException.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CaseLocationSearchActivity_ViewBinding implements Unbinder {
  public CaseLocationSearchActivity target;

  @UiThread
  public CaseLocationSearchActivity_ViewBinding(CaseLocationSearchActivity target, View source) {
    this.target = target;

    // The quoted field name is used in ButterKnife's error when a view is missing or has a
    // different type.
    target.backView = Utils.findRequiredViewAsType(source, R.id.title_back_view, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleView'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.edit_delete_view, "field 'deleteView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.gone_history_search_banner_lv, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseLocationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.editView = null;
    target.deleteView = null;
    target.listView = null;
  }
}
