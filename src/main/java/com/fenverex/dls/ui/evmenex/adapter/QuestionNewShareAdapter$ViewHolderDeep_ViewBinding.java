/*
 * Connects a deep-answer row holder to its layout: the constructor looks up the tool row, answer
 * text, count row and count text by resource id and stores them on the holder, and unbind clears
 * them again. Each lookup throws IllegalStateException when the view is missing or has another
 * class.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class QuestionNewShareAdapter$ViewHolderDeep_ViewBinding implements Unbinder {

    public QuestionNewShareAdapter.ViewHolderDeep target;

    @UiThread
    public QuestionNewShareAdapter$ViewHolderDeep_ViewBinding(QuestionNewShareAdapter.ViewHolderDeep target, View source) {
        this.target = target;
        target.toolView = Utils.findRequiredViewAsType(source, R.id.tool_view_07f7, "field 'toolView'", LinearLayout.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text_07f3, "field 'contentText'", TextView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view_07f4, "field 'numberView'", LinearLayout.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text_07f5, "field 'numberText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionNewShareAdapter.ViewHolderDeep target = this.target;
        // A second call finds target already null and throws, so the bindings can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolView = null;
        target.contentText = null;
        target.numberView = null;
        target.numberText = null;
    }
}
