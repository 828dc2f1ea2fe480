/*
 * Gives typed access to ten views under a ConstraintLayout root: a FrameLayout, an
 * AppCompatEditText and an ImageView, two LinearLayouts, a RecyclerView, a RelativeLayout, a
 * TitleView and two text views. inflate produces the tree and passes its root to bind, and bind
 * can also be used on a tree inflated by other means. Lookups run in a fixed order, and the
 * binding is constructed only when all ten succeed. Otherwise the first missing id is reported in
 * an exception.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;


public final class SearchTitleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores references without validation. The annotations only inform tooling, so a caller
   * building the object directly is responsible for passing non-null views.
   */
  public SearchTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull AppCompatEditText searchInput, @NonNull ImageView searchIcon,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerBar,
      @NonNull TitleView titleView, @NonNull AppCompatTextView countText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.filterLayout = filterLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.headerBar = headerBar;
    this.titleView = titleView;
    this.countText = countText;
    this.emptyText = emptyText;
  }

  /**
   * Covariant override that returns the ConstraintLayout root unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params derived from a parent.
   */
  @NonNull
  public static SearchTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent. Here parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.search_title_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose content_frame through recycler_view_2 all resolve but header_bar is missing. The
   * seventh lookup breaks out with id set to header_bar, and the exception names it.
   */
  @NonNull
  public static SearchTitleListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each break skips the constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.search_input_search_title;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.logo_image_search_title;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // Declared as LinearLayout, so a view of another class under this id triggers
      // ClassCastException at this line, not the missing-view exception.
      id = R.id.relative_layout1;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_bar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.first_text_view_list;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text_search;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Otherwise ClassCastException follows,
      // even though every child was found.
      return new SearchTitleListBinding((ConstraintLayout) rootView, contentFrame, searchInput,
          searchIcon, filterLayout, bottomLayout, recyclerView, headerBar, titleView, countText,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
