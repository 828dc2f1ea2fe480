package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the user-info block included in the drawer (R.id.user_info_item); its callers use
 * only its root.
 */
public final class UserInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UserInfoItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoItemBinding bind(@NonNull View rootView) {
    return new UserInfoItemBinding(rootView);
  }
}
