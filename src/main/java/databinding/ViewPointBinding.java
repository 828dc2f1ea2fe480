/*
 * Binds the fragment_view_point layout, holding its LinearLayout root and the focus and recommend
 * tab TextViews. Each inflate overload inflates the layout, optionally adds it to the parent, then
 * passes the root to bind, which builds the binding only when every child id is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * View binding of R.layout.fragment_view_point.
 */
public final class ViewPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusTab;

  @NonNull
  public final TextView recommendTab;

  private ViewPointBinding(@NonNull LinearLayout rootView, @NonNull TextView focusTab, @NonNull TextView recommendTab) {
    this.rootView = rootView;
    this.focusTab = focusTab;
    this.recommendTab = recommendTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, because with true inflate would return the parent rather than
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_view_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id last tried, so a break leaves it on the missing view; for example, with
    // focus_tab found and recommend_tab absent, the message names recommend_tab.
    missingId: {
      id = R.id.focus_tab;
      TextView focusTab = ViewBindings.findChildViewById(rootView, id);
      if (focusTab == null) {
        break missingId;
      }

      id = R.id.recommend_tab;
      TextView recommendTab = ViewBindings.findChildViewById(rootView, id);
      if (recommendTab == null) {
        break missingId;
      }

      return new ViewPointBinding((LinearLayout) rootView, focusTab, recommendTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
