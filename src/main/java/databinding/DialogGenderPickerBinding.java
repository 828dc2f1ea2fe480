/*
 * Binds dialog_gender_picker: two TextViews and a WheelView under a LinearLayout root. inflate
 * builds the tree detached, adds it to a parent only on request, and defers to bind, which
 * resolves the three children in order and raises NullPointerException naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cncoderx.wheelview.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.dialog_gender_picker. */
public final class DialogGenderPickerBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private DialogGenderPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the root bind expects; a non-null parent only
    // supplies LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dialog_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Must resolve to the imported WheelView class; another view class under this ID fails at
      // the assignment with ClassCastException.
      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogGenderPickerBinding((LinearLayout) rootView, cancel, confirm, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
