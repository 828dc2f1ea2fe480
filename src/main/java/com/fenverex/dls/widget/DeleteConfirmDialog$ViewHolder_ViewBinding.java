/*
 * Binds the four views of a delete-confirmation holder by ID and clears them again.
 * ButterKnife.bind on DeleteConfirmDialog.ViewHolder finds this class by the holder's binary name
 * plus _ViewBinding and calls the constructor. The constructor fills each field, or throws
 * IllegalStateException if a view is missing or has another type, and unbind sets the fields back
 * to null.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DeleteConfirmDialog$ViewHolder_ViewBinding implements Unbinder {
    public DeleteConfirmDialog.ViewHolder holder;

    @UiThread
    public DeleteConfirmDialog$ViewHolder_ViewBinding(DeleteConfirmDialog.ViewHolder target, View source) {
        this.holder = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.delete_confirm_root_view, "field 'rootView'", RelativeLayout.class);
        target.closeView = Utils.findRequiredViewAsType(source, R.id.delete_confirm_close_view, "field 'closeView'", ImageView.class);
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.delete_confirm_cancel_view, "field 'cancelView'", TextView.class);
        target.sureView = Utils.findRequiredViewAsType(source, R.id.delete_confirm_sure_view, "field 'sureView'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteConfirmDialog.ViewHolder target = holder;
        // The holder reference marks the binding as live. The first unbind nulls it, so a second
        // call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.rootView = null;
        target.closeView = null;
        target.cancelView = null;
        target.sureView = null;
    }
}
