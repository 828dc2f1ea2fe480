/*
 * Generated ButterKnife binding for the font-size sheet holder: the constructor copies the slider
 * and finish views out of the inflated sheet into the holder's fields, and unbind clears them.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.utils.delv.FontSizeView;

public class SpecialDetailActivity$ViewHolderFontSize_ViewBinding implements Unbinder {
  public SpecialDetailActivity.ViewHolderFontSize target;

  @UiThread
  public SpecialDetailActivity$ViewHolderFontSize_ViewBinding(SpecialDetailActivity.ViewHolderFontSize target,
      View source) {
    this.target = target;

    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialDetailActivity.ViewHolderFontSize target = this.target;
    // unbind works only once; a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsvFontSize = null;
    target.tvFinish = null;
  }
}
