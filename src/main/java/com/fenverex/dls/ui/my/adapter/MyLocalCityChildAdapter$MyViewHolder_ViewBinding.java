/*
 * Binds the single name TextView of a MyLocalCityChildAdapter.MyViewHolder and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MyLocalCityChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyLocalCityChildAdapter.MyViewHolder target;

  @UiThread
  public MyLocalCityChildAdapter$MyViewHolder_ViewBinding(MyLocalCityChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated row has no name_tv view or it is not a TextView, so the layout must
    // supply it.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLocalCityChildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
  }
}
