package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Finds the fragment's single list view by id and assigns it into its field, and unbind clears the
 * field and the fragment reference.
 */
public class SpecialNewsFragment_ViewBinding implements Unbinder {
    private SpecialNewsFragment activity;


    @UiThread
    public SpecialNewsFragment_ViewBinding(SpecialNewsFragment activity, View view) {
        this.activity = activity;
        // Throws IllegalStateException when the layout lacks this id or the view is not an
        // XRecyclerView.
        activity.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialNewsFragment target = this.activity;
        // A second unbind call throws, because the first one nulled the reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.recyclerview = null;
    }
}
