/*
 * Binds the start-date TextView, end-date TextView and submit Button of a
 * MainWisdomSearchResultActivity.ViewHolderChooseDate, and unbind nulls them again. The
 * constructor must come first, and unbind may run only once, since a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchResultActivity$ViewHolderChooseDate_ViewBinding implements Unbinder {
    public MainWisdomSearchResultActivity.ViewHolderChooseDate target;

    /**
     * Each lookup throws IllegalStateException if the id is missing under view or the view found
     * is not the declared type.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderChooseDate_ViewBinding(MainWisdomSearchResultActivity.ViewHolderChooseDate viewHolderChooseDate, View view) {
        this.target = viewHolderChooseDate;
        viewHolderChooseDate.tvStartDate = Utils.findRequiredViewAsType(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        viewHolderChooseDate.tvEndDate = Utils.findRequiredViewAsType(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        viewHolderChooseDate.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderChooseDate viewHolderChooseDate = this.target;
        if (viewHolderChooseDate != null) {
            // Nulling target here is what makes a repeated unbind fail below.
            this.target = null;
            viewHolderChooseDate.tvStartDate = null;
            viewHolderChooseDate.tvEndDate = null;
            viewHolderChooseDate.btnSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
