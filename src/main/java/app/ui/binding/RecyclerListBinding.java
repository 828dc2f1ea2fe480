/*
 * Binds the recycler_list layout, whose root is a LinearLayout, to its navigation bar, list and
 * image view. The inflate overloads inflate the layout and call bind. bind finds three children by
 * ID, reuses the root as layoutMain, and throws, naming the first absent ID, when a child is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout topNavigation;

  public RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topNavigation, @NonNull RecyclerView rvList,
      @NonNull LinearLayout layoutMain, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutMain = layoutMain;
    this.rvList = rvList;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.top_navigation_recycler_list;
      RelativeLayout topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast comes after rv_list is found. A root that is not a LinearLayout throws
      // ClassCastException here only when both earlier children exist; otherwise the missing-view
      // exception comes first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.image_view_recycler_list;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // layoutMain fills both the first and the fourth argument.
      return new RecyclerListBinding(layoutMain, topNavigation, rvList, layoutMain, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
