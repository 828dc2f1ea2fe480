/*
 * Binds the single text view of CaseSearchListAdapter's end-of-list row and clears it on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.fenverex.dls.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CaseSearchListAdapter$EndViewHolder_ViewBinding implements Unbinder {
    public CaseSearchListAdapter.EndViewHolder target;

    @UiThread
    public CaseSearchListAdapter$EndViewHolder_ViewBinding(CaseSearchListAdapter.EndViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.item_case_search_end_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        CaseSearchListAdapter.EndViewHolder target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
