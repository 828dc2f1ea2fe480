/*
 * Binds R.layout.wheel, a LinearLayout root holding a single WheelView. inflate builds the tree
 * and bind looks up the one id. It returns the binding, or throws NullPointerException with that
 * id's name when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.contrarywind.view.WheelView;

public final class WheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView wheel;

  public WheelBinding(@NonNull LinearLayout rootView, @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached. It is attached only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WheelBinding((LinearLayout) rootView, wheel);
    }
    // With only one lookup, a failure here always names R.id.wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
