/*
 * Gives typed, non-null references to the seventeen views of R.layout.form_edit: a LinearLayout
 * root plus sixteen descendants found by id. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind resolves every id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so an instance only exists when all views are present. Every field is final
 * and set once in the constructor, so a binding keeps the same views for its whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class FormEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText addressEdit;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from R.id.leftLayout, not from an id named after this field.
   */
  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Filled from R.id.rightLayout.
   */
  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  /**
   * Filled from R.id.summaryText, not from an id named after this field.
   */
  @NonNull
  public final AppCompatTextView labelFour;

  public FormEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatEditText phoneEdit, @NonNull AppCompatEditText emailEdit,
      @NonNull AppCompatEditText addressEdit, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull TitleView titleView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.titleView = titleView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its XML
    // attributes. attachToRoot stays false so that bind always receives the inflated root, never
    // the parent that a true value would return.
    View root = inflater.inflate(R.layout.form_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so a parent is
      // required whenever attachment is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. Because lookups run top to bottom, when both nameEdit and phoneEdit are missing only
    // nameEdit is reported.
    missingId: {
      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      AppCompatEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // thirdLayout comes from R.id.leftLayout and fourthLayout below from R.id.rightLayout;
      // renaming either id in the layout must be matched here.
      id = R.id.leftLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // labelFour is taken from R.id.summaryText.
      id = R.id.summaryText;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Arguments must follow the constructor's
      // parameter order; many neighbours share a type, so a swap would still compile.
      return new FormEditBinding((LinearLayout) rootView, nameEdit, phoneEdit, emailEdit,
          addressEdit, firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, thirdLayout,
          fourthLayout, titleView, labelOne, labelTwo, labelThree, labelFour);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
