/*
 * Connects the edit_profile layout to typed view references. Both inflate methods end in bind, and
 * a caller that already holds an inflated root can call bind directly. bind looks up nineteen
 * child ids in a fixed order. It stops at the first one that is absent and throws with its
 * resource name, and otherwise builds one instance whose public final fields point at the found
 * views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class EditProfileBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout photoLayout;

  public final ConstraintLayout detailLayout;

  /**
   * Receives the constructor's nameInput, which bind finds under profile_name_input, so this
   * field's name and its id differ.
   */
  public final AppCompatEditText etPhone;

  /**
   * Receives phoneInput, found under profile_phone_input.
   */
  public final AppCompatEditText etInputCode;

  /**
   * Receives emailInput, found under email_input.
   */
  public final AppCompatEditText etInputPassword;

  /**
   * Receives firstIcon from first_icon; ivProtocol below receives secondIcon from second_icon.
   */
  public final AppCompatImageView ivEyeToggle;

  public final AppCompatImageView ivProtocol;

  public final TitleView header;

  /**
   * tvSendCode, btnSubmit, tvProtocol and tvPrivacy receive label1Text to label4Text in that
   * order, which bind finds under profile_label_1_text to profile_label_4_text.
   */
  public final AppCompatTextView tvSendCode;

  public final AppCompatTextView btnSubmit;

  public final AppCompatTextView tvProtocol;

  public final AppCompatTextView tvPrivacy;

  /**
   * label5Text to label7Text come from profile_label_5_text to profile_label_7_text, but
   * label8Text comes from label_8_text, which has no profile prefix.
   */
  public final AppCompatTextView label5Text;

  public final AppCompatTextView label6Text;

  public final AppCompatTextView label7Text;

  public final AppCompatTextView label8Text;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  /**
   * Stores each argument in one field without checks; bind calls it only after every lookup
   * returned a non-null view, so null fields can arise only from another caller passing null.
   */
  public EditProfileBinding(ConstraintLayout rootView, ConstraintLayout photoLayout,
      ConstraintLayout detailLayout, AppCompatEditText nameInput, AppCompatEditText phoneInput,
      AppCompatEditText emailInput, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      TitleView titleView, AppCompatTextView label1Text, AppCompatTextView label2Text,
      AppCompatTextView label3Text, AppCompatTextView label4Text, AppCompatTextView label5Text,
      AppCompatTextView label6Text, AppCompatTextView label7Text, AppCompatTextView label8Text,
      View divider1, View divider2, View divider3) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.detailLayout = detailLayout;
    this.etPhone = nameInput;
    this.etInputCode = phoneInput;
    this.etInputPassword = emailInput;
    this.ivEyeToggle = firstIcon;
    this.ivProtocol = secondIcon;
    this.header = titleView;
    this.tvSendCode = label1Text;
    this.btnSubmit = label2Text;
    this.tvProtocol = label3Text;
    this.tvPrivacy = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-specific layout params are built and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params suited to
    // parent without adding the view, and keeps the returned view the layout's own root; with
    // attachToRoot true it would return parent instead.
    View root = inflater.inflate(R.layout.edit_profile, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; the view
    // is added with the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after any break it still holds the id that failed.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order and the first missing one wins: with title_view and divider_2
      // both absent, the message names title_view only.
      id = R.id.photo_layout;
      // findChildViewById returns null when no view with this id is found; a view with the id but
      // a different type makes this cast throw ClassCastException instead.
      ConstraintLayout photoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_input;
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profile_phone_input;
      AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.profile_label_1_text;
      AppCompatTextView label1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.profile_label_2_text;
      AppCompatTextView label2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.profile_label_3_text;
      AppCompatTextView label3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.profile_label_4_text;
      AppCompatTextView label4Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.profile_label_5_text;
      AppCompatTextView label5Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.profile_label_6_text;
      AppCompatTextView label6Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.profile_label_7_text;
      AppCompatTextView label7Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      id = R.id.label_8_text;
      AppCompatTextView label8Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label8Text == null) {
        break missingId;
      }

      // Dividers are kept as plain View, so no cast is needed and a view of any type under these
      // ids is accepted.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root itself is cast only here, so a
      // root that is not a ConstraintLayout fails after the searches.
      return new EditProfileBinding((ConstraintLayout) rootView, photoLayout, detailLayout,
          nameInput, phoneInput, emailInput, firstIcon, secondIcon, titleView, label1Text,
          label2Text, label3Text, label4Text, label5Text, label6Text, label7Text, label8Text,
          divider1, divider2, divider3);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
