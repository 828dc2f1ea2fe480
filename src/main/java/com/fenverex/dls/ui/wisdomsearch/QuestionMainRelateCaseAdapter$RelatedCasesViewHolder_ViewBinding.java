/*
 * Binds the clickable row container and the title TextView of
 * QuestionMainRelateCaseAdapter.RelatedCasesViewHolder, and unbind nulls them again.
 * RelatedCasesViewHolder's constructor calls ButterKnife.bind, which reaches this constructor.
 * unbind may run only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionMainRelateCaseAdapter$RelatedCasesViewHolder_ViewBinding implements Unbinder {
    public QuestionMainRelateCaseAdapter.RelatedCasesViewHolder target;

    /**
     * Both ids must resolve under view to the declared types, or the lookup throws
     * IllegalStateException naming the field.
     */
    @UiThread
    public QuestionMainRelateCaseAdapter$RelatedCasesViewHolder_ViewBinding(QuestionMainRelateCaseAdapter.RelatedCasesViewHolder relatedCasesViewHolder, View view) {
        this.target = relatedCasesViewHolder;
        // llCaseItem must be a LinearLayout in the layout, because the adapter sets its row click
        // listener on it.
        relatedCasesViewHolder.llCaseItem = Utils.findRequiredViewAsType(view, R.id.ll_case_item, "field 'llCaseItem'", LinearLayout.class);
        relatedCasesViewHolder.tvCaseText = Utils.findRequiredViewAsType(view, R.id.tv_case_text, "field 'tvCaseText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionMainRelateCaseAdapter.RelatedCasesViewHolder relatedCasesViewHolder = this.target;
        if (relatedCasesViewHolder != null) {
            this.target = null;
            relatedCasesViewHolder.llCaseItem = null;
            relatedCasesViewHolder.tvCaseText = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
