/*
 * Fills every field of a ViewHolderOperLeft, the answer row of QuestionModelAdapter, from the
 * inflated left_operate_view layout, and clears them all in unbind. The constructor stores the
 * holder as its target and then runs one required lookup per field. A layout that lacks any of
 * these ids, or holds a view of another class under one, therefore fails while the row is created
 * rather than later in onBindViewHolder. unbind drops the target reference before nulling the
 * fields, so a second call throws.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionModelAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept only so unbind can reach it. The first unbind sets it to null, and
   * that is what makes a repeat call fail.
   */
  private QuestionModelAdapter.ViewHolderOperLeft target;

  /**
   * Runs inside ViewHolderOperLeft's constructor through ButterKnife.bind, so source is the row's
   * root view and every id below must be found under it.
   */
  @UiThread
  public QuestionModelAdapter$ViewHolderOperLeft_ViewBinding(
      QuestionModelAdapter.ViewHolderOperLeft target, View source) {
    this.target = target;

    // Share-marker icon and avatar; onBindViewHolder shows exactly one of them, chosen by the
    // item's checkShare value.
    target.leftTextCheck = Utils.findRequiredViewAsType(source, R.id.left_text_check, "field 'leftTextCheck'", ImageView.class);
    target.leftTextPhoto = Utils.findRequiredViewAsType(source, R.id.left_text_photo, "field 'leftTextPhoto'", CircleImageView.class);
    // Header strip holding the guide and case sub-tabs. Each sub-tab is an icon, a label and an
    // underline, which resetLeftGuide and the bind code switch between the normal and checked
    // looks.
    target.leftTopView = Utils.findRequiredViewAsType(source, R.id.left_top_view, "field 'leftTopView'", RelativeLayout.class);
    target.leftLawHor = Utils.findRequiredViewAsType(source, R.id.left_law_hor, "field 'leftLawHor'", LinearLayout.class);
    target.leftGuideView = Utils.findRequiredViewAsType(source, R.id.left_guide_view, "field 'leftGuideView'", LinearLayout.class);
    target.leftGuideImg = Utils.findRequiredViewAsType(source, R.id.left_guide_img, "field 'leftGuideImg'", ImageView.class);
    target.leftGuideText = Utils.findRequiredViewAsType(source, R.id.left_guide_text, "field 'leftGuideText'", TextView.class);
    target.leftGuideLine = Utils.findRequiredViewAsType(source, R.id.left_guide_line, "field 'leftGuideLine'", ImageView.class);
    target.leftCaseView = Utils.findRequiredViewAsType(source, R.id.left_case_view, "field 'leftCaseView'", LinearLayout.class);
    target.leftCaseImg = Utils.findRequiredViewAsType(source, R.id.left_case_img, "field 'leftCaseImg'", ImageView.class);
    target.leftCaseText = Utils.findRequiredViewAsType(source, R.id.left_case_text, "field 'leftCaseText'", TextView.class);
    target.leftCaseLine = Utils.findRequiredViewAsType(source, R.id.left_case_line, "field 'leftCaseLine'", ImageView.class);
    // Two-tab header with a law tab and a viewpoint tab; the adapter swaps its background resource
    // to mark which one is active.
    target.topTabView = Utils.findRequiredViewAsType(source, R.id.top_tab_view, "field 'topTabView'", LinearLayout.class);
    target.topTabLawView = Utils.findRequiredViewAsType(source, R.id.top_tab_law_view, "field 'topTabLawView'", LinearLayout.class);
    target.topTabAiView = Utils.findRequiredViewAsType(source, R.id.top_tab_ai_view, "field 'topTabAiView'", LinearLayout.class);
    // Loading strip made of a spinning icon, a status text and an arrow. When articles exist, the
    // strip also acts as the open and close toggle for fileListView below it.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.loadingImgView = Utils.findRequiredViewAsType(source, R.id.loading_img_view, "field 'loadingImgView'", ImageView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingTextView'", TextView.class);
    target.loadingArrowView = Utils.findRequiredViewAsType(source, R.id.loading_arrow_icon, "field 'loadingArrowView'", ImageView.class);
    // The adapter gives this list a new layout manager and article adapter on each bind and shows
    // it only after a toggle.
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_list_view, "field 'fileListView'", NoSRecycleView.class);
    target.leftTextContent = Utils.findRequiredViewAsType(source, R.id.left_text_content, "field 'leftTextContent'", TextView.class);
    // Rule list and case list containers. The adapter shows or hides caseTipTextView together with
    // caseListView, and refills both lists on each bind.
    target.ruleContentView = Utils.findRequiredViewAsType(source, R.id.rule_content_view, "field 'ruleContentView'", LinearLayout.class);
    target.ruleListView = Utils.findRequiredViewAsType(source, R.id.rule_list_view, "field 'ruleListView'", NoSRecycleView.class);
    target.caseTipTextView = Utils.findRequiredViewAsType(source, R.id.case_tip_text_view, "field 'caseTipTextView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.case_list_view, "field 'caseListView'", LinearLayout.class);
    target.leftRelatedCases = Utils.findRequiredViewAsType(source, R.id.left_related_cases, "field 'leftRelatedCases'", NoSRecycleView.class);
    target.caseListMore = Utils.findRequiredViewAsType(source, R.id.case_list_more, "field 'caseListMore'", TextView.class);
    // Action bar under the answer. The adapter shows it only once the item is done, and hides
    // individual buttons depending on the layout variant.
    target.leftBottomView = Utils.findRequiredViewAsType(source, R.id.left_bottom_view, "field 'leftBottomView'", LinearLayout.class);
    target.leftTextReflush = Utils.findRequiredViewAsType(source, R.id.left_text_reflush, "field 'leftTextReflush'", LinearLayout.class);
    target.leftTextShare = Utils.findRequiredViewAsType(source, R.id.left_text_share, "field 'leftTextShare'", LinearLayout.class);
    target.leftTextCopy = Utils.findRequiredViewAsType(source, R.id.left_text_copy, "field 'leftTextCopy'", LinearLayout.class);
    target.leftTextAdvice = Utils.findRequiredViewAsType(source, R.id.left_text_advice, "field 'leftTextAdvice'", LinearLayout.class);
    // Rating icons. Each bind resets their image to the normal state and then fills one of them to
    // reflect the stored useful value; a tap fills one at once.
    target.leftTextGood = Utils.findRequiredViewAsType(source, R.id.left_text_good, "field 'leftTextGood'", ImageView.class);
    target.leftTextBad = Utils.findRequiredViewAsType(source, R.id.left_text_bad, "field 'leftTextBad'", ImageView.class);
    // Reasoning panel. deepNoTextView is the placeholder used when there is no reasoning text or
    // it failed. The content area has an arrow that switches between the full text view and the
    // single-line view.
    target.deepView = Utils.findRequiredViewAsType(source, R.id.deep_view, "field 'deepView'", RelativeLayout.class);
    target.deepNoTextView = Utils.findRequiredViewAsType(source, R.id.deep_no_text_view, "field 'deepNoTextView'", TextView.class);
    target.deepContentView = Utils.findRequiredViewAsType(source, R.id.deep_content_view, "field 'deepContentView'", LinearLayout.class);
    target.deepImgView = Utils.findRequiredViewAsType(source, R.id.deep_img_view, "field 'deepImgView'", ImageView.class);
    target.deepContentTextView = Utils.findRequiredViewAsType(source, R.id.deep_content_text_view, "field 'deepContentTextView'", TextView.class);
    target.deepContentLineView = Utils.findRequiredViewAsType(source, R.id.deep_content_line_view, "field 'deepContentLineView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModelAdapter.ViewHolderOperLeft target = this.target;
    // The local copy lets the fields be cleared after this.target is already null; the check turns
    // a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.leftTextCheck = null;
    target.leftTextPhoto = null;
    target.leftTopView = null;
    target.leftLawHor = null;
    target.leftGuideView = null;
    target.leftGuideImg = null;
    target.leftGuideText = null;
    target.leftGuideLine = null;
    target.leftCaseView = null;
    target.leftCaseImg = null;
    target.leftCaseText = null;
    target.leftCaseLine = null;
    target.topTabView = null;
    target.topTabLawView = null;
    target.topTabAiView = null;
    target.loadingView = null;
    target.loadingImgView = null;
    target.loadingTextView = null;
    target.loadingArrowView = null;
    target.fileListView = null;
    target.leftTextContent = null;
    target.ruleContentView = null;
    target.ruleListView = null;
    target.caseTipTextView = null;
    target.caseListView = null;
    target.leftRelatedCases = null;
    target.caseListMore = null;
    target.leftBottomView = null;
    target.leftTextReflush = null;
    target.leftTextShare = null;
    target.leftTextCopy = null;
    target.leftTextAdvice = null;
    target.leftTextGood = null;
    target.leftTextBad = null;
    target.deepView = null;
    target.deepNoTextView = null;
    target.deepContentView = null;
    target.deepImgView = null;
    target.deepContentTextView = null;
    target.deepContentLineView = null;
  }
}
