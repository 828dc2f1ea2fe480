/*
 * Binds the views of the drawer_main layout to typed final fields, so callers reach each child
 * without repeated id lookups. inflate inflates the layout and hands its root to bind. bind
 * resolves the required child ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name, and otherwise passes every view to the constructor. The
 * root must be a DrawerLayout: it is cast both for rootView and for drawerLayout, so a binding
 * built by bind holds the same object in those two fields. An instance only holds references and
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class DrawerMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; when built by bind it is the same reference
   * as drawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from back_btn. Field names in this class do not always follow their ids, so check the
   * matching lookup in bind before changing either side.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Bound from back_btn1, not from a share id.
   */
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it never points to a child
   * view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Bound from menu_image; typed AppCompatImageView, unlike the plain ImageView fields around it.
   */
  @NonNull
  public final AppCompatImageView menuImage;

  /**
   * Bound from iv_search; favoriteImage comes from iv_search1, moreImage from iv_share and
   * closeImage from iv_share1.
   */
  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from ll_back_layout; rightLayout comes from ll_back_layout1, topLayout from ll_right_btn
   * and bottomLayout from ll_right_btn1.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Bound from tv_content and typed as the NestedScrollWebView subclass, so a plain WebView with
   * that id would fail the lookup.
   */
  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Bound from first_text_view; nameText, timeText and countText come from second_text_view,
   * fourth_text_view and sixth_text_view.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * A plain TextView bound from value_text5, an id that WebViewBinding also looks up in its own
   * layout.
   */
  @NonNull
  public final TextView statusText;

  public DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView menuImage, @NonNull ImageView searchImage,
      @NonNull ImageView favoriteImage, @NonNull ImageView moreImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout footerLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollWebView webView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView countText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.menuImage = menuImage;
    this.searchImage = searchImage;
    this.favoriteImage = favoriteImage;
    this.moreImage = moreImage;
    this.closeImage = closeImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.webView = webView;
    this.actionText = actionText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers can use drawer
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies the root's LayoutParams,
    // and LayoutInflater then returns the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing, and the code after the block reports that id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Only the first missing view in this order is reported, even when
    // several are absent.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. The result is cast to the variable's type, so a view of another class
      // with this id throws ClassCastException rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.back_btn1;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root view itself is the drawer
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The DrawerLayout cast just above runs after the first four lookups, so a root of another
      // class throws ClassCastException only when app_bar_layout, back_btn, back_btn1 and
      // coordinator_layout are all present.
      id = R.id.menu_image;
      AppCompatImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.iv_search1;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_share1;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_back_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_back_layout1;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_btn;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_btn1;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.title_text_drawer_main;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_drawer_main;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_layout_drawer_main;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_drawer_main;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_drawer_main;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout_drawer_main;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.value_text5;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casts rootView again for the root field; together with the earlier cast, this makes
      // rootView and drawerLayout the same object.
      return new DrawerMainBinding((DrawerLayout) rootView, appBarLayout, backImage, shareImage,
          coordinatorLayout, drawerLayout, menuImage, searchImage, favoriteImage, moreImage,
          closeImage, leftLayout, rightLayout, topLayout, bottomLayout, titleText, subtitleText,
          headerLayout, contentLayout, recyclerView, relativeLayout, footerLayout, toolbar,
          collapsingToolbar, webView, actionText, nameText, timeText, countText, statusText);
    }
    // getResourceName returns the full package:type/entry name, so a missing back_btn gives a
    // message ending in ":id/back_btn". It throws Resources.NotFoundException instead if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises this same exception type, so only the message tells which one is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
