/*
 * Gives typed access to confirm and reset TextViews, a RecyclerView, and count and title TextViews
 * under a LinearLayout root. The constructor is private, so every instance comes through inflate
 * or bind. bind checks the five ids in order and stops with a NullPointerException on the first
 * missing one, so a returned binding has every field set. Nothing here fills the RecyclerView or
 * sets any text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.dialog_choose_duty. */
public final class DialogChooseDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseDutyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and not attached, so the inflater ignores the root's XML
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDutyBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btn_confirm, btn_reset, recycler_view, tv_count, tv_title; if both
    // tv_count and tv_title were missing, only tv_count is reported, because the break stops all
    // further lookups.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new DialogChooseDutyBinding((LinearLayout) rootView, btnConfirm, btnReset, recyclerView, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
