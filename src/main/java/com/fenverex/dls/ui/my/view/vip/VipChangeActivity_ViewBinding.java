/*
 * Wires and releases the view fields of VipChangeActivity. The constructor looks up each id under
 * the given root view and writes the matching activity field. unbind nulls those fields and drops
 * its activity reference. ButterKnife.bind(this) in the activity finds this class by name, so the
 * ids and field names here must match the @BindView declarations.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class VipChangeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    public VipChangeActivity activity;

    @UiThread
    public VipChangeActivity_ViewBinding(VipChangeActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws an IllegalStateException naming the field when the id is
        // missing, so a layout without bar_view fails at bind time rather than later.
        activity.barView = Utils.findRequiredView(view, R.id.bar_view, "field 'barView'");
        // The AsType variant also checks the found view's class. It fails with the field
        // description if, for example, back_view is not a RelativeLayout.
        activity.backView = Utils.findRequiredViewAsType(view, R.id.back_view, "field 'backView'", RelativeLayout.class);
        activity.bgView = Utils.findRequiredViewAsType(view, R.id.bg_view, "field 'bgView'", ImageView.class);
        activity.nameView = Utils.findRequiredViewAsType(view, R.id.name_view, "field 'nameView'", TextView.class);
        activity.scoreView = Utils.findRequiredViewAsType(view, R.id.score_view, "field 'scoreView'", TextView.class);
        activity.startView = Utils.findRequiredViewAsType(view, R.id.start_view, "field 'startView'", TextView.class);
        activity.endView = Utils.findRequiredViewAsType(view, R.id.end_view, "field 'endView'", TextView.class);
        activity.contentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'contentView'", TextView.class);
        activity.totalView = Utils.findRequiredViewAsType(view, R.id.total_view, "field 'totalView'", TextView.class);
        activity.leaveView = Utils.findRequiredViewAsType(view, R.id.leave_view, "field 'leaveView'", TextView.class);
        activity.commitView = Utils.findRequiredViewAsType(view, R.id.commit_view, "field 'commitView'", TextView.class);
    }

    @Override
    public void unbind() {
        VipChangeActivity target = activity;
        // A second unbind call fails here, because the first call set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // After this, any use of these fields in the activity sees null.
        target.barView = null;
        target.backView = null;
        target.bgView = null;
        target.nameView = null;
        target.scoreView = null;
        target.startView = null;
        target.endView = null;
        target.contentView = null;
        target.totalView = null;
        target.leaveView = null;
        target.commitView = null;
    }
}
