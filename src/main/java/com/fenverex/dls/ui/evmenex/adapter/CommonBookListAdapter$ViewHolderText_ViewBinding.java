/*
 * Wires the four views of a book-list row holder to their layout ids, then releases them again.
 * The constructor looks up each id under source with Utils.findRequiredViewAsType and stores the
 * view on the holder. That call fails when a view is missing or has another type. unbind nulls the
 * same four fields.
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

public class CommonBookListAdapter$ViewHolderText_ViewBinding implements Unbinder {
    public CommonBookListAdapter.ViewHolderText target;

    @UiThread
    public CommonBookListAdapter$ViewHolderText_ViewBinding(CommonBookListAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.tabView = Utils.findRequiredViewAsType(source, R.id.item_common_book_list_tabView, "field 'tabView'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.item_common_book_list_imgView, "field 'imgView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_common_book_list_textView, "field 'textView'", TextView.class);
        target.moreView = Utils.findRequiredViewAsType(source, R.id.item_common_book_list_moreView, "field 'moreView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonBookListAdapter.ViewHolderText target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabView = null;
        target.imgView = null;
        target.textView = null;
        target.moreView = null;
    }
}
