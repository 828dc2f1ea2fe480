/*
 * Binds the activity_order_write_bill layout to its ConstraintLayout root and twenty-three typed
 * child references. Among them are two text inputs, two image views, six LinearLayout sections and
 * nine labels. The two inflate overloads inflate the layout and delegate to bind. bind resolves
 * each child by ID in a fixed sequence and builds the instance only after the last one is found. A
 * single absent ID stops the sequence and raises an exception naming that ID, so no half-filled
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class ConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the descendant with ID rl_position.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView clearNameIcon;

  @NonNull
  public final AppCompatImageView clearPhoneIcon;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * Holds the child with ID bind_label_fifth.
   */
  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * Bound to ID bind_divider_second and typed as plain View, so any view class is accepted under
   * that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * There are two title fields: titleView is the TitleView under ID title_view, while titleBar
   * below is the ConstraintLayout under ID title_bar.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Argument order matches bind's lookups: the two ConstraintLayouts, both inputs, both clear
   * icons, the six sections, titleView, labels one to nine, then divider. Runs of same-typed
   * parameters, six LinearLayouts and nine AppCompatTextViews, mean a misordered call still
   * compiles and binds the wrong views.
   */
  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBar,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText phoneInput, @NonNull AppCompatImageView clearNameIcon,
      @NonNull AppCompatImageView clearPhoneIcon, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
      @NonNull LinearLayout sectionSix, @NonNull TitleView titleView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelSeven, @NonNull AppCompatTextView labelEight,
      @NonNull AppCompatTextView labelNine, @NonNull View divider) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clearNameIcon = clearNameIcon;
    this.clearPhoneIcon = clearPhoneIcon;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.labelEight = labelEight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelNine = labelNine;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.divider = divider;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionSix = sectionSix;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.titleView = titleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get matching layout params; attachToRoot stays
    // false, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_order_write_bill, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, before bind
      // runs. A root added here stays attached if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup writes id first, and a break carries that value out of the block. After the
    // block, id is the ID that was not found.
    missingId: {
      id = R.id.rl_position;
      // actionBar is whatever descendant carries ID rl_position. It must be a ConstraintLayout, or
      // the generic assignment fails with ClassCastException.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.name_input_0516;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input_0517;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.clear_name_icon;
      AppCompatImageView clearNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearNameIcon == null) {
        break missingId;
      }

      id = R.id.clear_phone_icon;
      AppCompatImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIcon == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // When several children are absent, only the earliest in this sequence is named. For
      // example, a layout lacking both section_three and label_six reports section_three.
      id = R.id.section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.section_six;
      LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.label_one_0efe;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two_0eff;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three_0f95;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four_0f97;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.bind_label_fifth;
      AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.bind_divider_second;
      // Typed as View, so this lookup can fail only because the view is absent, never because of
      // its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all twenty-three children resolved; a
      // root of another class throws ClassCastException here.
      return new ConstraintBinding((ConstraintLayout) rootView, actionBar, titleBar, nameInput,
          phoneInput, clearNameIcon, clearPhoneIcon, sectionOne, sectionTwo, sectionThree,
          sectionFour, sectionFive, sectionSix, titleView, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, divider);
    }
    // getResourceName turns the failing int ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only path out of bind without a value, so a returned binding always has all
    // twenty-four references set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
