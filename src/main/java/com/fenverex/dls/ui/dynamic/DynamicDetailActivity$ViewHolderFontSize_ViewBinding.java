/*
 * Fills a ViewHolderFontSize with the font-size slider and the finish button, both found by id in
 * source, and clears both again in unbind.
 */
package com.fenverex.dls.ui.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.utils.delv.FontSizeView;

public class DynamicDetailActivity$ViewHolderFontSize_ViewBinding implements Unbinder {
  private DynamicDetailActivity.ViewHolderFontSize holder;

  @UiThread
  public DynamicDetailActivity$ViewHolderFontSize_ViewBinding(DynamicDetailActivity.ViewHolderFontSize target,
      View source) {
    this.holder = target;

    // Each lookup throws if its id is missing from source or if the view found has another type.
    // The string names the field in that error.
    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity.ViewHolderFontSize target = holder;
    // holder is set to null before the fields are cleared, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.fsvFontSize = null;
    target.tvFinish = null;
  }
}
