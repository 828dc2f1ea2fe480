/*
 * Assigns the icon, name, description and action views of a ScoreDetailAdapter row from the row
 * view by id, and releases them in unbind. unbind throws IllegalStateException on a second call
 * because it nulls its holder reference before the fields.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ScoreDetailAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  public ScoreDetailAdapter.ViewHolderContent holder;

  @UiThread
  public ScoreDetailAdapter$ViewHolderContent_ViewBinding(ScoreDetailAdapter.ViewHolderContent holder, View source) {
    this.holder = holder;

    // These ids match those in PowerListAdapter's binding, since both adapters inflate
    // item_power_list; each lookup throws if an id is absent.
    holder.imgView = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'imgView'", ImageView.class);
    holder.nameView = Utils.findRequiredViewAsType(source, R.id.icon_name, "field 'nameView'", TextView.class);
    holder.scoreView = Utils.findRequiredViewAsType(source, R.id.integral, "field 'scoreView'", TextView.class);
    holder.operatorView = Utils.findRequiredViewAsType(source, R.id.operate, "field 'operatorView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreDetailAdapter.ViewHolderContent holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imgView = null;
    holder.nameView = null;
    holder.scoreView = null;
    holder.operatorView = null;
  }
}
