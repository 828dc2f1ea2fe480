/*
 * Fills the twelve view fields of a MainWisdomSearchResultActivity.ViewHolderLaw: four date views,
 * four NoSRecycleView lists and four TextViews. The constructor resolves each id under the given
 * root and assigns it, and unbind nulls the same fields. The constructor must run first, and
 * unbind only once, because target is the marker a repeated call checks before throwing.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class MainWisdomSearchResultActivity$ViewHolderLaw_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is non-null from construction until the first unbind.
     */
    public MainWisdomSearchResultActivity.ViewHolderLaw target;

    /**
     * Every id must exist under view with the requested type, or Utils.findRequiredViewAsType
     * throws IllegalStateException naming the field from the quoted description.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderLaw_ViewBinding(MainWisdomSearchResultActivity.ViewHolderLaw viewHolderLaw, View view) {
        this.target = viewHolderLaw;
        // The case holder binds these same release-date ids as EditText, but here they are
        // requested only as TextView. The law layout may therefore use plain TextViews, and the
        // holder's fields must be declared TextView or a supertype.
        viewHolderLaw.etReleaseStartDate = Utils.findRequiredViewAsType(view, R.id.et_release_start_date, "field 'etReleaseStartDate'", TextView.class);
        viewHolderLaw.etReleaseEndDate = Utils.findRequiredViewAsType(view, R.id.et_release_end_date, "field 'etReleaseEndDate'", TextView.class);
        viewHolderLaw.etImplementationStartDate = Utils.findRequiredViewAsType(view, R.id.et_implementation_start_date, "field 'etImplementationStartDate'", TextView.class);
        viewHolderLaw.etImplementationEndDate = Utils.findRequiredViewAsType(view, R.id.et_implementation_end_date, "field 'etImplementationEndDate'", TextView.class);
        // The four rcv lists must be NoSRecycleView instances in the layout.
        viewHolderLaw.rcvIssuer = Utils.findRequiredViewAsType(view, R.id.rcv_issuer, "field 'rcvIssuer'", NoSRecycleView.class);
        viewHolderLaw.rcvArea = Utils.findRequiredViewAsType(view, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
        viewHolderLaw.rcvLevel = Utils.findRequiredViewAsType(view, R.id.rcv_level, "field 'rcvLevel'", NoSRecycleView.class);
        viewHolderLaw.rcvPrescription = Utils.findRequiredViewAsType(view, R.id.rcv_prescription, "field 'rcvPrescription'", NoSRecycleView.class);
        viewHolderLaw.tvReset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewHolderLaw.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // tv_edit_reason and tv_edit_area are the same ids the case holder binds, so each layout
        // has to define them for its own holder.
        viewHolderLaw.tvEditReason = Utils.findRequiredViewAsType(view, R.id.tv_edit_reason, "field 'tvEditReason'", TextView.class);
        viewHolderLaw.tvEditArea = Utils.findRequiredViewAsType(view, R.id.tv_edit_area, "field 'tvEditArea'", TextView.class);
    }

    /**
     * Nulls exactly the fields the constructor filled and then returns.
     */
    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderLaw viewHolderLaw = this.target;
        if (viewHolderLaw != null) {
            // Target is cleared before the fields, so a second call takes the throwing path.
            this.target = null;
            viewHolderLaw.etReleaseStartDate = null;
            viewHolderLaw.etReleaseEndDate = null;
            viewHolderLaw.etImplementationStartDate = null;
            viewHolderLaw.etImplementationEndDate = null;
            viewHolderLaw.rcvIssuer = null;
            viewHolderLaw.rcvArea = null;
            viewHolderLaw.rcvLevel = null;
            viewHolderLaw.rcvPrescription = null;
            viewHolderLaw.tvReset = null;
            viewHolderLaw.tvSubmit = null;
            viewHolderLaw.tvEditReason = null;
            viewHolderLaw.tvEditArea = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
