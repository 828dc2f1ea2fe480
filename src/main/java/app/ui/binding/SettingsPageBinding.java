/*
 * Wraps R.layout.settings_page under a LinearLayout root and holds three untyped divider views,
 * ten LinearLayout rows and three text views as public final fields. inflate produces the tree and
 * hands it to bind. bind runs sixteen lookups in a fixed order, stops at the first missing child
 * and throws with that child's resource name. Every field of a binding built through bind or
 * inflate is therefore non-null, and the field numbering follows the lookup order rather than the
 * ID names.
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
import androidx.appcompat.widget.AppCompatTextView;
import com.fenverex.dls.R;

public final class SettingsPageBinding implements ViewBinding {
  public final LinearLayout rootView;
  /**
   * The first three fields are typed as plain View, so bind assigns them without a cast and
   * accepts any widget class that the layout uses for those IDs.
   */
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;
  public final LinearLayout fourthLayout;
  public final LinearLayout fifthLayout;
  public final LinearLayout sixthLayout;
  public final LinearLayout seventhLayout;
  public final LinearLayout eighthLayout;
  public final LinearLayout ninthLayout;
  public final LinearLayout tenthLayout;
  public final AppCompatTextView firstTextView;
  public final AppCompatTextView secondTextView;
  public final AppCompatTextView thirdTextView;

  /**
   * The constructor only assigns its arguments. They must be passed in field order, as the call at
   * the end of bind does, or views land in the wrong fields without any error.
   */
  public SettingsPageBinding(LinearLayout rootView, View firstView, View secondView, View thirdView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout, LinearLayout eighthLayout, LinearLayout ninthLayout, LinearLayout tenthLayout, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.tenthLayout = tenthLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  // i holds the ID of the view being looked up, so a missing one can be reported by name
  @NonNull
  public static SettingsPageBinding bind(@NonNull View view) {
    int i = R.id.divider;
    // The dividers are fetched in the order divider, divider4, divider2, and the fields follow
    // that order: secondView holds R.id.divider4 and thirdView holds R.id.divider2.
    View firstView = ViewBindings.findChildViewById(view, R.id.divider);
    if (firstView != null) {
      i = R.id.divider4;
      View secondView = ViewBindings.findChildViewById(view, R.id.divider4);
      if (secondView != null) {
        i = R.id.divider2;
        View thirdView = ViewBindings.findChildViewById(view, R.id.divider2);
        if (thirdView != null) {
          i = R.id.first_layout_section;
          // From here on, each result is cast to its field type. A child that exists under the
          // expected ID but has another class throws ClassCastException instead of the
          // missing-view error.
          LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.first_layout_section);
          if (firstLayout != null) {
            i = R.id.second_layout_contact;
            LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.second_layout_contact);
            if (secondLayout != null) {
              i = R.id.third_layout_contact;
              LinearLayout thirdLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.third_layout_contact);
              if (thirdLayout != null) {
                i = R.id.fourth_layout;
                LinearLayout fourthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.fourth_layout);
                if (fourthLayout != null) {
                  i = R.id.fifth_layout;
                  LinearLayout fifthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.fifth_layout);
                  if (fifthLayout != null) {
                    i = R.id.sixth_layout;
                    LinearLayout sixthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.sixth_layout);
                    if (sixthLayout != null) {
                      i = R.id.seventh_layout;
                      LinearLayout seventhLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.seventh_layout);
                      if (seventhLayout != null) {
                        i = R.id.eighth_layout;
                        LinearLayout eighthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.eighth_layout);
                        if (eighthLayout != null) {
                          i = R.id.ninth_layout;
                          LinearLayout ninthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ninth_layout);
                          if (ninthLayout != null) {
                            i = R.id.tenth_layout;
                            LinearLayout tenthLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.tenth_layout);
                            if (tenthLayout != null) {
                              i = R.id.tv_company;
                              // firstTextView and secondTextView come from R.id.tv_company and
                              // R.id.tv_label, so in this part the field names do not match the ID
                              // names.
                              AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_company);
                              if (firstTextView != null) {
                                i = R.id.tv_label;
                                AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_label);
                                if (secondTextView != null) {
                                  i = R.id.third_text_view_contact;
                                  AppCompatTextView thirdTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.third_text_view_contact);
                                  if (thirdTextView != null) {
                                    // Reached only when all sixteen children resolved. Only then
                                    // is the root cast to LinearLayout and the binding built.
                                    return new SettingsPageBinding((LinearLayout)view, firstView, secondView, thirdView, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, seventhLayout, eighthLayout, ninthLayout, tenthLayout, firstTextView, secondTextView, thirdTextView);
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
    // Example: if the layout lacks fifth_layout, the first seven lookups pass, i was set to
    // R.id.fifth_layout just before the failing search, and the exception names that entry. The
    // later rows are never searched, so any further absences stay unreported until fifth_layout is
    // present.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which is what
    // bind needs. addView then attaches the view only when the caller asks for it.
    View view = inflater.inflate(R.layout.settings_page, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
