/*
 * Binds R.layout.dual_input, a ConstraintLayout holding a button, top and bottom panels, two text
 * inputs with their icons and labels, a TitleView and a divider. inflate produces the root and
 * hands it to bind. bind looks up each of the eleven children by id in a fixed order and
 * constructs the binding only when all are present. The fields are final, so a layout that is
 * inflated again needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class DualInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatEditText inputFirst;

  @NonNull
  public final AppCompatEditText inputSecond;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final View divider;

  /**
   * Stores each argument as given without checking it; bind is the path that guarantees none is
   * null.
   */
  public DualInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull AppCompatEditText inputFirst, @NonNull AppCompatEditText inputSecond,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull TitleView titleView, @NonNull AppCompatTextView labelFirst,
      @NonNull AppCompatTextView labelSecond, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.titleView = titleView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root attributes get no params until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, so root stays
    // the inflated layout rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dual_input, parent, false);
    // A true attachToParent with a null parent fails at parent.addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualInputBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id whose lookup
    // came back null.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants and not the root itself. If rootView is
      // not a ViewGroup, every lookup is null and R.id.button is the one reported.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.input_first;
      AppCompatEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      AppCompatEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.label_first;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // The divider field is looked up under R.id.input_divider.
      id = R.id.input_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DualInputBinding((ConstraintLayout) rootView, button, topPanel, bottomPanel,
          inputFirst, inputSecond, iconFirst, iconSecond, titleView, labelFirst, labelSecond,
          divider);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id. When
    // several views are absent, the lookup order above decides which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
