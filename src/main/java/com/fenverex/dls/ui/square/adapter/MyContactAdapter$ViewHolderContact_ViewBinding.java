/*
 * Connects the six views of a MyContactAdapter.ViewHolderContact row to the holder's fields:
 * item_layout, photo, number, name, time and content. The constructor throws if any id is missing
 * or has the wrong type. unbind nulls every field and the stored holder, and calling it a second
 * time throws.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyContactAdapter$ViewHolderContact_ViewBinding implements Unbinder {
    public MyContactAdapter.ViewHolderContact target;

    @UiThread
    public MyContactAdapter$ViewHolderContact_ViewBinding(MyContactAdapter.ViewHolderContact target, View source) {
        this.target = target;

        // The holder field named itemView is given the view with id item_layout that is found
        // under source.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemView'", LinearLayout.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoView'", CircleImageView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyContactAdapter.ViewHolderContact target = this.target;
        // A second unbind on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.photoView = null;
        target.numberView = null;
        target.nameView = null;
        target.timeView = null;
        target.contentView = null;
    }
}
