package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the image row's four views by id. Each lookup throws if the id is missing or the class
 * differs. The itemView field hides RecyclerView.ViewHolder.itemView.
 */
public class CommonOneTextAdapter$ViewHolderImg_ViewBinding implements Unbinder {
    public CommonOneTextAdapter.ViewHolderImg target;

    @UiThread
    public CommonOneTextAdapter$ViewHolderImg_ViewBinding(CommonOneTextAdapter.ViewHolderImg target, View source) {
        this.target = target;

        target.itemView = Utils.findRequiredViewAsType(source, 2131297777, "field 'itemView'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, 2131297775, "field 'imgView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, 2131297776, "field 'titleView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, 2131297774, "field 'descView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonOneTextAdapter.ViewHolderImg target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields so the holder no longer references the row's views.
        target.itemView = null;
        target.imgView = null;
        target.titleView = null;
        target.descView = null;
    }
}
