/*
 * Creates instances only through bind, which looks up all fifteen required children below the
 * given root and passes them with the root to the private constructor. The two inflate overloads
 * inflate activity_card_step and hand the new root to bind, so every path ends there. A child that
 * is not found stops the lookup and throws a NullPointerException naming its resource, so a
 * returned binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.activity_card_step. */
public final class ActivityCardStepBinding implements ViewBinding {
  /**
   * The inflated root itself; it is reached only through getRoot, not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView manualInputButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView pickerCancelButton;

  @NonNull
  public final LinearLayout pickerLayout;

  /**
   * Typed as a plain View, so a view of any class under that ID binds.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView stepOneInChange;

  @NonNull
  public final ImageView stepOneInImg;

  @NonNull
  public final TextView stepOneOutChange;

  @NonNull
  public final ImageView stepOneOutImg;

  @NonNull
  public final TextView tipButton;

  @NonNull
  public final TextView tipCloseButton;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Private: bind is the only caller, after it has checked every argument for null.
   */
  private ActivityCardStepBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView cameraButton, @NonNull TextView galleryButton, @NonNull TextView manualInputButton, @NonNull TextView nextButton, @NonNull TextView pickerCancelButton, @NonNull LinearLayout pickerLayout, @NonNull View statusBarView, @NonNull TextView stepOneInChange, @NonNull ImageView stepOneInImg, @NonNull TextView stepOneOutChange, @NonNull ImageView stepOneOutImg, @NonNull TextView tipButton, @NonNull TextView tipCloseButton, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.manualInputButton = manualInputButton;
    this.nextButton = nextButton;
    this.pickerCancelButton = pickerCancelButton;
    this.pickerLayout = pickerLayout;
    this.statusBarView = statusBarView;
    this.stepOneInChange = stepOneInChange;
    this.stepOneInImg = stepOneInImg;
    this.stepOneOutChange = stepOneOutChange;
    this.stepOneOutImg = stepOneOutImg;
    this.tipButton = tipButton;
    this.tipCloseButton = tipCloseButton;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false even when attaching, so the parent still supplies LayoutParams
    // and the root is added by the addView below instead.
    View root = inflater.inflate(R.layout.activity_card_step, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardStepBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches each child of rootView and that child's descendants, not
      // rootView itself, and returns null when none matches.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // Leaves the labelled block, skipping the remaining lookups and the constructor and
        // landing on the throw below.
        break missingId;
      }

      id = R.id.camera_button;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.manual_input_button;
      TextView manualInputButton = ViewBindings.findChildViewById(rootView, id);
      if (manualInputButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.picker_cancel_button;
      TextView pickerCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerCancelButton == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.step_one_in_change;
      TextView stepOneInChange = ViewBindings.findChildViewById(rootView, id);
      if (stepOneInChange == null) {
        break missingId;
      }

      id = R.id.step_one_in_img;
      ImageView stepOneInImg = ViewBindings.findChildViewById(rootView, id);
      if (stepOneInImg == null) {
        break missingId;
      }

      id = R.id.step_one_out_change;
      TextView stepOneOutChange = ViewBindings.findChildViewById(rootView, id);
      if (stepOneOutChange == null) {
        break missingId;
      }

      id = R.id.step_one_out_img;
      ImageView stepOneOutImg = ViewBindings.findChildViewById(rootView, id);
      if (stepOneOutImg == null) {
        break missingId;
      }

      id = R.id.tip_button;
      TextView tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_close_button;
      TextView tipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseButton == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, and only after
      // all fifteen lookups have passed.
      return new ActivityCardStepBinding((LinearLayout) rootView, backButton, cameraButton, galleryButton, manualInputButton, nextButton, pickerCancelButton, pickerLayout, statusBarView, stepOneInChange, stepOneInImg, stepOneOutChange, stepOneOutImg, tipButton, tipCloseButton, tipLayout);
    }
    // Example: if tip_button is absent, id still equals R.id.tip_button here and the message ends
    // with "id/tip_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
