/*
 * Binds the four views of an image-row holder to their layout ids: container, icon, title and
 * description. It clears them again on release. Each lookup through Utils.findRequiredViewAsType
 * fails when the view is missing or has another type.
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

public class CommonOneTextAdapter$ViewHolderImg_ViewBinding implements Unbinder {
    public CommonOneTextAdapter.ViewHolderImg target;

    @UiThread
    public CommonOneTextAdapter$ViewHolderImg_ViewBinding(CommonOneTextAdapter.ViewHolderImg target, View source) {
        this.target = target;

        // The holder's own itemView field hides the final one in RecyclerView.ViewHolder, so this
        // sets the LinearLayout field rather than the base-class field.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_common_one_img_itemView, "field 'itemView'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.item_common_one_img_imgView, "field 'imgView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_common_one_img_titleView, "field 'titleView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.item_common_one_img_descView, "field 'descView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonOneTextAdapter.ViewHolderImg target = this.target;
        // A second call throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.imgView = null;
        target.titleView = null;
        target.descView = null;
    }
}
