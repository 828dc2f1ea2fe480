/*
 * Binds the start-date EditText, end-date EditText and submit Button of a
 * MainWisdomSearchResultActivity.ViewHolderDateNormal, and unbind nulls them again. The
 * constructor must come first, and unbind may run only once, since a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchResultActivity$ViewHolderDateNormal_ViewBinding implements Unbinder {
    public MainWisdomSearchResultActivity.ViewHolderDateNormal target;

    /**
     * Each id must resolve under view to the declared type, so the date fields must be EditText or
     * a subclass. Otherwise the lookup throws IllegalStateException naming the field.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderDateNormal_ViewBinding(MainWisdomSearchResultActivity.ViewHolderDateNormal viewHolderDateNormal, View view) {
        this.target = viewHolderDateNormal;
        viewHolderDateNormal.etStartDate = Utils.findRequiredViewAsType(view, R.id.et_start_date, "field 'etStartDate'", EditText.class);
        viewHolderDateNormal.etEndDate = Utils.findRequiredViewAsType(view, R.id.et_end_date, "field 'etEndDate'", EditText.class);
        viewHolderDateNormal.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderDateNormal viewHolderDateNormal = this.target;
        if (viewHolderDateNormal != null) {
            // Clearing target first sends a second unbind to the exception below.
            this.target = null;
            viewHolderDateNormal.etStartDate = null;
            viewHolderDateNormal.etEndDate = null;
            viewHolderDateNormal.btnSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
