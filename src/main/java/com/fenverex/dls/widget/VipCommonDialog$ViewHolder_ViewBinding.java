/*
 * Binds the seven views of a VipCommonDialog.ViewHolder from an inflated view and clears them on
 * unbind. The title, image text, content and commit views are TextViews, closeView and imgLayout
 * are layouts, and imgView is an ImageView. Each lookup requires that exact type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class VipCommonDialog$ViewHolder_ViewBinding implements Unbinder {
  public VipCommonDialog.ViewHolder target;

  @UiThread
  public VipCommonDialog$ViewHolder_ViewBinding(VipCommonDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a type mismatch under source throws here during construction, so the view
    // passed in must contain every one of these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.vip_title_view, "field 'titleView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.imgText = Utils.findRequiredViewAsType(source, R.id.img_text, "field 'imgText'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.commit_view, "field 'commitView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCommonDialog.ViewHolder target = this.target;
    // unbind works only once: afterwards target is null, and a repeat call throws before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.closeView = null;
    target.imgLayout = null;
    target.imgView = null;
    target.imgText = null;
    target.contentView = null;
    target.commitView = null;
  }
}
