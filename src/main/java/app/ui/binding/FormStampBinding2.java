/*
 * Inflates or wraps R.layout.form_stamp_2 and returns a binding only after all four FormStampView
 * descendants are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Both inflate overloads funnel into bind, which is also the entry point for a view inflated
 * elsewhere.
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
import com.fenverex.dls.widget.FormStampView;

/**
 * Holds typed references to the views of R.layout.form_stamp_2. Four children are looked up, and
 * footerLayout is the root itself.
 */
public final class FormStampBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormStampView firstStamp;

  @NonNull
  public final FormStampView secondStamp;

  @NonNull
  public final FormStampView thirdStamp;

  @NonNull
  public final FormStampView fourthStamp;

  /**
   * Same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final LinearLayout footerLayout;

  public FormStampBinding2(@NonNull LinearLayout rootView, @NonNull FormStampView firstStamp,
      @NonNull FormStampView secondStamp, @NonNull FormStampView thirdStamp,
      @NonNull FormStampView fourthStamp, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.firstStamp = firstStamp;
    this.secondStamp = secondStamp;
    this.thirdStamp = thirdStamp;
    this.fourthStamp = fourthStamp;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormStampBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormStampBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.form_stamp_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormStampBinding2 bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Ids do not follow field names: firstStamp comes from R.id.secondStamp, secondStamp from
    // R.id.eighthStamp, thirdStamp from R.id.ninthStamp and fourthStamp from R.id.seventhStamp,
    // looked up in that order.
    missingId: {
      id = R.id.secondStamp;
      FormStampView firstStamp = ViewBindings.findChildViewById(rootView, id);
      if (firstStamp == null) {
        break missingId;
      }

      id = R.id.eighthStamp;
      FormStampView secondStamp = ViewBindings.findChildViewById(rootView, id);
      if (secondStamp == null) {
        break missingId;
      }

      id = R.id.ninthStamp;
      FormStampView thirdStamp = ViewBindings.findChildViewById(rootView, id);
      if (thirdStamp == null) {
        break missingId;
      }

      id = R.id.seventhStamp;
      FormStampView fourthStamp = ViewBindings.findChildViewById(rootView, id);
      if (fourthStamp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches below it; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout footerLayout = (LinearLayout) rootView;

      return new FormStampBinding2((LinearLayout) rootView, firstStamp, secondStamp, thirdStamp,
          fourthStamp, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
