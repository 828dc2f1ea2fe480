/*
 * Connects the fourteen views of a QuestionModelMenuAdapter.MenuViewHolder row to the holder's
 * fields, and undoes that in unbind(). Compared with the law adapter's binding, it adds the top
 * and bottom divider views. Its content views use the question_model_menu_adapter IDs, so the
 * holder's @BindView annotations and these lookups must name the same IDs.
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

public class QuestionModelMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. It is nulled by unbind(), and a null value marks the binding
   * as already cleared.
   */
  public QuestionModelMenuAdapter.MenuViewHolder target;

  /**
   * UI-thread only. Each required lookup fails, reporting the quoted field name, if the ID is
   * absent from source or the view is not of the requested class. Renaming an ID in the layout
   * therefore breaks construction of every row.
   */
  @UiThread
  public QuestionModelMenuAdapter$MenuViewHolder_ViewBinding(
      QuestionModelMenuAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImageView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", LinearLayout.class);
    target.originContent = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0793, "field 'originContent'", TextView.class);
    target.originEdit = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0796, "field 'originEdit'", ImageView.class);
    target.originDelete = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0799, "field 'originDelete'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0794, "field 'editContent'", EditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0797, "field 'cancle'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_079a, "field 'sure'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.deleteContent = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0795, "field 'deleteContent'", TextView.class);
    target.deleteCancle = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_0798, "field 'deleteCancle'", TextView.class);
    target.deleteSure = Utils.findRequiredViewAsType(source, R.id.question_model_menu_adapter_v_079b, "field 'deleteSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so calling unbind() twice throws IllegalStateException
    // on the second call.
    QuestionModelMenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference set in the constructor, including both divider lines, so the
    // holder no longer points into the row's view tree.
    target.topLine = null;
    target.bottomLine = null;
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
