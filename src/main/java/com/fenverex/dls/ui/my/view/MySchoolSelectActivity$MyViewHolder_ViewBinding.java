/*
 * Looks up the five views of one school row inside the given row view and stores them in the row
 * holder's fields, then sets those fields back to null on unbind. Each lookup is required and
 * typed, so a missing id or a view of another class fails while binding instead of leaving a null
 * field.
 */
package com.fenverex.dls.ui.my.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MySchoolSelectActivity$MyViewHolder_ViewBinding implements Unbinder {
  private MySchoolSelectActivity.MyViewHolder target;

  @UiThread
  public MySchoolSelectActivity$MyViewHolder_ViewBinding(MySchoolSelectActivity.MyViewHolder target,
      View source) {
    this.target = target;

    // The row view passed in as source is searched, so these ids must be in the item layout, not
    // the activity layout.
    target.ivSchoolSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_school_select_img, "field 'ivSchoolSelectImg'", ImageView.class);
    target.etSchoolInput = Utils.findRequiredViewAsType(source, R.id.et_school_input, "field 'etSchoolInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    target.ivDeleteSchool = Utils.findRequiredViewAsType(source, R.id.iv_deleteSchool, "field 'ivDeleteSchool'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySchoolSelectActivity.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivSchoolSelectImg = null;
    target.etSchoolInput = null;
    target.recyclerView = null;
    target.llRootView = null;
    target.ivDeleteSchool = null;
  }
}
