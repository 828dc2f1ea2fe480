/*
 * Binds the font-size sheet's two views, the FontSizeView slider and the finish text, onto a
 * MajorcasePointDetailActivity.ViewHolderFontSize. ButterKnife.bind in that holder's constructor
 * finds this class by the nested class's binary name plus _ViewBinding.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.utils.delv.FontSizeView;

public class MajorcasePointDetailActivity$ViewHolderFontSize_ViewBinding implements Unbinder {
  public MajorcasePointDetailActivity.ViewHolderFontSize target;

  @UiThread
  public MajorcasePointDetailActivity$ViewHolderFontSize_ViewBinding(MajorcasePointDetailActivity.ViewHolderFontSize target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type. The quoted text names the field in that error.
    target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    MajorcasePointDetailActivity.ViewHolderFontSize target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsvFontSize = null;
    target.tvFinish = null;
  }
}
