/*
 * Looks up the twelve views of a contract menu row by id and stores them in a
 * ModelContractMenuAdapter.MenuViewHolder. They fall into three groups: the plain row, the rename
 * row and the delete-confirm row. Each lookup throws if its view is missing or has another type,
 * so a layout change must keep these ids and types. unbind nulls every field and may run only
 * once.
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

public class ModelContractMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ModelContractMenuAdapter.MenuViewHolder target;

  /**
   * Runs when ButterKnife.bind is called from the MenuViewHolder constructor, with source being
   * the inflated row.
   */
  @UiThread
  public ModelContractMenuAdapter$MenuViewHolder_ViewBinding(ModelContractMenuAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    target.origin = Utils.findRequiredViewAsType(source, R.id.contract_session_origin_ll, "field 'origin'", LinearLayout.class);
    target.originContent = Utils.findRequiredViewAsType(source, R.id.origin_contract_session_name, "field 'originContent'", TextView.class);
    target.originEdit = Utils.findRequiredViewAsType(source, R.id.origin_contract_session_edit_icon, "field 'originEdit'", ImageView.class);
    target.originDelete = Utils.findRequiredViewAsType(source, R.id.origin_contract_session_delete_icon, "field 'originDelete'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.contract_session_edit_ll, "field 'edit'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_contract_session_name, "field 'editContent'", EditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.edit_contract_session_cancle, "field 'cancle'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.edit_contract_session_sure, "field 'sure'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.contract_session_delete_ll, "field 'delete'", LinearLayout.class);
    target.deleteContent = Utils.findRequiredViewAsType(source, R.id.delete_contract_session_name, "field 'deleteContent'", TextView.class);
    target.deleteCancle = Utils.findRequiredViewAsType(source, R.id.delete_contract_session_cancle, "field 'deleteCancle'", TextView.class);
    // deleteSure is found as a LinearLayout while deleteCancle is a TextView, and each must match
    // its declared field type in the holder.
    target.deleteSure = Utils.findRequiredViewAsType(source, R.id.delete_contract_session_sure, "field 'deleteSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelContractMenuAdapter.MenuViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
