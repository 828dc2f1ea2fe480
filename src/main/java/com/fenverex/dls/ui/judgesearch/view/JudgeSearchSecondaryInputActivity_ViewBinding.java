/*
 * Looks up eight views by resource id under source, casts each to its declared class and stores it
 * in a field of JudgeSearchSecondaryInputActivity, and unbind later sets those fields back to
 * null. The constructor needs the layout already in place under source, and unbind works only
 * once.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.JudegTitleView;

public class JudgeSearchSecondaryInputActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses a null value here as its already-cleared
   * signal.
   */
  public JudgeSearchSecondaryInputActivity target;

  @UiThread
  public JudgeSearchSecondaryInputActivity_ViewBinding(JudgeSearchSecondaryInputActivity target,
      View source) {
    this.target = target;

    // Throws when the id is missing from source or the view has another class, and the quoted
    // field name appears in that message.
    target.llLawfirm = Utils.findRequiredViewAsType(source, R.id.ll_lawfirm, "field 'llLawfirm'", LinearLayout.class);
    target.tvLawFirmName = Utils.findRequiredViewAsType(source, R.id.tv_law_firm_name, "field 'tvLawFirmName'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", JudegTitleView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.search_input_2, "field 'etSearchText'", AppCompatEditText.class);
    // The ids need not match the field names: ivDeleteInput reads image_left and ivBack reads
    // icon_image.
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'ivDeleteInput'", ImageView.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.llLawfirm = null;
    target.tvLawFirmName = null;
    target.tvLocation = null;
    target.titleView = null;
    target.etSearchText = null;
    target.ivDeleteInput = null;
    target.tvCancelSearch = null;
    target.ivBack = null;
  }
}
