/*
 * Binds the single TextView of a text-row holder to its layout id, failing if it is absent, and
 * nulls it on unbind.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonOneTextAdapter$ViewHolderText_ViewBinding implements Unbinder {
    public CommonOneTextAdapter.ViewHolderText target;

    @UiThread
    public CommonOneTextAdapter$ViewHolderText_ViewBinding(CommonOneTextAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.item_common_one_text_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonOneTextAdapter.ViewHolderText target = this.target;
        // Because target is cleared before the view field, a repeated unbind call throws here
        // rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
