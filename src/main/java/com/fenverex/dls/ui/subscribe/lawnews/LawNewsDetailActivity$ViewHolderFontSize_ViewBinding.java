/*
 * Attaches a ViewHolderFontSize to its inflated sheet. The constructor finds the font-size slider
 * and the finish label in the given source view and stores them on the holder, throwing if either
 * id is missing or has the wrong type. unbind() clears both fields once, and a second call throws
 * IllegalStateException.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.utils.delv.FontSizeView;

public class LawNewsDetailActivity$ViewHolderFontSize_ViewBinding implements Unbinder {
  public LawNewsDetailActivity.ViewHolderFontSize target;

  @UiThread
  public LawNewsDetailActivity$ViewHolderFontSize_ViewBinding(
      LawNewsDetailActivity.ViewHolderFontSize target, View source) {
    this.target = target;

    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    LawNewsDetailActivity.ViewHolderFontSize target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsvFontSize = null;
    target.tvFinish = null;
  }
}
