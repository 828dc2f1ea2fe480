/*
 * Fills the seven view fields of LawReportDetailActivity from its inflated layout and clears them
 * again on unbind. The constructor must run on the UI thread, after the layout is set, and before
 * any code reads those fields.
 */
package com.fenverex.dls.ui.wisdomsearch.lawreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.github.barteksc.pdfviewer.PDFView;

public class LawReportDetailActivity_ViewBinding implements Unbinder {
    public LawReportDetailActivity target;

    @UiThread
    public LawReportDetailActivity_ViewBinding(LawReportDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is missing from the
        // layout or the view has another type, so the layout must contain all seven views.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'titleNameText'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
        target.btnOpenOther = Utils.findRequiredViewAsType(source, R.id.btn_open_other, "field 'btnOpenOther'", AppCompatButton.class);

        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatTextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LawReportDetailActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleNameText = null;
        target.pdfView = null;
        target.ivImage = null;
        target.btnOpenOther = null;

        target.bottomView = null;
        target.btnSave = null;
        target.btnShare = null;
    }
}
