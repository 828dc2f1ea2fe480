/*
 * Connects an answer-row holder to the left answer layout. The constructor resolves twenty-three
 * views by resource id and writes them into the holder's fields: the tab row, the guide and case
 * tabs, the number row, the answer text, the rule and case lists, and the reasoning panel. unbind
 * nulls the same fields and drops the holder reference, so after it the holder's view fields are
 * null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class QuestionNewShareAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {

    /**
     * Holder being bound. The constructor sets it and unbind nulls it, and that null is how a
     * repeated unbind is detected.
     */
    public QuestionNewShareAdapter.ViewHolderOperLeft target;

    /**
     * Each findRequiredViewAsType call looks up the id under source and casts it to the given
     * class. When the view is absent or of another class it throws IllegalStateException, using
     * the quoted field text in the message, so the inflated layout must contain every one of these
     * ids. NoSRecycleView is checked as its own class, not as a plain RecyclerView.
     */
    @UiThread
    public QuestionNewShareAdapter$ViewHolderOperLeft_ViewBinding(QuestionNewShareAdapter.ViewHolderOperLeft target, View source) {
        this.target = target;
        target.leftTopView = Utils.findRequiredViewAsType(source, R.id.left_top_view_07c1, "field 'leftTopView'", RelativeLayout.class);
        target.leftLawHor = Utils.findRequiredViewAsType(source, R.id.left_law_hor_07b8, "field 'leftLawHor'", LinearLayout.class);
        target.leftGuideView = Utils.findRequiredViewAsType(source, R.id.left_guide_view_07b4, "field 'leftGuideView'", LinearLayout.class);
        target.leftGuideImg = Utils.findRequiredViewAsType(source, R.id.left_guide_img_07b5, "field 'leftGuideImg'", ImageView.class);
        target.leftGuideText = Utils.findRequiredViewAsType(source, R.id.left_guide_text_07b7, "field 'leftGuideText'", TextView.class);
        target.leftGuideLine = Utils.findRequiredViewAsType(source, R.id.left_guide_line_07b6, "field 'leftGuideLine'", ImageView.class);
        target.leftCaseImg = Utils.findRequiredViewAsType(source, R.id.left_case_img_07b0, "field 'leftCaseImg'", ImageView.class);
        target.leftCaseText = Utils.findRequiredViewAsType(source, R.id.left_case_text_07b2, "field 'leftCaseText'", TextView.class);
        target.leftCaseLine = Utils.findRequiredViewAsType(source, R.id.left_case_line_07b1, "field 'leftCaseLine'", ImageView.class);
        target.leftTabView = Utils.findRequiredViewAsType(source, R.id.left_tab_view_07c0, "field 'leftTabView'", LinearLayout.class);
        target.leftNumberView = Utils.findRequiredViewAsType(source, R.id.left_number_view_07b9, "field 'leftNumberView'", RelativeLayout.class);
        target.leftNumberTextView = Utils.findRequiredViewAsType(source, R.id.left_number_text_view_07bc, "field 'leftNumberTextView'", TextView.class);
        target.leftNumberImgView = Utils.findRequiredViewAsType(source, R.id.left_number_img_view_07ba, "field 'leftNumberImgView'", ImageView.class);
        target.leftTextContent = Utils.findRequiredViewAsType(source, R.id.left_text_content_07b3, "field 'leftTextContent'", TextView.class);
        target.leftRuleView = Utils.findRequiredViewAsType(source, R.id.left_rule_view_07be, "field 'leftRuleView'", LinearLayout.class);
        target.leftRuleListView = Utils.findRequiredViewAsType(source, R.id.left_rule_list_view_07bf, "field 'leftRuleListView'", NoSRecycleView.class);
        target.leftCaseTextView = Utils.findRequiredViewAsType(source, R.id.left_case_text_view_07ae, "field 'leftCaseTextView'", LinearLayout.class);
        target.leftCaseList = Utils.findRequiredViewAsType(source, R.id.left_case_list_07af, "field 'leftCaseList'", LinearLayout.class);
        target.leftCaseListView = Utils.findRequiredViewAsType(source, R.id.left_case_list_view_07ad, "field 'leftCaseListView'", NoSRecycleView.class);
        target.deepView = Utils.findRequiredViewAsType(source, R.id.deep_view_07f2, "field 'deepView'", RelativeLayout.class);
        target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view_07f1, "field 'noContentView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_07f0, "field 'contentView'", LinearLayout.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view_07ec, "field 'contentTextView'", TextView.class);
    }

    /**
     * Copies target into a local before clearing the field, so the null check and the clearing
     * work on one value. A second call throws. Nulling the fields means the holder no longer keeps
     * the views it was given.
     */
    @Override
    public void unbind() {
        QuestionNewShareAdapter.ViewHolderOperLeft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
