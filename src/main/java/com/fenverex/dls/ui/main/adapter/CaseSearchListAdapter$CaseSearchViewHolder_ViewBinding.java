/*
 * Connects the six views of a CaseSearchListAdapter result row to its layout under ButterKnife's
 * Unbinder contract. The constructor finds each view by id and requires the typed ones to have the
 * expected class. unbind nulls them again. lineView is looked up as a plain View because the
 * adapter only changes its visibility.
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

public class CaseSearchListAdapter$CaseSearchViewHolder_ViewBinding implements Unbinder {
    public CaseSearchListAdapter.CaseSearchViewHolder target;

    @UiThread
    public CaseSearchListAdapter$CaseSearchViewHolder_ViewBinding(CaseSearchListAdapter.CaseSearchViewHolder target,
            View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_case_search_itemView, "field 'itemView'", LinearLayout.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.item_case_search_check, "field 'checkView'", ImageView.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.item_case_search_type, "field 'typeView'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_case_search_name, "field 'nameView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.item_case_search_desc, "field 'descView'", TextView.class);
        target.lineView = Utils.findRequiredView(source, R.id.item_case_search_line, "field 'lineView'");
    }

    @Override
    public void unbind() {
        CaseSearchListAdapter.CaseSearchViewHolder target = this.target;
        // Unbinding is allowed once. target is nulled before the fields, so a repeated unbind hits
        // this check and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.checkView = null;
        target.typeView = null;
        target.nameView = null;
        target.descView = null;
        target.lineView = null;
    }
}
