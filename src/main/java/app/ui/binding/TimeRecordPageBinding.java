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

import com.fenverex.dls.widget.IconLinearLayoutCompat;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

/**
 * Holds the views of one inflated page layout. All 21 child fields plus the root are set once, and
 * bind never leaves one null.
 */
public final class TimeRecordPageBinding implements ViewBinding {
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
  public final TimeAddRecordView recordFirst;
  public final TimeAddRecordView recordSecond;
  public final TimeAddRecordView recordThird;
  public final TimeAddRecordView recordFourth;
  public final TimeAddRecordView recordFifth;
  public final AppCompatTextView thirdTextView;
  public final TimeAddRecordView recordSixth;

  /**
   * There are six TimeAddRecordView, three AppCompatEditText and three AppCompatTextView
   * parameters. Same-typed arguments can be swapped without a compile error, so keep this order
   * aligned with the field order.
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
    // Twenty-one lookups, each guarded before the next. The first null stops the chain and its ID
    // is what the exception names.
    int i = 2131297076;
    ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(view, 2131297076);
    if (firstConstraintLayout != null) {
      i = 2131297077;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(view, 2131297077);
      if (firstLinearLayout != null) {
        i = 2131297078;
        ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(view, 2131297078);
        if (secondConstraintLayout != null) {
          i = 2131297079;
          LinearLayout secondLinearLayout = ViewBindings.findChildViewById(view, 2131297079);
          if (secondLinearLayout != null) {
            i = 2131297080;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(view, 2131297080);
            if (thirdLinearLayout != null) {
              i = 2131297542;
              AppCompatEditText inputFirst = ViewBindings.findChildViewById(view, 2131297542);
              if (inputFirst != null) {
                i = 2131297543;
                AppCompatEditText inputSecond = ViewBindings.findChildViewById(view, 2131297543);
                if (inputSecond != null) {
                  i = 2131297544;
                  AppCompatEditText inputThird = ViewBindings.findChildViewById(view, 2131297544);
                  if (inputThird != null) {
                    i = 2131297545;
                    AppCompatTextView labelFirst = ViewBindings.findChildViewById(view, 2131297545);
                    if (labelFirst != null) {
                      i = 2131297750;
                      IconLinearLayoutCompat iconRow = ViewBindings.findChildViewById(view, 2131297750);
                      if (iconRow != null) {
                        i = 2131298775;
                        LinearLayoutCompat compatRow = ViewBindings.findChildViewById(view, 2131298775);
                        if (compatRow != null) {
                          i = 2131298777;
                          ConstraintLayout panelFourth = ViewBindings.findChildViewById(view, 2131298777);
                          if (panelFourth != null) {
                            i = 2131300009;
                            AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, 2131300009);
                            if (secondTextView != null) {
                              // This is the same title ID that WebPageBinding and InfoPageBinding
                              // look up.
                              i = 2131300037;
                              TitleView titleView = ViewBindings.findChildViewById(view, 2131300037);
                              if (titleView != null) {
                                i = 2131300064;
                                TimeAddRecordView recordFirst = ViewBindings.findChildViewById(view, 2131300064);
                                if (recordFirst != null) {
                                  // The order follows the fields, not ascending ID. 2131300635 is
                                  // checked before 2131300322, so if both are missing, 2131300635
                                  // is the one reported.
                                  i = 2131300635;
                                  TimeAddRecordView recordSecond = ViewBindings.findChildViewById(view, 2131300635);
                                  if (recordSecond != null) {
                                    i = 2131300322;
                                    TimeAddRecordView recordThird = ViewBindings.findChildViewById(view, 2131300322);
                                    if (recordThird != null) {
                                      i = 2131300636;
                                      TimeAddRecordView recordFourth = ViewBindings.findChildViewById(view, 2131300636);
                                      if (recordFourth != null) {
                                        i = 2131300637;
                                        TimeAddRecordView recordFifth = ViewBindings.findChildViewById(view, 2131300637);
                                        if (recordFifth != null) {
                                          // The same applies here: 2131300637 is checked before
                                          // 2131300332 and 2131300645.
                                          i = 2131300332;
                                          AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, 2131300332);
                                          if (thirdTextView != null) {
                                            i = 2131300645;
                                            TimeAddRecordView recordSixth = ViewBindings.findChildViewById(view, 2131300645);
                                            if (recordSixth != null) {
                                              // The root must be a ConstraintLayout for this cast,
                                              // which runs only after every child was found.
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
    // The name of the missing ID is resolved only on failure, so successful binds do no name
    // lookup.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static TimeRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout attributes on the XML root are dropped and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TimeRecordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the parent only shapes layout parameters. addView below
    // requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(2131492947, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
