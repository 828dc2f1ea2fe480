/*
 * Binds the profile_edit layout. inflate builds the view tree, and bind looks up 19 required
 * children in a fixed order, from the name row's views through phone, email, address and avatar to
 * save_row, casting each to its field type. A null lookup stops bind and throws a
 * NullPointerException naming that id. Otherwise all 19 views, plus the root cast to LinearLayout,
 * go to the constructor, which stores them in final fields. Two fields hold views under names
 * unlike their ids, so code using them must follow the mapping in the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once. Views are non-null when the instance comes from bind, since
 * the constructor checks nothing itself.
 */
public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarBadge;

  /**
   * Holds the CircleImageView found under R.id.avatar_image; the constructor receives it as
   * avatarImage.
   */
  @NonNull
  public final CircleImageView certifyPhotoView;

  @NonNull
  public final TextView avatarLabel;

  @NonNull
  public final RelativeLayout avatarRow;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final RelativeLayout emailRow;

  /**
   * Holds the ImageView found under R.id.phone_icon; the constructor receives it as phoneIcon.
   */
  @NonNull
  public final ImageView certifyImageShow;

  @NonNull
  public final RelativeLayout phoneRow;

  @NonNull
  public final RelativeLayout saveRow;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout nameRow;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText nameInput;

  /**
   * Twenty positional parameters in bind's lookup order, not field order. Adjacent EditText and
   * TextView arguments share types, so a swapped pair compiles and binds the wrong views without
   * any error.
   */
  public ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull TextView nameLabel, @NonNull TextView nameHint, @NonNull TextView nameError,
      @NonNull RelativeLayout nameRow, @NonNull EditText phoneInput, @NonNull TextView phoneLabel,
      @NonNull RelativeLayout phoneRow, @NonNull ImageView phoneIcon,
      @NonNull RelativeLayout emailRow, @NonNull EditText emailInput,
      @NonNull TextView emailLabel, @NonNull EditText addressInput,
      @NonNull TextView addressLabel, @NonNull RelativeLayout avatarRow,
      @NonNull CircleImageView avatarImage, @NonNull ImageView avatarBadge,
      @NonNull TextView avatarLabel, @NonNull RelativeLayout saveRow) {
    this.rootView = rootView;
    this.avatarBadge = avatarBadge;
    // The avatar_image view is stored here under the name certifyPhotoView, so later code reads it
    // from that field.
    this.certifyPhotoView = avatarImage;
    this.avatarLabel = avatarLabel;
    this.avatarRow = avatarRow;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.emailRow = emailRow;
    // phoneIcon ends up in certifyImageShow, one of the two fields declared as ImageView.
    this.certifyImageShow = phoneIcon;
    this.phoneRow = phoneRow;
    this.saveRow = saveRow;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
    this.nameError = nameError;
    this.nameHint = nameHint;
    this.nameLabel = nameLabel;
    this.nameRow = nameRow;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent. A
    // given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with all 19 ids among its descendants. The root itself
   * is not searched.
   */
  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break lands at the error code with id set to the id just tried. For example, with
    // phone_input and phone_label present but phone_row absent, the message names phone_row and
    // phone_icon is never looked up.
    missingId: {
      id = R.id.name_input;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_hint;
      TextView nameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.name_error;
      TextView nameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_row;
      RelativeLayout nameRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_row;
      RelativeLayout phoneRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.email_row;
      RelativeLayout emailRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.address_input;
      EditText addressInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.avatar_row;
      RelativeLayout avatarRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarRow == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // Cast to the circleimageview library's CircleImageView. Any other class under
      // R.id.avatar_image throws ClassCastException instead of the missing-view error.
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      ImageView avatarBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.avatar_label;
      TextView avatarLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarLabel == null) {
        break missingId;
      }

      id = R.id.save_row;
      RelativeLayout saveRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveRow == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The LinearLayout cast of rootView happens
      // here, after the children are found.
      return new ProfileEditBinding((LinearLayout) rootView, nameInput, nameLabel,
          nameHint, nameError, nameRow, phoneInput, phoneLabel, phoneRow, phoneIcon,
          emailRow, emailInput, emailLabel, addressInput, addressLabel, avatarRow,
          avatarImage, avatarBadge, avatarLabel, saveRow);
    }
    // Converts the failing id to its full resource name, so the message identifies the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
