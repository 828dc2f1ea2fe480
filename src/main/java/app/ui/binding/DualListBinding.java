/*
 * Collects a layout's ConstraintLayout root and ten of its child views into final fields, so a
 * screen can reach them without repeated lookups. The caller either calls inflate, which builds
 * the tree, optionally attaches it to a parent and then passes the root to bind, or calls bind
 * directly on a tree inflated elsewhere. bind resolves every required id in a fixed order and
 * builds the object only when all of them are found. Once built, the binding's references never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.fenverex.dls.R;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  /**
   * Typed only as View, so whatever view carries this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores each reference exactly as given. The NonNull annotations are tooling hints and are not
   * checked here, so a direct caller must supply real views.
   */
  public DualListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout middleLayout,
      @NonNull RecyclerView listView, @NonNull RecyclerView secondListView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.middleLayout = middleLayout;
    this.listView = listView;
    this.secondListView = secondListView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the inflated root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Say the third id checked is absent: the first two lookups succeed, the third breaks out, and
   * the NullPointerException message names that third id. rootView must itself be a
   * ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static DualListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any break jumps past the return to the throw below. The label and the String named missingId
    // do not clash, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.rl_department;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.cl_preview_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_preview_select;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.rv_preview_thumbs;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view4;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_text_view_list;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_select_index;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new DualListBinding((ConstraintLayout) rootView, topLayout, bottomLayout,
          iconImage, middleLayout, listView, secondListView, divider, titleText, subtitleText,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
