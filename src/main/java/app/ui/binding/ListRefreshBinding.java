/*
 * Binds the list_refresh layout, whose root is a ConstraintLayout, to typed final fields for an
 * empty-state view, an IconButton, a RecyclerView, a SmartRefreshLayout, a TitleView and a text
 * view. inflate inflates the layout and passes its root to bind. bind looks up the six child ids
 * in order, throws on the first one it cannot find, and otherwise casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.phillipcalvin.iconbutton.IconButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView textView;

  public ListRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull IconButton iconButton,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull AppCompatTextView textView) {
    // Stores the references without checks; bind is the only shown caller, and it passes them in
    // declaration order.
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconButton = iconButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies LayoutParams and the returned view
    // is the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw. id keeps the last attempted lookup, so the first
    // missing view in the order below is the one reported.
    missingId: {
      id = R.id.empty_view_list;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_button;
      // The lookup is typed as the library IconButton, so a view of another class with icon_button
      // fails with ClassCastException instead of being reported as missing.
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_view_list;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type is detected.
      return new ListRefreshBinding((ConstraintLayout) rootView, emptyView, iconButton,
          recyclerView, refreshLayout, titleView, textView);
    }
    // The message ends with the full resource name, for example ":id/empty_view_list" when the
    // empty view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
