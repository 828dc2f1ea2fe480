/*
 * Binds R.layout.title_form: a ConstraintLayout root with a text input, a separator, two row
 * layouts, a TitleView and two labels. Callers inflate through either overload or call bind on an
 * existing root. bind looks up the seven children in a fixed order and returns a binding only if
 * none is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText textInput;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final TitleView title;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  /**
   * Copies the references as passed; unlike bind, nothing here checks them.
   */
  public TitleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText textInput, @NonNull View separator,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond, @NonNull TitleView title,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.separator = separator;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.title = title;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the params match the parent's type, while
    // the method still returns the form root rather than the parent.
    View root = inflater.inflate(R.layout.title_form, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Before each lookup its id goes into id, which the code after the block reads to name the
    // failure; the first absent id in this order is the one reported.
    missingId: {
      id = R.id.text_input;
      AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The title field is the TitleView with R.id.title_view; the labels below use
      // R.id.form_label_first and R.id.form_label_second.
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.form_label_first;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.form_label_second;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new TitleFormBinding((ConstraintLayout) rootView, textInput, separator, rowFirst,
          rowSecond, title, labelFirst, labelSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
