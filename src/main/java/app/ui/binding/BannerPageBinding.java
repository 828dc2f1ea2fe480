/*
 * Wraps the banner_page layout. inflate builds the view tree and bind checks it for the one
 * required XBanner child, then keeps the root and that child as public final fields. Callers show
 * the root from getRoot on screen and reach the banner through the field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.stx.xhb.xbanner.XBanner;

public final class BannerPageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final XBanner banner;

  public BannerPageBinding(ConstraintLayout rootView, XBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public static BannerPageBinding bind(@NonNull View view) {
    // The lookup searches the views below the given root, not the root itself, so only a child or
    // deeper descendant can match R.id.x_banner.
    XBanner xBanner = (XBanner)ViewBindings.findChildViewById(view, R.id.x_banner);
    if (xBanner == null) {
      String resourceName = view.getResources().getResourceName(R.id.x_banner);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } 
    // Casting the root to ConstraintLayout throws ClassCastException if bind gets a view whose top
    // element is of another type.
    return new BannerPageBinding((ConstraintLayout)view, xBanner);
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.banner_page, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
