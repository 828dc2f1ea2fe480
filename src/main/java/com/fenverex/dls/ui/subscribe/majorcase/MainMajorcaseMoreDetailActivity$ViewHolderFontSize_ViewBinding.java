/*
 * Looks up the font-size slider and the finish label by their resource ids in the given root view
 * and stores them in the holder's fields; unbind clears them once. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.utils.delv.FontSizeView;

public class MainMajorcaseMoreDetailActivity$ViewHolderFontSize_ViewBinding implements Unbinder {
  public MainMajorcaseMoreDetailActivity.ViewHolderFontSize target;

  @UiThread
  public MainMajorcaseMoreDetailActivity$ViewHolderFontSize_ViewBinding(
      MainMajorcaseMoreDetailActivity.ViewHolderFontSize target, View source) {
    this.target = target;

    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMajorcaseMoreDetailActivity.ViewHolderFontSize target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsvFontSize = null;
    target.tvFinish = null;
  }
}
