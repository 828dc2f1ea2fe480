/*
 * Connects each view field of a QuestionShareAdapter.ViewHolderOperLeft to the view with the
 * matching id inside an answer row's root view, and later releases those fields. The constructor
 * does all twenty-three lookups at once and records the holder as target. unbind drops that
 * reference and nulls every field. The two calls must come in that order, and unbind works only
 * once: a second call finds target already null and throws.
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

public class QuestionShareAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept from construction until unbind, which uses its null state to
   * detect a repeated call.
   */
  public QuestionShareAdapter.ViewHolderOperLeft target;

  /**
   * Each findRequiredViewAsType call searches source for the id and casts the result to the named
   * widget class. It throws with the quoted field description when the id is missing or the view
   * has another class, so one absent or mismatched view aborts the whole binding.
   */
  @UiThread
  public QuestionShareAdapter$ViewHolderOperLeft_ViewBinding(
      QuestionShareAdapter.ViewHolderOperLeft target, View source) {
    this.target = target;

    target.leftTopView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view, "field 'leftTopView'", RelativeLayout.class);
    target.leftLawHor = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_lawhor, "field 'leftLawHor'", LinearLayout.class);
    target.leftGuideView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_guide, "field 'leftGuideView'", LinearLayout.class);
    target.leftGuideImg = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_guide_img, "field 'leftGuideImg'", ImageView.class);
    target.leftGuideText = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_guide_text, "field 'leftGuideText'", TextView.class);
    target.leftGuideLine = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_guide_line, "field 'leftGuideLine'", ImageView.class);
    target.leftCaseImg = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_case_img, "field 'leftCaseImg'", ImageView.class);
    target.leftCaseText = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_case_text, "field 'leftCaseText'", TextView.class);
    target.leftCaseLine = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_case_line, "field 'leftCaseLine'", ImageView.class);
    target.leftTabView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_tab, "field 'leftTabView'", LinearLayout.class);
    target.leftNumberView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_number, "field 'leftNumberView'", RelativeLayout.class);
    target.leftNumberTextView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_number_text, "field 'leftNumberTextView'", TextView.class);
    target.leftNumberImgView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_top_view_number_right_img, "field 'leftNumberImgView'", ImageView.class);
    target.leftTextContent = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_content_text, "field 'leftTextContent'", TextView.class);
    target.leftRuleView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_left_law_rules, "field 'leftRuleView'", LinearLayout.class);
    // Both list fields expect NoSRecycleView, so the layout must declare that widget at these ids
    // for the lookups to pass.
    target.leftRuleListView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_left_law_rules_list, "field 'leftRuleListView'", NoSRecycleView.class);
    target.leftCaseTextView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_left_relevant_text, "field 'leftCaseTextView'", LinearLayout.class);
    target.leftCaseList = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_left_relevant_case, "field 'leftCaseList'", LinearLayout.class);
    target.leftCaseListView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_opera_left_relevant_case_list, "field 'leftCaseListView'", NoSRecycleView.class);
    // These last four views make up the reasoning block that the adapter's bindDeepContent shows,
    // hides and fills.
    target.deepView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_deep_content, "field 'deepView'", RelativeLayout.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_deep_no_content, "field 'noContentView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.layout_question_main_deep_content, "field 'contentView'", LinearLayout.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.id_item_question_main_deep_content_text, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are nulled through
    // it.
    QuestionShareAdapter.ViewHolderOperLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code reading these fields on the holder gets null rather than the views.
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
