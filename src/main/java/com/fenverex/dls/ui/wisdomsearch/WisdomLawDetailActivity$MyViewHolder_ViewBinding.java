/*
 * Binding for the MyViewHolder type: its constructor requires a case-title TextView inside the
 * given source view.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawDetailActivity$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public WisdomLawDetailActivity$MyViewHolder_ViewBinding(WisdomLawDetailActivity.MyViewHolder target, View source) {
        // findRequiredViewAsType fails when source lacks tv_case_title or it is not a TextView,
        // and it names the quoted field in that error.
        TextView caseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'",
                TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
