package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up every ViewHolderLaw field by id. A missing id or a view of the wrong class throws, so
 * no field is left null.
 */
public class AiTabLawAdapter$ViewHolderLaw_ViewBinding implements Unbinder {
    public AiTabLawAdapter.ViewHolderLaw target;

    @UiThread
    public AiTabLawAdapter$ViewHolderLaw_ViewBinding(AiTabLawAdapter.ViewHolderLaw target, View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, 2131297873, "field 'itemView'", LinearLayout.class);
        target.nameText = Utils.findRequiredViewAsType(source, 2131297876, "field 'nameText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, 2131297878, "field 'statusText'", TextView.class);
        target.publicText = Utils.findRequiredViewAsType(source, 2131297877, "field 'publicText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, 2131297879, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, 2131297874, "field 'contentText'", TextView.class);
        target.contentMoreText = Utils.findRequiredViewAsType(source, 2131297875, "field 'contentMoreText'", TextView.class);
        target.typeView = Utils.findRequiredViewAsType(source, 2131297880, "field 'typeView'", TextView.class);
    }

    /**
     * Valid once. target is cleared first, so a second call hits the IllegalStateException check.
     */
    @Override
    public void unbind() {
        AiTabLawAdapter.ViewHolderLaw target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.itemView = null;
        target.nameText = null;
        target.statusText = null;
        target.publicText = null;
        target.timeText = null;
        target.contentText = null;
        target.contentMoreText = null;
        target.typeView = null;
    }
}
