/*
 * Looks up the suggestion row's text view and its tappable root container and stores them in the
 * holder, and sets both back to null on unbind; the binding works only once, because a second
 * unbind throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchListAdapter$LawViewHolder_ViewBinding implements Unbinder {
    public WisdomSearchListAdapter.LawViewHolder target;

    @UiThread
    public WisdomSearchListAdapter$LawViewHolder_ViewBinding(WisdomSearchListAdapter.LawViewHolder target, View view) {
        this.target = target;
        // The text field is looked up by the tv_school_item id, so the suggestion layout must
        // define that id as a TextView.
        target.tvSearchText = Utils.findRequiredViewAsType(view, R.id.tv_school_item, "field 'tvSearchText'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WisdomSearchListAdapter.LawViewHolder target = this.target;
        // Target is null only after an earlier unbind, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvSearchText = null;
            target.llRootView = null;
        }
    }
}
