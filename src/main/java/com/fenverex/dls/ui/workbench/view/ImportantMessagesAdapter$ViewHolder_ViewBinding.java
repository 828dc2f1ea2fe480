/*
 * Binds the three views of a message row to its holder fields and clears them again. ButterKnife's
 * required lookup checks each view's id and type, so a row layout without one of them fails when
 * the holder is built. unbind may run only once, and a second call throws.
 */
package com.fenverex.dls.ui.workbench.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ImportantMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImportantMessagesAdapter.ViewHolder target;

  @UiThread
  public ImportantMessagesAdapter$ViewHolder_ViewBinding(ImportantMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportantMessagesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard.
    this.target = null;

    target.llItem = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
