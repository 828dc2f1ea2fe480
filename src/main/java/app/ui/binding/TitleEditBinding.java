/*
 * Binds R.layout.title_edit, a LinearLayout root with two edit texts, two LinearLayouts, a
 * TitleView and a summary text. The inflate overloads inflate the layout and then call bind. bind
 * looks up the six descendants in order and throws a NullPointerException naming the first missing
 * id, so a returned binding has every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.phoneEdit, not R.id.nameEdit.
   */
  @NonNull
  public final AppCompatEditText nameEdit;

  /**
   * Filled from R.id.addressEdit.
   */
  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView summaryText;

  public TitleEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatEditText phoneEdit, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TitleView titleView,
      @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.title_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleEditBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Ids are shifted against field names, so a missing R.id.phoneEdit is reported first, although
    // it is the view meant for the nameEdit field.
    missingId: {
      id = R.id.phoneEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // nameEdit and phoneEdit share a type, so swapping them here would compile and silently
      // exchange the two fields.
      return new TitleEditBinding((LinearLayout) rootView, nameEdit, phoneEdit, leftLayout,
          rightLayout, titleView, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
