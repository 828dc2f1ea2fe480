/*
 * Binds R.layout.included_list: a FrameLayout root with a content FrameLayout, an included subtree
 * wrapped in its own ItemHeaderBinding2, and a RecyclerView. inflate defers to bind, which checks
 * the three ids in order and throws with the name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class IncludedListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ItemHeaderBinding2 includedItem;

  @NonNull
  public final RecyclerView recyclerView;

  public IncludedListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ItemHeaderBinding2 includedItem,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedItem = includedItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached; parent, if given, only supplies layout params, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.included_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup failure exits this block to the throw that follows it.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.included_item;
      // Fetched as a plain View and then handed to ItemHeaderBinding2.bind, so the nested binding
      // is built from the included subtree. Any exception from that call passes straight out, not
      // through the missing-id message.
      View included_item = ViewBindings.findChildViewById(rootView, id);
      if (included_item == null) {
        break missingId;
      }
      ItemHeaderBinding2 includedItem = ItemHeaderBinding2.bind(included_item);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new IncludedListBinding((FrameLayout) rootView, contentLayout, includedItem,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
