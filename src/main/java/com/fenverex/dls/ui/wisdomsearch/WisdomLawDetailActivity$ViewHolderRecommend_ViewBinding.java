/*
 * Binding for the ViewHolderRecommend type: like the MyViewHolder binding, its constructor
 * requires a case-title TextView in the source view.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawDetailActivity$ViewHolderRecommend_ViewBinding implements Unbinder {
    @UiThread
    public WisdomLawDetailActivity$ViewHolderRecommend_ViewBinding(WisdomLawDetailActivity.ViewHolderRecommend target,
            View source) {
        // The lookup fails if tv_case_title is missing from source or is not a TextView; the
        // quoted field description is used in the resulting error message.
        TextView caseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'",
                TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
