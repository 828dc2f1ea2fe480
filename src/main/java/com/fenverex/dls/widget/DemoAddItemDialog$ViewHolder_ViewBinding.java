/*
 * Binds the five views of the add-item holder by ID and clears them on unbind: the root, the close
 * button, two text inputs and the commit button. ButterKnife.bind on DemoAddItemDialog.ViewHolder
 * locates this class by name and runs the constructor. Any missing or wrongly typed view makes it
 * throw IllegalStateException, naming the field from the description string.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DemoAddItemDialog$ViewHolder_ViewBinding implements Unbinder {
    public DemoAddItemDialog.ViewHolder holder;

    @UiThread
    public DemoAddItemDialog$ViewHolder_ViewBinding(DemoAddItemDialog.ViewHolder target, View source) {
        this.holder = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.demo_add_item_root_view, "field 'rootView'", LinearLayout.class);
        target.closeView = Utils.findRequiredViewAsType(source, R.id.demo_add_item_close_view, "field 'closeView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.demo_add_item_title_view, "field 'titleView'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.demo_add_item_content_view, "field 'contentView'", EditText.class);
        target.commitView = Utils.findRequiredViewAsType(source, R.id.demo_add_item_commit_view, "field 'commitView'", TextView.class);
    }

    @Override
    public void unbind() {
        DemoAddItemDialog.ViewHolder target = holder;
        // unbind works once. holder is nulled after this check, so a repeat call fails here before
        // any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.rootView = null;
        target.closeView = null;
        target.titleView = null;
        target.contentView = null;
        target.commitView = null;
    }
}
