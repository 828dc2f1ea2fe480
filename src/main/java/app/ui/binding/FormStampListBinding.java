/*
 * Binds R.layout.form_stamp_list, whose LinearLayout root holds seven FormStampView stamps, two
 * LinearLayouts, two RecyclerViews and a title text. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves twelve descendants in order and takes contentLayout from
 * the root itself. It throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

public final class FormStampListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormStampView firstStamp;

  @NonNull
  public final FormStampView secondStamp;

  @NonNull
  public final FormStampView thirdStamp;

  @NonNull
  public final FormStampView fourthStamp;

  @NonNull
  public final FormStampView fifthStamp;

  @NonNull
  public final FormStampView sixthStamp;

  @NonNull
  public final FormStampView seventhStamp;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView firstListView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final AppCompatTextView titleText;

  public FormStampListBinding(@NonNull LinearLayout rootView, @NonNull FormStampView firstStamp,
      @NonNull FormStampView secondStamp, @NonNull FormStampView thirdStamp,
      @NonNull FormStampView fourthStamp, @NonNull FormStampView fifthStamp,
      @NonNull FormStampView sixthStamp, @NonNull FormStampView seventhStamp,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView firstListView,
      @NonNull RecyclerView secondListView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstStamp = firstStamp;
    this.secondStamp = secondStamp;
    this.thirdStamp = thirdStamp;
    this.fourthStamp = fourthStamp;
    this.fifthStamp = fifthStamp;
    this.sixthStamp = sixthStamp;
    this.seventhStamp = seventhStamp;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.firstListView = firstListView;
    this.secondListView = secondListView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormStampListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot stays false so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.form_stamp_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormStampListBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Lookups run in field order, so if both firstStamp and seventhStamp are missing, only
    // firstStamp is named in the exception.
    missingId: {
      id = R.id.firstStamp;
      FormStampView firstStamp = ViewBindings.findChildViewById(rootView, id);
      if (firstStamp == null) {
        break missingId;
      }

      id = R.id.secondStamp;
      FormStampView secondStamp = ViewBindings.findChildViewById(rootView, id);
      if (secondStamp == null) {
        break missingId;
      }

      id = R.id.thirdStamp;
      FormStampView thirdStamp = ViewBindings.findChildViewById(rootView, id);
      if (thirdStamp == null) {
        break missingId;
      }

      id = R.id.fourthStamp;
      FormStampView fourthStamp = ViewBindings.findChildViewById(rootView, id);
      if (fourthStamp == null) {
        break missingId;
      }

      id = R.id.fifthStamp;
      FormStampView fifthStamp = ViewBindings.findChildViewById(rootView, id);
      if (fifthStamp == null) {
        break missingId;
      }

      id = R.id.sixthStamp;
      FormStampView sixthStamp = ViewBindings.findChildViewById(rootView, id);
      if (sixthStamp == null) {
        break missingId;
      }

      id = R.id.seventhStamp;
      FormStampView seventhStamp = ViewBindings.findChildViewById(rootView, id);
      if (seventhStamp == null) {
        break missingId;
      }

      // Uses the snake_case id footer_layout, while the stamps use camelCase ids; each must match
      // the layout exactly as written.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Taken by casting the root, so it needs no id and cannot reach the missing-view path; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.firstListView;
      RecyclerView firstListView = ViewBindings.findChildViewById(rootView, id);
      if (firstListView == null) {
        break missingId;
      }

      id = R.id.secondListView;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Seven FormStampView and three LinearLayout arguments sit side by side, so they must stay
      // in constructor order; a swap would still compile.
      return new FormStampListBinding((LinearLayout) rootView, firstStamp, secondStamp, thirdStamp,
          fourthStamp, fifthStamp, sixthStamp, seventhStamp, footerLayout, contentLayout,
          bottomLayout, firstListView, secondListView, titleText);
    }
    // Builds the message from the resource name of the id that failed, for example an entry such
    // as id/bottom_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
