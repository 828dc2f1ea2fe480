/*
 * Binds the views of one law-list row to the fields of an AiTabLawAdapter.ViewHolderLaw, and later
 * releases them. The constructor finds each view by id in source and checks its class before
 * storing it in the holder. unbind nulls every field and may run only once, because it throws when
 * target is already null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class AiTabLawAdapter$ViewHolderLaw_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind nulls it, and a null value marks bindings already cleared.
     */
    public AiTabLawAdapter.ViewHolderLaw target;

    @UiThread
    public AiTabLawAdapter$ViewHolderLaw_ViewBinding(AiTabLawAdapter.ViewHolderLaw target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // has another class. A layout mismatch therefore shows up when the holder is created.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_0651, "field 'itemView'", LinearLayout.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_0654, "field 'nameText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text_0656, "field 'statusText'", TextView.class);
        target.publicText = Utils.findRequiredViewAsType(source, R.id.public_text_0655, "field 'publicText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text_0657, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text_0652, "field 'contentText'", TextView.class);
        target.contentMoreText = Utils.findRequiredViewAsType(source, R.id.content_more_text_0653, "field 'contentMoreText'", TextView.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view_0658, "field 'typeView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps access to the holder after this.target is cleared.
        AiTabLawAdapter.ViewHolderLaw target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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
