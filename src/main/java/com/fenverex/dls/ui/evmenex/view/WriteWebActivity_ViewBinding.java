/*
 * Butter Knife binding that fills the WebView and nine other view fields of WriteWebActivity from
 * the inflated layout. Two views are fetched as plain View; the rest are cast to RelativeLayout,
 * WebView, LinearLayout or ImageView. A missing or mistyped view makes the constructor fail.
 * unbind clears all ten fields and the target reference.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WriteWebActivity_ViewBinding implements Unbinder {
  public WriteWebActivity target;

  @UiThread
  public WriteWebActivity_ViewBinding(WriteWebActivity target, View source) {
    this.target = target;

    // findRequiredView returns an untyped View, so bookBarView and outView only need to accept
    // View.
    target.bookBarView = Utils.findRequiredView(source, R.id.bookBarView, "field 'bookBarView'");
    target.bookBackView = Utils.findRequiredViewAsType(source, R.id.bookBackView, "field 'bookBackView'", RelativeLayout.class);
    target.bookWebView = Utils.findRequiredViewAsType(source, R.id.bookWebView, "field 'bookWebView'", WebView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    target.outView = Utils.findRequiredView(source, R.id.outView, "field 'outView'");
    target.closeView = Utils.findRequiredViewAsType(source, R.id.closeView, "field 'closeView'", ImageView.class);
    target.wetShareView = Utils.findRequiredViewAsType(source, R.id.wetShareView, "field 'wetShareView'", LinearLayout.class);
    target.circleShareView = Utils.findRequiredViewAsType(source, R.id.circleShareView, "field 'circleShareView'", LinearLayout.class);
    target.dingShareView = Utils.findRequiredViewAsType(source, R.id.dingShareView, "field 'dingShareView'", LinearLayout.class);
    target.weblogShareView = Utils.findRequiredViewAsType(source, R.id.weblogShareView, "field 'weblogShareView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WriteWebActivity target = this.target;
    // A null target marks a finished unbind, so calling unbind twice throws IllegalStateException
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookBarView = null;
    target.bookBackView = null;
    target.bookWebView = null;
    target.shareView = null;
    target.outView = null;
    target.closeView = null;
    target.wetShareView = null;
    target.circleShareView = null;
    target.dingShareView = null;
    target.weblogShareView = null;
  }
}
