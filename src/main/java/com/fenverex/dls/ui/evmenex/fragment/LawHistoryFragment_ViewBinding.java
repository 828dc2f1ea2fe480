/*
 * Binds the two views LawHistoryFragment uses: the constructor looks up list_items and loadWebData
 * in source, failing if either is missing or of the wrong type, and stores them in the target's
 * fields; unbind clears those fields and drops the target.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LawHistoryFragment_ViewBinding implements Unbinder {
    public LawHistoryFragment target;

    @UiThread
    public LawHistoryFragment_ViewBinding(LawHistoryFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_items, "field 'listView'", XRecyclerView.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loadWebData, "field 'loadView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LawHistoryFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.loadView = null;
    }
}
