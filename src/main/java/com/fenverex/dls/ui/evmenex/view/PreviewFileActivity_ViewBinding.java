/*
 * Binds the activity's view fields: the constructor looks up each one by id in the given root view
 * and stores it, and unbind sets them back to null. ButterKnife.bind(activity) reaches this class
 * by its name, so the ids and fields here must match the @BindView declarations.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PreviewFileActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    public PreviewFileActivity target;

    @UiThread
    public PreviewFileActivity_ViewBinding(PreviewFileActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has a
        // different type, so the layout and the field types must agree.
        target.backView = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'backView'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.ll_msg_number, "field 'numberView'", LinearLayout.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'numberTextView'", TextView.class);
        target.numberListView = Utils.findRequiredViewAsType(source, R.id.iv_number_list, "field 'numberListView'", RecyclerView.class);
        target.useView = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'useView'", TextView.class);
    }

    @Override
    public void unbind() {
        PreviewFileActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.pdfView = null;
        target.numberView = null;
        target.numberTextView = null;
        target.numberListView = null;
        target.useView = null;
    }
}
