/*
 * Binds R.layout.title_recycler, a ConstraintLayout root holding a nested ConstraintLayout, a
 * search field, an icon, a RecyclerView, a plain TextView, a TitleView and an action text. inflate
 * inflates the layout and passes its root to bind. bind resolves the seven descendants in order,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.container_layout, below the root, so a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Found under R.id.actionImage.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Found under R.id.listView.
   */
  @NonNull
  public final RecyclerView rvUserList;

  /**
   * Typed as TextView rather than AppCompatTextView, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView actionText;

  public TitleRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText searchEdit,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView rvUserList,
      @NonNull TextView emptyText, @NonNull TitleView titleView,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.iconImage = iconImage;
    this.rvUserList = rvUserList;
    this.emptyText = emptyText;
    this.titleView = titleView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot stays false so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.title_recycler, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRecyclerBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Lookups follow field order, so when several views are missing the exception names
    // container_layout before the rest.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.actionImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TitleRecyclerBinding((ConstraintLayout) rootView, contentLayout, searchEdit,
          iconImage, rvUserList, emptyText, titleView, actionText);
    }
    // getResourceName gives the package:type/entry name of the failed id, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
