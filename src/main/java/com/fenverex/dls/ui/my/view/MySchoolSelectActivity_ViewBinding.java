/*
 * Binds the activity's title bar, save button and school-list container to its fields by id within
 * the given root view, and releases them on unbind. Each lookup must succeed, so a layout lacking
 * one of these ids fails while binding instead of leaving a null field; after unbind every field
 * is null.
 */
package com.fenverex.dls.ui.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MySchoolSelectActivity_ViewBinding implements Unbinder {
  private MySchoolSelectActivity target;

  @UiThread
  public MySchoolSelectActivity_ViewBinding(MySchoolSelectActivity target, View source) {
    this.target = target;

    // statusBarView is fetched without a type check because its field is a plain View; each other
    // lookup also checks the view's class.
    target.statusBarView = Utils.findRequiredView(source, R.id.base_Layout_statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'backBtn'", ImageView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.base_Layout_title_name_text, "field 'titleNameText'", TextView.class);
    target.titleNameBottomText = Utils.findRequiredViewAsType(source, R.id.base_Layout_title_name_bottom_text, "field 'titleNameBottomText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.student_shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.base_Layout_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.llSchoolList = Utils.findRequiredViewAsType(source, R.id.ll_schoolList, "field 'llSchoolList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySchoolSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a second unbind throws at the check above instead of
    // clearing twice.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.llBackLayout = null;
    target.titleNameText = null;
    target.titleNameBottomText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.llSchoolList = null;
  }
}
