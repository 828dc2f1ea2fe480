/*
 * Binds and clears VipRuleActivity's two view fields. The constructor looks up back_view and
 * list_view under the root view with type checks, and unbind nulls them.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class VipRuleActivity_ViewBinding implements Unbinder {
    public VipRuleActivity activity;

    @UiThread
    public VipRuleActivity_ViewBinding(VipRuleActivity activity, View view) {
        this.activity = activity;
        activity.backView = Utils.findRequiredViewAsType(view, R.id.back_view, "field 'backView'", RelativeLayout.class);
        // A missing list_view, or one that is not a RecyclerView, fails here at bind time.
        activity.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VipRuleActivity target = activity;
        // Throws on a second call, since the first call set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.backView = null;
        target.listView = null;
    }
}
