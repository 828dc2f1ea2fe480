/*
 * Binds and releases the single TextView of a CardHotCityAdapter row holder: the constructor looks
 * it up by id in the row view and stores it on the holder, and unbind clears it again.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CardHotCityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CardHotCityAdapter.MyViewHolder target;

  @UiThread
  public CardHotCityAdapter$MyViewHolder_ViewBinding(CardHotCityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    CardHotCityAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
