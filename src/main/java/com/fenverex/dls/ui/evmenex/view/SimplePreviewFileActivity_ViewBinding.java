/*
 * Butter Knife binding for SimplePreviewFileActivity. The constructor finds the back bar, the
 * title text and the PDF view in the inflated layout and stores them in the activity's fields, and
 * a lookup fails if a view is missing or of the wrong type. unbind clears those fields and the
 * target, so a second call throws.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.github.barteksc.pdfviewer.PDFView;

public class SimplePreviewFileActivity_ViewBinding implements Unbinder {
  public SimplePreviewFileActivity target;

  @UiThread
  public SimplePreviewFileActivity_ViewBinding(SimplePreviewFileActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    SimplePreviewFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.pdfView = null;
  }
}
