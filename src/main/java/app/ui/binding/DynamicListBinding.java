/*
 * Binds a LinearLayout root holding two RecyclerViews (typeRecyclerView and dataRecyclerView), a
 * LinearLayout emptyView and a SmartRefreshLayout. Both inflate overloads go through bind, which
 * resolves the four ids in a fixed order and throws naming the first one missing, so a returned
 * binding has all four fields set. Showing or hiding emptyView and wiring up the refresh layout
 * are not done here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of R.layout.fragment_dynamic_list.
 */
public final class DynamicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * bind requires emptyView just as it requires the lists, and it never changes its visibility.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dataRecyclerView;

  private DynamicListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeRecyclerView, @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView dataRecyclerView) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.dataRecyclerView = dataRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then attaches by hand; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order type_recycler_view, empty_view, refresh_layout, data_recycler_view;
    // a break leaves id on the failed lookup, so a missing refresh_layout is reported even if
    // data_recycler_view is missing too.
    missingId: {
      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.data_recycler_view;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      return new DynamicListBinding((LinearLayout) rootView, typeRecyclerView, emptyView, refreshLayout, dataRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
