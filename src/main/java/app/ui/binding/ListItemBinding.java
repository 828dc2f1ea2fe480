/*
 * Connects the list_item layout to typed references for nine child views, chiefly text views plus
 * a close button and an action row. inflate produces the root and hands it to bind. bind checks
 * each id in order and either throws on the first absent one or builds the instance.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView dateText;

  public final ImageButton closeButton;

  public final AppCompatTextView valueText;

  public final LinearLayoutCompat actionLayout;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  /**
   * Assigns every argument to the like-named field without validation; bind supplies only non-null
   * views.
   */
  public ListItemBinding(ConstraintLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText,
      ImageButton closeButton, AppCompatTextView valueText, LinearLayoutCompat actionLayout,
      AppCompatTextView leftText, AppCompatTextView rightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.closeButton = closeButton;
    this.valueText = valueText;
    this.actionLayout = actionLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only provides layout params here; attaching happens in the next step so
    // inflate returns this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can report which view was not
    // found.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // First of nine lookups; a missing title_text is reported ahead of any other missing view
      // because the block exits at the first null.
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.close_button;
      // ImageButton is cast directly, so a view of another type under close_button throws
      // ClassCastException.
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayoutCompat actionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.left_text;
      AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Runs only if all nine lookups found a view; casting the root here means a root that is not
      // a ConstraintLayout fails only after the searches.
      return new ListItemBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          dateText, closeButton, valueText, actionLayout, leftText, rightText);
    }
    // Converts the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
