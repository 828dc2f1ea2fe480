/*
 * Connects the nine views of a MyWordAdapter.ViewHolderWord row to the holder's fields, and clears
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is
 * missing or the view is not the stated class, such as CircleImageView for photo. unbind works
 * once per binding: it nulls the stored holder first, so a repeated call throws.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWordAdapter$ViewHolderWord_ViewBinding implements Unbinder {
    public MyWordAdapter.ViewHolderWord target;

    @UiThread
    public MyWordAdapter$ViewHolderWord_ViewBinding(MyWordAdapter.ViewHolderWord target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoView'", CircleImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        // In MyWordAdapter, replay_response shows the lawyer reply count or a placeholder.
        // replay_number is shown or hidden to match.
        target.replayResView = Utils.findRequiredViewAsType(source, R.id.replay_response, "field 'replayResView'", TextView.class);
        target.replayNumberView = Utils.findRequiredViewAsType(source, R.id.replay_number, "field 'replayNumberView'", TextView.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeView'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", TextView.class);
        // This is the reply button; MyWordAdapter gives it a click listener on every bind.
        target.replayView = Utils.findRequiredViewAsType(source, R.id.replay, "field 'replayView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWordAdapter.ViewHolderWord target = this.target;
        // The null check is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the holder no longer keeps the row's views reachable.
        target.photoView = null;
        target.nameView = null;
        target.timeView = null;
        target.contentView = null;
        target.replayResView = null;
        target.replayNumberView = null;
        target.typeView = null;
        target.moneyView = null;
        target.replayView = null;
    }
}
