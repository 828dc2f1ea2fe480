/*
 * Wraps R.layout.list_page, whose root is a LinearLayout, and exposes its image, three
 * LinearLayout sections, a RecyclerView and two text views as public final fields. inflate creates
 * the tree and hands it to bind. bind resolves every child by ID and throws naming the first
 * missing one, so the factories return only fully populated bindings.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;

public final class ListPageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatImageView imageView;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;
  public final RecyclerView recyclerView;
  public final AppCompatTextView firstTextView;
  public final AppCompatTextView secondTextView;

  public ListPageBinding(LinearLayout rootView, AppCompatImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, RecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  // i holds the ID of the view being looked up, so a missing one can be reported by name
  @NonNull
  public static ListPageBinding bind(@NonNull View view) {
    int i = R.id.image_view_list_page;
    // The search covers the subtree under view but not view itself. That is why the root comes in
    // through the cast below instead of a lookup.
    AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.image_view_list_page);
    if (imageView != null) {
      i = R.id.list_header;
      LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.list_header);
      if (firstLayout != null) {
        i = R.id.linear_layout;
        // R.id.linear_layout is also looked up in InfoPageBinding. Each bind searches only its own
        // tree, so the two layouts sharing this ID cause no clash.
        LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linear_layout);
        if (secondLayout != null) {
          i = R.id.third_layout;
          LinearLayout thirdLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.third_layout);
          if (thirdLayout != null) {
            i = R.id.recycler_view_2;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view_2);
            if (recyclerView != null) {
              i = R.id.first_text_view_list;
              AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.first_text_view_list);
              if (firstTextView != null) {
                i = R.id.second_text_view_list_page;
                AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.second_text_view_list_page);
                if (secondTextView != null) {
                  // Reached only when all seven lookups returned a view. The root must be a
                  // LinearLayout, or the cast throws ClassCastException.
                  return new ListPageBinding((LinearLayout)view, imageView, firstLayout, secondLayout, thirdLayout, recyclerView, firstTextView, secondTextView);
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Example: with recycler_view_2 absent, the first four lookups succeed and the fifth returns
    // null. i is R.id.recycler_view_2 when control leaves the nest, so that name ends the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With attachToRoot true the inflater would
    // return the parent, but bind must receive the inflated root, so the view is added separately.
    View view = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
