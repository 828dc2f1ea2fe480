/*
 * Connects WisLawReferAdapter.MyViewHolder to its row view. The constructor finds the tv_content
 * TextView and throws if it is missing or of another type, and unbind() clears it again.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisLawReferAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public WisLawReferAdapter.MyViewHolder target;

    @UiThread
    public WisLawReferAdapter$MyViewHolder_ViewBinding(WisLawReferAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        WisLawReferAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat unbind() call throw.
        this.target = null;

        target.tvContent = null;
    }
}
