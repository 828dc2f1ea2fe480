/*
 * Binds the RecyclerView and submit Button of a
 * MainWisdomSearchResultActivity.ViewHolderListTopNormal, and unbind nulls both again. unbind may
 * run only once after construction, since a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchResultActivity$ViewHolderListTopNormal_ViewBinding implements Unbinder {
    public MainWisdomSearchResultActivity.ViewHolderListTopNormal target;

    /**
     * Each lookup throws IllegalStateException if the id is missing or of the wrong type.
     */
    @UiThread
    public MainWisdomSearchResultActivity$ViewHolderListTopNormal_ViewBinding(MainWisdomSearchResultActivity.ViewHolderListTopNormal viewHolderListTopNormal, View view) {
        this.target = viewHolderListTopNormal;
        // recycler_view is requested as a plain RecyclerView, so any RecyclerView subclass in the
        // layout satisfies it.
        viewHolderListTopNormal.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        viewHolderListTopNormal.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        MainWisdomSearchResultActivity.ViewHolderListTopNormal viewHolderListTopNormal = this.target;
        if (viewHolderListTopNormal != null) {
            this.target = null;
            viewHolderListTopNormal.recyclerView = null;
            viewHolderListTopNormal.btnSubmit = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
