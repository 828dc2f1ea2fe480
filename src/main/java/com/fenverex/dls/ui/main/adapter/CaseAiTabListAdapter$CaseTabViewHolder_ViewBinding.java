/*
 * Connects the four views of CaseAiTabListAdapter.CaseTabViewHolder, including the delete icon, to
 * its item layout under ButterKnife's Unbinder contract. The constructor looks up each view by id
 * and throws if a view is missing or has the wrong class. unbind nulls the same fields again.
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

public class CaseAiTabListAdapter$CaseTabViewHolder_ViewBinding implements Unbinder {
    public CaseAiTabListAdapter.CaseTabViewHolder target;

    @UiThread
    public CaseAiTabListAdapter$CaseTabViewHolder_ViewBinding(CaseAiTabListAdapter.CaseTabViewHolder target, View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_case_tab_list, "field 'itemView'", LinearLayout.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view_case_tab_list, "field 'nameView'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.item_tab_image, "field 'imgView'", ImageView.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view_case_tab_list, "field 'deleteView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CaseAiTabListAdapter.CaseTabViewHolder target = this.target;
        // A second unbind finds target already null and throws, because the first call clears
        // target before the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.nameView = null;
        target.imgView = null;
        target.deleteView = null;
    }
}
