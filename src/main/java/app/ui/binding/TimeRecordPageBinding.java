/*
 * Wraps R.layout.create_project, whose root is a ConstraintLayout, in an object that holds
 * twenty-one required children as public final fields: nested layouts, three edit texts, text
 * labels, a TitleView and six TimeAddRecordView rows. inflate builds the tree and calls bind,
 * which resolves each child in field order and throws on the first absent one, naming it. The
 * other binding classes cast each lookup result explicitly, but bind here relies on the generic
 * return type of findChildViewById.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.IconLinearLayoutCompat;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class TimeRecordPageBinding implements ViewBinding {
  /**
   * rootView is the inflated layout's top view. firstConstraintLayout and the other layout fields
   * are descendants found under it, never the root itself.
   */
  public final ConstraintLayout rootView;
  public final ConstraintLayout firstConstraintLayout;
  public final LinearLayout firstLinearLayout;
  public final ConstraintLayout secondConstraintLayout;
  public final LinearLayout secondLinearLayout;
  public final LinearLayout thirdLinearLayout;
  public final AppCompatEditText inputFirst;
  public final AppCompatEditText inputSecond;
  public final AppCompatEditText inputThird;
  public final AppCompatTextView labelFirst;
  public final IconLinearLayoutCompat iconRow;
  public final LinearLayoutCompat compatRow;
  public final ConstraintLayout panelFourth;
  public final AppCompatTextView secondTextView;
  public final TitleView titleView;
  /**
   * recordFirst is bound to R.id.end_record, not to an ID named like the other record fields.
   */
  public final TimeAddRecordView recordFirst;
  public final TimeAddRecordView recordSecond;
  public final TimeAddRecordView recordThird;
  public final TimeAddRecordView recordFourth;
  public final TimeAddRecordView recordFifth;
  public final AppCompatTextView thirdTextView;
  public final TimeAddRecordView recordSixth;

  /**
   * Arguments are stored as given. The long parameter list must be passed in field order, as the
   * call in bind does.
   */
  public TimeRecordPageBinding(ConstraintLayout rootView, ConstraintLayout firstConstraintLayout, LinearLayout firstLinearLayout, ConstraintLayout secondConstraintLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, AppCompatEditText inputFirst, AppCompatEditText inputSecond, AppCompatEditText inputThird, AppCompatTextView labelFirst, IconLinearLayoutCompat iconRow, LinearLayoutCompat compatRow, ConstraintLayout panelFourth, AppCompatTextView secondTextView, TitleView titleView, TimeAddRecordView recordFirst, TimeAddRecordView recordSecond, TimeAddRecordView recordThird, TimeAddRecordView recordFourth, TimeAddRecordView recordFifth, AppCompatTextView thirdTextView, TimeAddRecordView recordSixth) {
    this.rootView = rootView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.labelFirst = labelFirst;
    this.iconRow = iconRow;
    this.compatRow = compatRow;
    this.panelFourth = panelFourth;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
    this.recordFirst = recordFirst;
    this.recordSecond = recordSecond;
    this.recordThird = recordThird;
    this.recordFourth = recordFourth;
    this.recordFifth = recordFifth;
    this.thirdTextView = thirdTextView;
    this.recordSixth = recordSixth;
  }

  // i holds the ID of the view being looked up, so a missing one can be reported by name
  @NonNull
  public static TimeRecordPageBinding bind(@NonNull View view) {
    int i = R.id.first_constraint_layout;
    // The type argument of findChildViewById is inferred from the variable. A view with this ID
    // but a different class therefore fails with ClassCastException at the assignment, not with
    // the missing-view message.
    ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(view, R.id.first_constraint_layout);
    if (firstConstraintLayout != null) {
      i = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(view, R.id.first_linear_layout);
      if (firstLinearLayout != null) {
        i = R.id.second_constraint_layout;
        ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(view, R.id.second_constraint_layout);
        if (secondConstraintLayout != null) {
          i = R.id.second_linear_layout;
          LinearLayout secondLinearLayout = ViewBindings.findChildViewById(view, R.id.second_linear_layout);
          if (secondLinearLayout != null) {
            i = R.id.third_linear_layout;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(view, R.id.third_linear_layout);
            if (thirdLinearLayout != null) {
              i = R.id.search_input_project;
              // inputFirst is looked up by R.id.search_input_project and inputSecond by
              // R.id.input_second_create_project, so in this block the field names match the IDs
              // only in part.
              AppCompatEditText inputFirst = ViewBindings.findChildViewById(view, R.id.search_input_project);
              if (inputFirst != null) {
                i = R.id.input_second_create_project;
                AppCompatEditText inputSecond = ViewBindings.findChildViewById(view, R.id.input_second_create_project);
                if (inputSecond != null) {
                  i = R.id.input_third;
                  AppCompatEditText inputThird = ViewBindings.findChildViewById(view, R.id.input_third);
                  if (inputThird != null) {
                    i = R.id.label_first_create_project;
                    AppCompatTextView labelFirst = ViewBindings.findChildViewById(view, R.id.label_first_create_project);
                    if (labelFirst != null) {
                      i = R.id.icon_row;
                      // The inferred cast ties this binding to IconLinearLayoutCompat. If the XML
                      // changes this widget's type, the field type here must change to match.
                      IconLinearLayoutCompat iconRow = ViewBindings.findChildViewById(view, R.id.icon_row);
                      if (iconRow != null) {
                        i = R.id.compat_row;
                        LinearLayoutCompat compatRow = ViewBindings.findChildViewById(view, R.id.compat_row);
                        if (compatRow != null) {
                          i = R.id.panel_fourth;
                          ConstraintLayout panelFourth = ViewBindings.findChildViewById(view, R.id.panel_fourth);
                          if (panelFourth != null) {
                            i = R.id.second_text_view_create_project;
                            AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.second_text_view_create_project);
                            if (secondTextView != null) {
                              i = R.id.title_view;
                              // R.id.title_view is also looked up in InfoPageBinding and
                              // WebPageBinding. The lookup stays inside this tree, so views with
                              // that ID in other layouts are never returned.
                              TitleView titleView = ViewBindings.findChildViewById(view, R.id.title_view);
                              if (titleView != null) {
                                i = R.id.end_record;
                                TimeAddRecordView recordFirst = ViewBindings.findChildViewById(view, R.id.end_record);
                                if (recordFirst != null) {
                                  // The order follows the fields, not ascending ID. R.id.record_second is
                                  // checked before R.id.record_third, so if both are missing, R.id.record_second
                                  // is the one reported.
                                  i = R.id.record_second;
                                  TimeAddRecordView recordSecond = ViewBindings.findChildViewById(view, R.id.record_second);
                                  if (recordSecond != null) {
                                    i = R.id.record_third;
                                    TimeAddRecordView recordThird = ViewBindings.findChildViewById(view, R.id.record_third);
                                    if (recordThird != null) {
                                      i = R.id.record_fourth;
                                      TimeAddRecordView recordFourth = ViewBindings.findChildViewById(view, R.id.record_fourth);
                                      if (recordFourth != null) {
                                        i = R.id.record_fifth;
                                        TimeAddRecordView recordFifth = ViewBindings.findChildViewById(view, R.id.record_fifth);
                                        if (recordFifth != null) {
                                          // The same applies here: R.id.record_fifth is checked before
                                          // R.id.item_text6 and R.id.record_sixth.
                                          i = R.id.item_text6;
                                          AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.item_text6);
                                          if (thirdTextView != null) {
                                            i = R.id.record_sixth;
                                            // This is the last lookup. Reaching it means the other
                                            // twenty children were found, so an error naming
                                            // record_sixth shows that it alone was missing.
                                            TimeAddRecordView recordSixth = ViewBindings.findChildViewById(view, R.id.record_sixth);
                                            if (recordSixth != null) {
                                              // The root cast to ConstraintLayout is the only
                                              // explicit cast in bind. A layout whose top element
                                              // is another class fails here, after all lookups
                                              // have succeeded.
                                              return new TimeRecordPageBinding((ConstraintLayout)view, firstConstraintLayout, firstLinearLayout, secondConstraintLayout, secondLinearLayout, thirdLinearLayout, inputFirst, inputSecond, inputThird, labelFirst, iconRow, compatRow, panelFourth, secondTextView, titleView, recordFirst, recordSecond, recordThird, recordFourth, recordFifth, thirdTextView, recordSixth);
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Example: with panel_fourth absent, twelve lookups run and the last returns null. i equals
    // R.id.panel_fourth, and the message ends with its package:id/panel_fourth name.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static TimeRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TimeRecordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent yet still return the new root, which bind needs. addView attaches the view only
    // when attachToParent is true.
    View view = inflater.inflate(R.layout.create_project, parent, false);
    if (attachToParent)
      parent.addView(view); 
    // bind runs after addView. When attaching, the view is therefore already inside parent if a
    // required child turns out to be missing and bind throws.
    return bind(view);
  }
}
