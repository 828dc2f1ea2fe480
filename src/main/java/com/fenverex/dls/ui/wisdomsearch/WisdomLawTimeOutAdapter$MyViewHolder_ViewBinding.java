/*
 * Looks up the two text views of a law-list row, stores them in the holder's fields, and clears
 * them again on unbind; the constructor does the binding, and unbind may run only once per binding
 * object.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawTimeOutAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public WisdomLawTimeOutAdapter.MyViewHolder target;

    @UiThread
    public WisdomLawTimeOutAdapter$MyViewHolder_ViewBinding(WisdomLawTimeOutAdapter.MyViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView, so
        // the row layout must contain both ids.
        target.lawName = Utils.findRequiredViewAsType(view, R.id.tv_law_item, "field 'lawName'", TextView.class);
        target.lawLink = Utils.findRequiredViewAsType(view, R.id.tv_law_link, "field 'lawLink'", TextView.class);
    }

    @Override
    public void unbind() {
        WisdomLawTimeOutAdapter.MyViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws rather than doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lawName = null;
            target.lawLink = null;
        }
    }
}
