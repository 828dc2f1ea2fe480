/*
 * Wires a QuestionModelLawAdapter.MenuViewHolder to the twelve views of its row layout, and later
 * detaches them. The constructor looks up each view by resource ID inside the given row view and
 * stores it in the holder's matching field. unbind() then nulls those same fields. It may run only
 * once per binding, because it clears the stored holder and refuses a second call.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionModelLawAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  public QuestionModelLawAdapter.MenuViewHolder target;

  /**
   * Must run on the UI thread. Each lookup requires the view to exist in source with the stated
   * class. findRequiredViewAsType fails, naming the quoted field in its message, if an ID is
   * missing or the view has another type, so a layout that drops one of these IDs fails here.
   */
  @UiThread
  public QuestionModelLawAdapter$MenuViewHolder_ViewBinding(
      QuestionModelLawAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", LinearLayout.class);
    target.originContent = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_originContent, "field 'originContent'", TextView.class);
    target.originEdit = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_originEdit, "field 'originEdit'", ImageView.class);
    target.originDelete = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_originDelete, "field 'originDelete'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_editContent, "field 'editContent'", EditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_cancle, "field 'cancle'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_sure, "field 'sure'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.deleteContent = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_deleteContent, "field 'deleteContent'", TextView.class);
    target.deleteCancle = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_deleteCancle, "field 'deleteCancle'", TextView.class);
    target.deleteSure = Utils.findRequiredViewAsType(source, R.id.item_question_model_menu_law_deleteSure, "field 'deleteSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before touching the holder means a second unbind() hits the null
    // check and throws instead of silently repeating the work.
    QuestionModelLawAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. This list must match
    // the fields assigned in the constructor.
    target.origin = null;
    target.originContent = null;
    target.originEdit = null;
    target.originDelete = null;
    target.edit = null;
    target.editContent = null;
    target.cancle = null;
    target.sure = null;
    target.delete = null;
    target.deleteContent = null;
    target.deleteCancle = null;
    target.deleteSure = null;
  }
}
