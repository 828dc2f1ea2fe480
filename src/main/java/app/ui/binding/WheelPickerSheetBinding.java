/*
 * Holds references to a LinearLayout root, two AppCompatTextViews and a WheelView from one layout.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a tree that
 * already exists. bind succeeds only when all three ids are found; otherwise it throws with the
 * name of the first missing id.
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

import com.cncoderx.wheelview.WheelView;
import com.fenverex.dls.R;


public final class WheelPickerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final WheelView wheel;

  public WheelPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText,
      @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.wheel = wheel;
  }

  /**
   * Returns the LinearLayout root through the narrowed ViewBinding.getRoot override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.wheel_picker_sheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If left_text is missing, the very first lookup breaks out and the message names left_text;
   * bind_label_fifth and wheel_picker are never checked.
   */
  @NonNull
  public static WheelPickerSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.left_text;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.bind_label_fifth;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new WheelPickerSheetBinding((LinearLayout) rootView, leftText, rightText, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
