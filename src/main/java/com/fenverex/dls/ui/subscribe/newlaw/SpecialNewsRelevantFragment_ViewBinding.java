/*
 * Connects the fragment's recyclerview field to the view with id recyclerview in the given root,
 * and clears it again on unbind.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpecialNewsRelevantFragment_ViewBinding implements Unbinder {
    public SpecialNewsRelevantFragment target;

    @UiThread
    public SpecialNewsRelevantFragment_ViewBinding(SpecialNewsRelevantFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialNewsRelevantFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
