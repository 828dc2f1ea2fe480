package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the four ViewHolderText views by id in the row view. Each lookup throws if the id is
 * missing or the view has another class, so the layout and field types must match.
 */
public class CommonBookListAdapter$ViewHolderText_ViewBinding implements Unbinder {
    public CommonBookListAdapter.ViewHolderText target;

    @UiThread
    public CommonBookListAdapter$ViewHolderText_ViewBinding(CommonBookListAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.tabView = Utils.findRequiredViewAsType(source, 2131297921, "field 'tabView'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, 2131297918, "field 'imgView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, 2131297920, "field 'textView'", TextView.class);
        target.moreView = Utils.findRequiredViewAsType(source, 2131297919, "field 'moreView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonBookListAdapter.ViewHolderText target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the holder no longer references the row's views.
        target.tabView = null;
        target.imgView = null;
        target.textView = null;
        target.moreView = null;
    }
}
