/*
 * Fills the fourteen view fields of a MainWisdomSearchResultActivity.ViewHolderCase from one
 * inflated view, and later clears them. The constructor looks up each id under the root view,
 * casts the result and writes it straight into the holder's field. unbind nulls exactly those
 * fields and drops the target. The constructor must run before unbind, and unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class MainWisdomSearchResultActivity$ViewHolderCase_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It stays set from construction until unbind, and unbind uses it as the
     * marker of whether it has already run.
     */
    public MainWisdomSearchResultActivity.ViewHolderCase target;

    /**
     * Every id must exist under view and be of the declared type. Otherwise
     * Utils.findRequiredViewAsType throws IllegalStateException naming the field from the quoted
     * description. A layout that drops or retypes one of these ids therefore fails the first time
     * the holder is bound, not later when the field is used.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderCase_ViewBinding(MainWisdomSearchResultActivity.ViewHolderCase viewHolderCase, View view) {
        this.target = viewHolderCase;
        viewHolderCase.etReleaseStartDate = Utils.findRequiredViewAsType(view, R.id.et_release_start_date, "field 'etReleaseStartDate'", EditText.class);
        viewHolderCase.etReleaseEndDate = Utils.findRequiredViewAsType(view, R.id.et_release_end_date, "field 'etReleaseEndDate'", EditText.class);
        // The six rcv fields ask for the project's NoSRecycleView, so the views with these ids in
        // the layout must be that class or a subclass of it.
        viewHolderCase.rcvReason = Utils.findRequiredViewAsType(view, R.id.rcv_reason, "field 'rcvReason'", NoSRecycleView.class);
        viewHolderCase.rcvArea = Utils.findRequiredViewAsType(view, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
        viewHolderCase.rcvTrialLevel = Utils.findRequiredViewAsType(view, R.id.rcv_trial_level, "field 'rcvTrialLevel'", NoSRecycleView.class);
        viewHolderCase.rcvCaseType = Utils.findRequiredViewAsType(view, R.id.rcv_case_type, "field 'rcvCaseType'", NoSRecycleView.class);
        viewHolderCase.rcvCourtLevel = Utils.findRequiredViewAsType(view, R.id.rcv_court_level, "field 'rcvCourtLevel'", NoSRecycleView.class);
        viewHolderCase.rcvDocumentType = Utils.findRequiredViewAsType(view, R.id.rcv_document_type, "field 'rcvDocumentType'", NoSRecycleView.class);
        viewHolderCase.tvReset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewHolderCase.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewHolderCase.tvEditReason = Utils.findRequiredViewAsType(view, R.id.tv_edit_reason, "field 'tvEditReason'", TextView.class);
        viewHolderCase.tvEditArea = Utils.findRequiredViewAsType(view, R.id.tv_edit_area, "field 'tvEditArea'", TextView.class);
        viewHolderCase.tvEditLevel = Utils.findRequiredViewAsType(view, R.id.tv_edit_level, "field 'tvEditLevel'", TextView.class);
        // The lookups do not depend on each other, so their order only decides which missing id is
        // reported first, since the first failure throws.
        viewHolderCase.rcvReferType = Utils.findRequiredViewAsType(view, R.id.rcv_refer_type, "field 'rcvReferType'", NoSRecycleView.class);
    }

    /**
     * Lets the holder stop keeping the inflated views reachable. It nulls the same fields the
     * constructor set and no others.
     */
    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderCase viewHolderCase = this.target;
        if (viewHolderCase != null) {
            // Target is cleared before the fields, which sends any later unbind down the throwing
            // path below.
            this.target = null;
            viewHolderCase.etReleaseStartDate = null;
            viewHolderCase.etReleaseEndDate = null;
            viewHolderCase.rcvReason = null;
            viewHolderCase.rcvArea = null;
            viewHolderCase.rcvTrialLevel = null;
            viewHolderCase.rcvCaseType = null;
            viewHolderCase.rcvCourtLevel = null;
            viewHolderCase.rcvDocumentType = null;
            viewHolderCase.tvReset = null;
            viewHolderCase.tvSubmit = null;
            viewHolderCase.tvEditReason = null;
            viewHolderCase.tvEditArea = null;
            viewHolderCase.tvEditLevel = null;
            viewHolderCase.rcvReferType = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
