/*
 * Connects the four views of CaseAiTabCheckAdapter.CaseTabViewHolder to its item layout under
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and throws if a view
 * is missing or has the wrong class. unbind nulls the same fields again.
 */
package com.fenverex.dls.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CaseAiTabCheckAdapter$CaseTabViewHolder_ViewBinding implements Unbinder {
    public CaseAiTabCheckAdapter.CaseTabViewHolder target;

    @UiThread
    public CaseAiTabCheckAdapter$CaseTabViewHolder_ViewBinding(CaseAiTabCheckAdapter.CaseTabViewHolder target, View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_case_tab_check, "field 'itemView'", LinearLayout.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view_case_tab_check, "field 'nameView'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view_case_tab_check, "field 'imgView'", ImageView.class);
        target.lineView = Utils.findRequiredView(source, R.id.item_tab_line, "field 'lineView'");
    }

    @Override
    public void unbind() {
        CaseAiTabCheckAdapter.CaseTabViewHolder target = this.target;
        // Unbinding is allowed once. target is cleared before the view fields, so a second call
        // reaches this check and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.nameView = null;
        target.imgView = null;
        target.lineView = null;
    }
}
