/*
 * Connects the list row's eight text fields to their views and later detaches them. The
 * constructor looks up each view by id under the row's root and assigns it to the holder. A
 * missing id or a wrong view type fails here rather than when the row is filled. unbind() clears
 * the holder reference and every field. It can run only once per binding.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchLawFirmAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind() sets it to null; a null value marks the binding as already
   * cleared.
   */
  public SearchLawFirmAdapter.MyViewHolder target;

  @UiThread
  public SearchLawFirmAdapter$MyViewHolder_ViewBinding(SearchLawFirmAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view's class against AppCompatTextView; the quoted field name appears
    // in the error if the id is absent from the row layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.tvLawNum = Utils.findRequiredViewAsType(source, R.id.tv_law_num, "field 'tvLawNum'", AppCompatTextView.class);
    target.tvHandleCases = Utils.findRequiredViewAsType(source, R.id.tv_handle_cases, "field 'tvHandleCases'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvDate'", AppCompatTextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvCauseContent = Utils.findRequiredViewAsType(source, R.id.tv_cause_content, "field 'tvCauseContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchLawFirmAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLocation = null;
    target.tvLawNum = null;
    target.tvHandleCases = null;
    target.tvDate = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvCauseContent = null;
  }
}
