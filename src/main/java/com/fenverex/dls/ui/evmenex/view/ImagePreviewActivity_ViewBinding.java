/*
 * Binds ImagePreviewActivity's top bar, status-bar spacer, counter text, close button and
 * ViewPager2 from the layout into its fields, and nulls them on unbind.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind.
   */
  public ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    // barView is kept as a plain View because the activity only resizes its layout params.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.image_preview_text_view, "field 'textView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.image_preview_close_view, "field 'closeView'", ImageView.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'pageView'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // unbind works once; target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.barView = null;
    target.textView = null;
    target.closeView = null;
    target.pageView = null;
  }
}
