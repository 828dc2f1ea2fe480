/*
 * Connects the container, icon and label of a tab-text row holder to their layout ids, and nulls
 * them on unbind. Utils.findRequiredViewAsType stops binding with an error when a view is missing
 * or of a different type.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonTabTextAdapter$ViewHolderText_ViewBinding implements Unbinder {
    /**
     * The only state held; the constructor sets it and unbind clears it.
     */
    public CommonTabTextAdapter.ViewHolderText target;

    @UiThread
    public CommonTabTextAdapter$ViewHolderText_ViewBinding(CommonTabTextAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.textLayout = Utils.findRequiredViewAsType(source, R.id.item_common_tab_text_textLayout, "field 'textLayout'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.item_common_tab_text_imgView, "field 'imgView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_common_tab_text_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first means unbind works once, and a
        // second call throws.
        CommonTabTextAdapter.ViewHolderText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textLayout = null;
        target.imgView = null;
        target.textView = null;
    }
}
