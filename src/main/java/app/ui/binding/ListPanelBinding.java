/*
 * Gives typed access to the views of R.layout.list_panel, whose root must be a RelativeLayout.
 * Both inflate overloads create the view tree and pass its root to bind. bind finds six child
 * views by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. getRoot returns that root for the caller to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final RecyclerView list;

  public ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView label, @NonNull RelativeLayout panel, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.panel = panel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is added
    // separately below. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break out of this block id still holds the
    // missing view's id for the message below.
    missingId: {
      id = R.id.divider;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class therefore throws ClassCastException instead of breaking out.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.panel_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ListPanelBinding((RelativeLayout) rootView, divider, label, panel, rowOne, rowTwo,
          list);
    }
    // If, say, panel is absent, divider and label pass, id is left as R.id.panel, and its full
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
