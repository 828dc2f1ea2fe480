package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/**
 * Fills ViewHolderOperLeft's fields from the left answer layout. Every lookup is required, so a
 * missing id or a view of the wrong class throws when the holder is created, not later during
 * binding.
 */
public class QuestionNewShareAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {

    public QuestionNewShareAdapter.ViewHolderOperLeft target;

    @UiThread
    public QuestionNewShareAdapter$ViewHolderOperLeft_ViewBinding(QuestionNewShareAdapter.ViewHolderOperLeft target, View source) {
        this.target = target;
        target.leftTopView = Utils.findRequiredViewAsType(source, 2131298241, "field 'leftTopView'", RelativeLayout.class);
        target.leftLawHor = Utils.findRequiredViewAsType(source, 2131298232, "field 'leftLawHor'", LinearLayout.class);
        target.leftGuideView = Utils.findRequiredViewAsType(source, 2131298228, "field 'leftGuideView'", LinearLayout.class);
        target.leftGuideImg = Utils.findRequiredViewAsType(source, 2131298229, "field 'leftGuideImg'", ImageView.class);
        target.leftGuideText = Utils.findRequiredViewAsType(source, 2131298231, "field 'leftGuideText'", TextView.class);
        target.leftGuideLine = Utils.findRequiredViewAsType(source, 2131298230, "field 'leftGuideLine'", ImageView.class);
        target.leftCaseImg = Utils.findRequiredViewAsType(source, 2131298224, "field 'leftCaseImg'", ImageView.class);
        target.leftCaseText = Utils.findRequiredViewAsType(source, 2131298226, "field 'leftCaseText'", TextView.class);
        target.leftCaseLine = Utils.findRequiredViewAsType(source, 2131298225, "field 'leftCaseLine'", ImageView.class);
        target.leftTabView = Utils.findRequiredViewAsType(source, 2131298240, "field 'leftTabView'", LinearLayout.class);
        target.leftNumberView = Utils.findRequiredViewAsType(source, 2131298233, "field 'leftNumberView'", RelativeLayout.class);
        target.leftNumberTextView = Utils.findRequiredViewAsType(source, 2131298236, "field 'leftNumberTextView'", TextView.class);
        target.leftNumberImgView = Utils.findRequiredViewAsType(source, 2131298234, "field 'leftNumberImgView'", ImageView.class);
        target.leftTextContent = Utils.findRequiredViewAsType(source, 2131298227, "field 'leftTextContent'", TextView.class);
        target.leftRuleView = Utils.findRequiredViewAsType(source, 2131298238, "field 'leftRuleView'", LinearLayout.class);
        target.leftRuleListView = Utils.findRequiredViewAsType(source, 2131298239, "field 'leftRuleListView'", NoSRecycleView.class);
        target.leftCaseTextView = Utils.findRequiredViewAsType(source, 2131298222, "field 'leftCaseTextView'", LinearLayout.class);
        target.leftCaseList = Utils.findRequiredViewAsType(source, 2131298223, "field 'leftCaseList'", LinearLayout.class);
        // leftCaseListView is the list itself, nested in leftCaseList, which onBindViewHolder
        // shows and hides as a whole.
        target.leftCaseListView = Utils.findRequiredViewAsType(source, 2131298221, "field 'leftCaseListView'", NoSRecycleView.class);
        // The thinking-panel views live in the same layout as the answer, which is why
        // bindDeepThinking can cast any left holder.
        target.deepView = Utils.findRequiredViewAsType(source, 2131298290, "field 'deepView'", RelativeLayout.class);
        target.noContentView = Utils.findRequiredViewAsType(source, 2131298289, "field 'noContentView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, 2131298288, "field 'contentView'", LinearLayout.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, 2131298284, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionNewShareAdapter.ViewHolderOperLeft target = this.target;
        // unbind may run only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the holder from keeping the released views reachable.
        target.leftTopView = null;
        target.leftLawHor = null;
        target.leftGuideView = null;
        target.leftGuideImg = null;
        target.leftGuideText = null;
        target.leftGuideLine = null;
        target.leftCaseImg = null;
        target.leftCaseText = null;
        target.leftCaseLine = null;
        target.leftTabView = null;
        target.leftNumberView = null;
        target.leftNumberTextView = null;
        target.leftNumberImgView = null;
        target.leftTextContent = null;
        target.leftRuleView = null;
        target.leftRuleListView = null;
        target.leftCaseTextView = null;
        target.leftCaseList = null;
        target.leftCaseListView = null;
        target.deepView = null;
        target.noContentView = null;
        target.contentView = null;
        target.contentTextView = null;
    }
}
