/*
 * Binds the four text views of a PowerDetailAdapter row, looking each one up by id in the row
 * view, and clears them in unbind. The holder reference is nulled before the fields, so calling
 * unbind twice throws IllegalStateException rather than clearing twice.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class PowerDetailAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  public PowerDetailAdapter.ViewHolderContent holder;

  @UiThread
  public PowerDetailAdapter$ViewHolderContent_ViewBinding(PowerDetailAdapter.ViewHolderContent holder, View source) {
    this.holder = holder;

    // Each lookup throws when the id is missing or the view is not a TextView.
    holder.obtainNameView = Utils.findRequiredViewAsType(source, R.id.obtain_name, "field 'obtainNameView'", TextView.class);
    holder.obtainScoreView = Utils.findRequiredViewAsType(source, R.id.obtain_score, "field 'obtainScoreView'", TextView.class);
    holder.useNameView = Utils.findRequiredViewAsType(source, R.id.use_name, "field 'useNameView'", TextView.class);
    holder.useScoreView = Utils.findRequiredViewAsType(source, R.id.use_score, "field 'useScoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerDetailAdapter.ViewHolderContent holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.obtainNameView = null;
    holder.obtainScoreView = null;
    holder.useNameView = null;
    holder.useScoreView = null;
  }
}
