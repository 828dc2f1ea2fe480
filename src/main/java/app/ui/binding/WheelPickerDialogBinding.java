/*
 * Binds a LinearLayout-rooted layout holding two AppCompatTextViews and a WheelView. inflate
 * creates the tree and hands its root to bind. bind looks up the three ids in order and, if any is
 * absent, throws an exception naming it.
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


public final class WheelPickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Bound by the wheel library's class, so the view under this id must be a WheelView or a
   * subclass of it.
   */
  @NonNull
  public final WheelView wheel;

  public WheelPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText,
      @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. parent, if any, only provides layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.wheel_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With three lookups: if left_text and bind_label_fifth resolve but wheel_picker does not, id
   * holds wheel_picker's value at the break and the message carries its resource name.
   */
  @NonNull
  public static WheelPickerDialogBinding bind(@NonNull View rootView) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new WheelPickerDialogBinding((LinearLayout) rootView, leftText, rightText, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
