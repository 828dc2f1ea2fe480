/*
 * Wires the views of a ViewHolderOperNewLeft item to the holder's fields and releases them again.
 * The constructor keeps the holder in target, then resolves 26 ids beneath source with a class
 * check for each, and stores them in order. unbind clears those 26 fields and target, so the pair
 * must list the same fields. Lookups happen on the UI thread, and each binding can be unbound
 * once.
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

public class QuestionNewModelAdapter$ViewHolderOperNewLeft_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind, which is how a repeat call is detected.
   */
  public QuestionNewModelAdapter.ViewHolderOperNewLeft target;

  @UiThread
  public QuestionNewModelAdapter$ViewHolderOperNewLeft_ViewBinding(
      QuestionNewModelAdapter.ViewHolderOperNewLeft target, View source) {
    // Assigned before the lookups. A failing lookup aborts construction with the earlier fields
    // already set on the holder.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has another class. Any layout used with this holder must provide all 26 ids with
    // these types.
    target.newLeftCheckView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_check, "field 'newLeftCheckView'", ImageView.class);
    target.newLeftPhotoView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_photo, "field 'newLeftPhotoView'", RelativeLayout.class);
    target.newLeftLoadView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_load, "field 'newLeftLoadView'", LinearLayout.class);
    target.newLeftLoadTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_load_text, "field 'newLeftLoadTextView'", TextView.class);
    target.newLeftContentView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content, "field 'newLeftContentView'", LinearLayout.class);
    target.newLeftToolView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_tool, "field 'newLeftToolView'", LinearLayout.class);
    target.newLeftToolImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_tool_img, "field 'newLeftToolImgView'", ImageView.class);
    // newLeftOpenDeepView and newLeftCardView are both NoSRecycleView. Their ids end in _open_deep
    // and _open_item, while newLeftOpenTextView's id ends in _open, so these are three separate
    // lookups.
    target.newLeftOpenDeepView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_open_deep, "field 'newLeftOpenDeepView'", NoSRecycleView.class);
    target.newLeftOpenTextView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_open, "field 'newLeftOpenTextView'", TextView.class);
    target.newLeftCardView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_open_item, "field 'newLeftCardView'", NoSRecycleView.class);
    target.newLeftNumberView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_number, "field 'newLeftNumberView'", LinearLayout.class);
    target.newLeftAllView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_number_all, "field 'newLeftAllView'", TextView.class);
    target.newLeftOperatorView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator, "field 'newLeftOperatorView'", LinearLayout.class);
    target.newLeftAgainView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_again, "field 'newLeftAgainView'", ImageView.class);
    target.newLeftKeyView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_key, "field 'newLeftKeyView'", ImageView.class);
    target.newLeftShareView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_share, "field 'newLeftShareView'", LinearLayout.class);
    target.newLeftCopyView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_copy, "field 'newLeftCopyView'", LinearLayout.class);
    // newLeftAdviceView, newLeftGoodView and newLeftBadView are ImageView, while the share and
    // copy entries just above are LinearLayout containers.
    target.newLeftAdviceView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_advice, "field 'newLeftAdviceView'", ImageView.class);
    target.newLeftGoodView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_good, "field 'newLeftGoodView'", ImageView.class);
    target.newLeftBadView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_operator_bad, "field 'newLeftBadView'", ImageView.class);
    target.newLeftTextLoading = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_loading, "field 'newLeftTextLoading'", RelativeLayout.class);
    // The id ending in _content_content_load is distinct from the _content_load id bound to
    // newLeftLoadView, though the names are close.
    target.newLeftKeyLoadView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_load, "field 'newLeftKeyLoadView'", LinearLayout.class);
    target.newLeftKeyLoadImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_left_content_content_load_img, "field 'newLeftKeyLoadImgView'", ImageView.class);
    // These three ids use the ai_right_content prefix although they fill newLeft fields, so the
    // layout for this holder must contain views with those ids.
    target.newLeftKeyLoadFailView = Utils.findRequiredViewAsType(source, R.id.ai_right_content_send_no, "field 'newLeftKeyLoadFailView'", LinearLayout.class);
    target.newLeftKeyLoadSuccessView = Utils.findRequiredViewAsType(source, R.id.ai_right_content_send_r, "field 'newLeftKeyLoadSuccessView'", LinearLayout.class);
    target.newLeftKeyLoadSuccessTextView = Utils.findRequiredViewAsType(source, R.id.ai_right_content_send_text, "field 'newLeftKeyLoadSuccessTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionNewModelAdapter.ViewHolderOperNewLeft target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches every later call.
    this.target = null;

    // Mirrors the constructor field for field; keep both lists in step when a view is added or
    // removed.
    target.newLeftCheckView = null;
    target.newLeftPhotoView = null;
    target.newLeftLoadView = null;
    target.newLeftLoadTextView = null;
    target.newLeftContentView = null;
    target.newLeftToolView = null;
    target.newLeftToolImgView = null;
    target.newLeftOpenDeepView = null;
    target.newLeftOpenTextView = null;
    target.newLeftCardView = null;
    target.newLeftNumberView = null;
    target.newLeftAllView = null;
    target.newLeftOperatorView = null;
    target.newLeftAgainView = null;
    target.newLeftKeyView = null;
    target.newLeftShareView = null;
    target.newLeftCopyView = null;
    target.newLeftAdviceView = null;
    target.newLeftGoodView = null;
    target.newLeftBadView = null;
    target.newLeftTextLoading = null;
    target.newLeftKeyLoadView = null;
    target.newLeftKeyLoadImgView = null;
    target.newLeftKeyLoadFailView = null;
    target.newLeftKeyLoadSuccessView = null;
    target.newLeftKeyLoadSuccessTextView = null;
  }
}
