/*
 * Binds R.layout.search_panel: a ConstraintLayout root holding eleven child views, namely two edit
 * texts, an ImageView, an AppCompatImageView, a FrameLayout, two LinearLayouts, a RecyclerView, a
 * RelativeLayout, a TitleView and a text view. inflate builds the view tree and hands it to bind,
 * which queries the ids in a fixed order. When all are present it returns a binding with final
 * fields. The first miss instead ends the lookups and throws NullPointerException with that id's
 * resource name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatEditText secondInput;

  /**
   * searchInput and secondInput share a type, as do leftLayout and rightLayout, so the compiler
   * cannot catch them being passed in swapped positions.
   */
  public SearchPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull ImageView clearIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbarLayout,
      @NonNull TitleView titleView, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatEditText secondInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.frameContainer = frameContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.emptyText = emptyText;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; the explicit addView below is what
    // attaches the view.
    View root = inflater.inflate(R.layout.search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw after this block; the constructor call at its end runs
    // only after all eleven ids are found.
    missingId: {
      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // img is bound as a plain ImageView, while img_icon below is an AppCompatImageView; each
      // declared type must match its element in the layout.
      id = R.id.img;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // live_heaer_layout is also looked up by RefreshListBinding and ViewPagerBinding, where it
      // is typed as LinearLayout. Here it must be a FrameLayout, since each binding reads only its
      // own layout.
      id = R.id.live_heaer_layout;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_menu;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_switch;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // et_title is checked last, so its absence is reported only after the other ten ids have
      // been found.
      id = R.id.et_title;
      AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new SearchPanelBinding((ConstraintLayout) rootView, searchInput, clearIcon, searchIcon,
          frameContainer, leftLayout, rightLayout, recyclerView, toolbarLayout, titleView,
          emptyText, secondInput);
    }
    // id still holds the failed lookup, for example et_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
