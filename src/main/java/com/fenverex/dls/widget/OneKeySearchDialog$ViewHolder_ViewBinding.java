/*
 * Binds the nine views of OneKeySearchDialog's ViewHolder, which are a RelativeLayout container,
 * two LinearLayout rows and six TextViews, and nulls them again on unbind. ButterKnife.bind
 * locates this class from the holder's class name and runs the constructor once per holder.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneKeySearchDialog$ViewHolder_ViewBinding implements Unbinder {
  public OneKeySearchDialog.ViewHolder target;

  @UiThread
  public OneKeySearchDialog$ViewHolder_ViewBinding(OneKeySearchDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException
    // naming the quoted field, so the layout must provide all nine.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.one_key_search_dialog, "field 'dialogView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.one_key_search_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.one_key_search_content, "field 'contentView'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.one_key_search_search_layout, "field 'searchLayout'", LinearLayout.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.one_key_search_sure_layout, "field 'sureLayout'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.one_key_search_search, "field 'searchView'", TextView.class);
    target.againView = Utils.findRequiredViewAsType(source, R.id.one_key_search_again, "field 'againView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.one_key_search_cancel, "field 'cancelView'", TextView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.one_key_search_sure, "field 'sureView'", TextView.class);
  }

  @Override
  public void unbind() {
    OneKeySearchDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() fails at the null check
    // above.
    this.target = null;

    target.dialogView = null;
    target.titleView = null;
    target.contentView = null;
    target.searchLayout = null;
    target.sureLayout = null;
    target.searchView = null;
    target.againView = null;
    target.cancelView = null;
    target.sureView = null;
  }
}
