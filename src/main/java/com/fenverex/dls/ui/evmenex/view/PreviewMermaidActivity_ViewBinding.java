/*
 * Connects PreviewMermaidActivity's view fields to the inflated layout for Butter Knife. The
 * constructor finds each of the ten views by id under the given root and assigns it, cast to the
 * declared type, straight into the activity's package-visible fields. unbind later sets those same
 * fields to null. The binding holds the target only until unbind, which may run at most once.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class PreviewMermaidActivity_ViewBinding implements Unbinder {
  public PreviewMermaidActivity target;

  @UiThread
  public PreviewMermaidActivity_ViewBinding(PreviewMermaidActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when an id is missing or
    // the view has another type, so layout and field types must agree.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view, "field 'copyView'", ImageView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", ImageView.class);
    target.lookView = Utils.findRequiredViewAsType(source, R.id.look_view, "field 'lookView'", RelativeLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.mermaidView = Utils.findRequiredViewAsType(source, R.id.mermaid_view, "field 'mermaidView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewMermaidActivity target = this.target;
    // A second unbind throws, because the target reference is cleared here before the fields are
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.copyView = null;
    target.downloadView = null;
    target.lookView = null;
    target.codeView = null;
    target.errorView = null;
    target.mermaidView = null;
    target.webView = null;
    target.imgView = null;
    target.listView = null;
  }
}
