/*
 * Binds two TextViews, bt_cancel and bt_confirm, and the WheelView wheelCnf under a LinearLayout
 * root. bind looks them up in the order bt_cancel, bt_confirm, wheel_cnf and throws a
 * NullPointerException naming the first one absent; both inflate overloads inflate the layout and
 * route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cncoderx.wheelview.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.dialog_bottom_card_position. */
public final class DialogBottomCardPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final WheelView wheelCnf;

  private DialogBottomCardPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull WheelView wheelCnf) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.wheelCnf = wheelCnf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCardPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCardPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToParent true the view is added
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_card_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCardPositionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the missing view; e.g.
    // a layout lacking only wheel_cnf gets past both TextViews and fails naming wheel_cnf.
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_cnf;
      WheelView wheelCnf = ViewBindings.findChildViewById(rootView, id);
      if (wheelCnf == null) {
        break missingId;
      }

      return new DialogBottomCardPositionBinding((LinearLayout) rootView, btCancel, btConfirm, wheelCnf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
