/*
 * Wraps R.layout.refresh_list_4, whose ConstraintLayout root holds a TitleView, a header, a
 * SmartRefreshLayout, a RecyclerView, a footer, image views, text views and a divider. inflate
 * produces the root, and bind resolves each child by id in one pass, throwing as soon as one is
 * absent. Callers keep the returned binding and read views from its fields, with getRoot giving
 * the tree to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.refresh_list_4, including a SmartRefreshLayout and a RecyclerView. All eleven
 * children are required, so a layout variant lacking any of them cannot be bound.
 */
public final class RefreshListBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Resolved from R.id.list_icon, not from an id that matches the field name.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * Resolved from R.id.list_divider.
   */
  @NonNull
  public final View divider;

  /**
   * Takes the views as they are without validation; bind is the checked route.
   */
  public RefreshListBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull ImageView icon, @NonNull AppCompatImageView image,
      @NonNull FrameLayout container, @NonNull LinearLayout footer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout header,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleView titleView,
      @NonNull AppCompatTextView hint, @NonNull View divider) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.image = image;
    this.container = container;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.hint = hint;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's XML layout attributes produce no params, so its sizing
    // depends on whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand below, so this method
    // returns the inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.refresh_list_4, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding4 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the absent one there;
    // R.id.label is checked first and R.id.list_divider last.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_icon;
      // Matches are searched among the root's descendants only, never the root itself, so a root
      // carrying one of these ids does not satisfy the lookup.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new RefreshListBinding4((ConstraintLayout) rootView, label, icon, image, container,
          footer, recyclerView, header, refreshLayout, titleView, hint, divider);
    }
    // Produces a package:type/entry name for the message; this runs only after a break has left
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
