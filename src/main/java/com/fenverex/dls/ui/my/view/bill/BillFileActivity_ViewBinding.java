/*
 * Links each view field of BillFileActivity to its view in the layout using ButterKnife's helper,
 * which throws if a required id is missing or has the wrong type. The constructor fills all six
 * fields from the source view, and unbind sets them back to null.
 */
package com.fenverex.dls.ui.my.view.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.github.barteksc.pdfviewer.PDFView;

public class BillFileActivity_ViewBinding implements Unbinder {
  private BillFileActivity target;

  @UiThread
  public BillFileActivity_ViewBinding(BillFileActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.btnOpenOther = Utils.findRequiredViewAsType(source, R.id.btn_openOther, "field 'btnOpenOther'", AppCompatButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatTextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", AppCompatTextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    BillFileActivity target = this.target;
    // A second unbind call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.ivImage = null;
    target.btnOpenOther = null;
    target.btnSave = null;
    target.btnShare = null;
    target.pdfView = null;
  }
}
