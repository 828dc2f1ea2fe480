/*
 * Wraps R.layout.refresh_list_overlay: a ConstraintLayout root with nine child views in all,
 * namely two nested ConstraintLayouts, two LinearLayouts, two image views, a RecyclerView, a
 * SmartRefreshLayout and a text view. bind checks the ids one after another and returns a binding
 * only when every lookup succeeds. The first failure stops the search and throws with that id's
 * resource name. The inflate overloads inflate the layout, attach it when asked, and then delegate
 * to bind, so both paths share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Parameter order matches the order bind passes the views. Swapping two same-typed views here,
   * such as the two image views or the two LinearLayouts, would compile but bind them to the wrong
   * fields.
   */
  public RefreshListOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout listHeader,
      @NonNull LinearLayout topLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listHeader = listHeader;
    this.topLayout = topLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; attaching happens in the
    // addView call below.
    View root = inflater.inflate(R.layout.refresh_list_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block whose breaks all jump to the shared error code below; falling through to the
    // end of the block is not possible, because it ends in a return.
    missingId: {
      id = R.id.applyLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.exodus_layout;
      ConstraintLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.judgeLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.nac_afc_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nac_apply_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.nac_not_tv;
      // nac_not_tv is bound as a LinearLayout. The declared type here must match the layout's
      // element, or the assignment throws ClassCastException instead of the missing-id error.
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.where_tv;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all nine lookups succeeded.
      return new RefreshListOverlayBinding((ConstraintLayout) rootView, headerLayout, listHeader,
          topLayout, avatarImage, badgeImage, footerLayout, recyclerView, refreshLayout, statusText);
    }
    // If every id up to refreshLayout is found but where_tv is absent, id still holds where_tv and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
