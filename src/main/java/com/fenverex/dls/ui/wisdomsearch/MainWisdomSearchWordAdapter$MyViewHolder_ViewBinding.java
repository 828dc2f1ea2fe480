/*
 * Binds the keyword and count TextViews of MainWisdomSearchWordAdapter.MyViewHolder, and unbind
 * nulls them again. MyViewHolder's constructor calls ButterKnife.bind, which is how this
 * constructor is reached.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchWordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MainWisdomSearchWordAdapter.MyViewHolder target;

    /**
     * Both ids must resolve under view to TextViews, or Utils.findRequiredViewAsType throws
     * IllegalStateException naming the field.
     */
    @UiThread
    public MainWisdomSearchWordAdapter$MyViewHolder_ViewBinding(MainWisdomSearchWordAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.tvWordText = Utils.findRequiredViewAsType(view, R.id.tv_word_text, "field 'tvWordText'", TextView.class);
        myViewHolder.tvWordNumber = Utils.findRequiredViewAsType(view, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        MainWisdomSearchWordAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            // Clearing target first makes a second unbind reach the exception below.
            this.target = null;
            myViewHolder.tvWordText = null;
            myViewHolder.tvWordNumber = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
