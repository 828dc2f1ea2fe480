/*
 * Wires the views of a ViewHolderOperLeft item to the holder's fields and releases them again. The
 * constructor keeps the holder in target, then resolves 48 ids beneath source, checks each against
 * the field's declared class, and writes each result into the holder. unbind clears the same 48
 * fields and target, so neither object keeps referencing the item's views. The two methods must
 * stay in step: a field added to only one of them is either never set or never released.
 * Construction is marked @UiThread, and unbind may run only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionNewModelAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind, which relies on null to
   * detect a repeat call.
   */
  public QuestionNewModelAdapter.ViewHolderOperLeft target;

  @UiThread
  public QuestionNewModelAdapter$ViewHolderOperLeft_ViewBinding(
      QuestionNewModelAdapter.ViewHolderOperLeft target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor aborts, and the fields
    // assigned before it stay written on the holder.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent under source or the view found is not of the given class. The layout bound here
    // must therefore contain every id below with exactly that type or a subclass.
    target.leftCheckImg = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_check_img, "field 'leftCheckImg'", ImageView.class);
    target.leftCheckShare = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_check_share, "field 'leftCheckShare'", ImageView.class);
    // leftTextPhoto is a CircleImageView, so the layout must place that class at this id, not a
    // plain ImageView.
    target.leftTextPhoto = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_photo, "field 'leftTextPhoto'", CircleImageView.class);
    target.leftTopView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top, "field 'leftTopView'", RelativeLayout.class);
    target.leftLawHor = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_hor, "field 'leftLawHor'", LinearLayout.class);
    // The guide and case groups each bind a LinearLayout container, an ImageView, a TextView and a
    // line ImageView whose ids share the same suffix pattern.
    target.leftGuideView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_guide, "field 'leftGuideView'", LinearLayout.class);
    target.leftGuideImg = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_guide_img, "field 'leftGuideImg'", ImageView.class);
    target.leftGuideText = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_guide_text, "field 'leftGuideText'", TextView.class);
    target.leftGuideLine = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_guide_line, "field 'leftGuideLine'", ImageView.class);
    target.leftCaseView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_case, "field 'leftCaseView'", LinearLayout.class);
    target.leftCaseImg = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_case_img, "field 'leftCaseImg'", ImageView.class);
    target.leftCaseText = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_case_text, "field 'leftCaseText'", TextView.class);
    target.leftCaseLine = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_case_line, "field 'leftCaseLine'", ImageView.class);
    target.topTabView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_tab, "field 'topTabView'", LinearLayout.class);
    target.topTabLawView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_tab_law, "field 'topTabLawView'", LinearLayout.class);
    target.topTabAiView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_top_view_tab_ai, "field 'topTabAiView'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_loading_view, "field 'loadingView'", RelativeLayout.class);
    target.loadingImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_loading_img, "field 'loadingImgView'", ImageView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_loading_text, "field 'loadingTextView'", TextView.class);
    target.loadingArrowView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_loading_arrow, "field 'loadingArrowView'", ImageView.class);
    // fileListView, ruleListView and leftRelatedCases are NoSRecycleView, the app's widget from
    // the wisdomsearch package; their class is checked the same way as the platform types.
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_file_list, "field 'fileListView'", NoSRecycleView.class);
    target.leftTextContent = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_content, "field 'leftTextContent'", TextView.class);
    target.ruleContentView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_rule, "field 'ruleContentView'", LinearLayout.class);
    target.ruleListView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_rule_list, "field 'ruleListView'", NoSRecycleView.class);
    // caseTipTextView is looked up as a LinearLayout despite its name, so callers must use it as a
    // layout and not call TextView methods on it.
    target.caseTipTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_case_tip, "field 'caseTipTextView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_case, "field 'caseListView'", LinearLayout.class);
    target.leftRelatedCases = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_related, "field 'leftRelatedCases'", NoSRecycleView.class);
    target.caseListMore = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_text_case_more, "field 'caseListMore'", TextView.class);
    target.leftBottomView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom, "field 'leftBottomView'", LinearLayout.class);
    target.leftTextReflush = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_reflush, "field 'leftTextReflush'", LinearLayout.class);
    target.leftTextKey = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_key, "field 'leftTextKey'", LinearLayout.class);
    target.leftTextShare = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_share, "field 'leftTextShare'", LinearLayout.class);
    target.leftTextCopy = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_copy, "field 'leftTextCopy'", LinearLayout.class);
    target.leftTextAdvice = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_advice, "field 'leftTextAdvice'", LinearLayout.class);
    // leftTextGood and leftTextBad are ImageView, while the other bottom actions above are
    // LinearLayout containers.
    target.leftTextGood = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_good, "field 'leftTextGood'", ImageView.class);
    target.leftTextBad = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_bottom_bad, "field 'leftTextBad'", ImageView.class);
    target.deepView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep, "field 'deepView'", RelativeLayout.class);
    target.deepNoTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep_no, "field 'deepNoTextView'", TextView.class);
    target.deepContentView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep_r, "field 'deepContentView'", LinearLayout.class);
    target.deepImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep_img, "field 'deepImgView'", ImageView.class);
    target.deepContentTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep_text, "field 'deepContentTextView'", TextView.class);
    // deepContentLineView is a TextView, unlike the ImageView line views in the guide and case
    // groups.
    target.deepContentLineView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_deep_line, "field 'deepContentLineView'", TextView.class);
    target.leftTextLoading = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_loading, "field 'leftTextLoading'", RelativeLayout.class);
    // The keyLoad group's ids use the ai_qa_wait prefix rather than ai_qa_res_left_content, but
    // they must still sit under the same source view.
    target.keyLoadView = Utils.findRequiredViewAsType(source, R.id.ai_qa_wait_load, "field 'keyLoadView'", LinearLayout.class);
    target.keyLoadImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_wait_load_img, "field 'keyLoadImgView'", ImageView.class);
    target.keyLoadFailView = Utils.findRequiredViewAsType(source, R.id.ai_qa_wait_fail, "field 'keyLoadFailView'", LinearLayout.class);
    target.keyLoadSuccessView = Utils.findRequiredViewAsType(source, R.id.ai_qa_wait_success, "field 'keyLoadSuccessView'", LinearLayout.class);
    target.keyLoadSuccessTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_wait_success_text, "field 'keyLoadSuccessTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the view fields can still be cleared after the shared field is nulled.
    QuestionNewModelAdapter.ViewHolderOperLeft target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is nulled here, 48 in all. A field added to the constructor
    // needs a matching line in this list, or the holder keeps that view after unbinding.
    target.leftCheckImg = null;
    target.leftCheckShare = null;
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
    target.leftTextKey = null;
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
    target.leftTextLoading = null;
    target.keyLoadView = null;
    target.keyLoadImgView = null;
    target.keyLoadFailView = null;
    target.keyLoadSuccessView = null;
    target.keyLoadSuccessTextView = null;
  }
}
