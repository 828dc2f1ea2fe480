/*
 * Binds the views of one web-result row to the fields of an AiTabWebAdapter.ViewHolderWeb, and
 * later releases them. The constructor finds each of the five views by id and class, and unbind
 * nulls them. unbind may run once after construction; a second call throws.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class AiTabWebAdapter$ViewHolderWeb_ViewBinding implements Unbinder {
    /**
     * Holder being bound. Null after unbind, which is how a repeat unbind is detected.
     */
    public AiTabWebAdapter.ViewHolderWeb target;

    @UiThread
    public AiTabWebAdapter$ViewHolderWeb_ViewBinding(AiTabWebAdapter.ViewHolderWeb target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the quoted field
        // name when the holder is built.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_0659, "field 'itemView'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_065d, "field 'titleText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_065b, "field 'nameText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text_065c, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text_065a, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The copy is needed because this.target is cleared before the fields are nulled.
        AiTabWebAdapter.ViewHolderWeb target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemView = null;
        target.titleText = null;
        target.nameText = null;
        target.timeText = null;
        target.contentText = null;
    }
}
