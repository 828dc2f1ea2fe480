/*
 * Binds the views of one case-list row to the fields of an AiTabCaseAdapter.ViewHolderCase, and
 * later releases them. The constructor looks up each view in source by id through Utils and stores
 * it straight into the matching holder field. unbind nulls the same fields. The calls must come in
 * order: one constructor call, then at most one unbind, because a second unbind finds target null
 * and throws.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class AiTabCaseAdapter$ViewHolderCase_ViewBinding implements Unbinder {
    /**
     * Holder being bound. The constructor sets it and unbind nulls it, so a null value marks a
     * binding that has already been released.
     */
    public AiTabCaseAdapter.ViewHolderCase target;

    @UiThread
    public AiTabCaseAdapter$ViewHolderCase_ViewBinding(AiTabCaseAdapter.ViewHolderCase target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error. A layout that drops any
        // of these ids therefore fails when the holder is created, not later when a row is bound.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_0645, "field 'itemView'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_064f, "field 'titleText'", TextView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text_0650, "field 'typeText'", TextView.class);
        // The three divider views are looked up as plain View, so no class check is made for them.
        target.lineView = Utils.findRequiredView(source, R.id.line_view_0649, "field 'lineView'");
        target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text_0646, "field 'companyText'", TextView.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.line_view1_064a, "field 'lineView1'");
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number_text_064c, "field 'numberText'", TextView.class);
        target.lineView2 = Utils.findRequiredView(source, R.id.line_view2_064b, "field 'lineView2'");
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text_064e, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text_0647, "field 'contentText'", TextView.class);
        target.contentMoreText = Utils.findRequiredViewAsType(source, R.id.content_more_text_0648, "field 'contentMoreText'", TextView.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view_064d, "field 'typeView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Keeping a local copy lets this.target be nulled first and the holder's fields still be
        // cleared through the copy.
        AiTabCaseAdapter.ViewHolderCase target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemView = null;
        target.titleText = null;
        target.typeText = null;
        target.lineView = null;
        target.companyText = null;
        target.lineView1 = null;
        target.numberText = null;
        target.lineView2 = null;
        target.timeText = null;
        target.contentText = null;
        target.contentMoreText = null;
        target.typeView = null;
    }
}
