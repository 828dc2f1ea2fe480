/*
 * Collects fourteen views of a ConstraintLayout-rooted layout into final fields: an
 * AppCompatEditText, an ImageView, a FrameLayout, three LinearLayouts, two RecyclerViews, a
 * RelativeLayout, a TitleView and four text views. The two inflate overloads create the tree and
 * hand its root to bind. bind walks the ids in field order and returns a binding only when every
 * one resolves; otherwise it throws with the name of the first absent id. Nothing is looked up
 * again after construction, so the fields keep pointing at the views found at bind time.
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


public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final RecyclerView secondListView;

  /**
   * TitleView comes from an imported widget package. The view under title_view must be that class,
   * or the generic cast in bind fails.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Unlike the other text fields, this one is a plain TextView, so any TextView subclass under its
   * id is accepted.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Takes the root first, then the fourteen views in field order. bind passes them in exactly this
   * order, so reordering the parameters needs a matching change there.
   */
  public SearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull ImageView logoImage,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull RecyclerView listView, @NonNull RelativeLayout headerBar,
      @NonNull RecyclerView secondListView, @NonNull TitleView titleView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView statusText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.logoImage = logoImage;
    this.contentFrame = contentFrame;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.listView = listView;
    this.headerBar = headerBar;
    this.secondListView = secondListView;
    this.titleView = titleView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  /**
   * Returns the ConstraintLayout root through the narrowed override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's own root, which is what bind
    // needs. parent, when given, still shapes that root's layout params.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose every id up to and including header_bar resolves but second_list_view does not. The
   * ninth lookup breaks out with id still holding second_list_view's value, and the
   * NullPointerException message ends with that resource's name.
   */
  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_input_search_title;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.logo_image_search_title;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.list_header;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.relative_layout1;
      // The local's type fixes the expected class. A view under this id that is not a LinearLayout
      // throws ClassCastException here instead of reaching the missing-view message.
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.list_view_results;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.header_bar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.second_list_view;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_text_view_list;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_text_search;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.bind_label_fifth;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast also requires the root to be a
      // ConstraintLayout.
      return new SearchResultBinding((ConstraintLayout) rootView, searchInput, logoImage,
          contentFrame, layoutOne, layoutTwo, layoutThree, listView, headerBar, secondListView,
          titleView, titleText, subtitleText, statusText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
