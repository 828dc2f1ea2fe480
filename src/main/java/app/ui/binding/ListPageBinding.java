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

/**
 * Holds the views of one inflated page layout. bind fills every field or throws.
 */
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
    // Seven lookups in order. The first missing ID ends the chain and is the one named in the
    // exception.
    int i = 2131298383;
    AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131298383);
    if (imageView != null) {
      i = 2131298694;
      LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131298694);
      if (firstLayout != null) {
        // This ID is also looked up as linearLayout in InfoPageBinding.
        i = 2131298695;
        LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131298695);
        if (secondLayout != null) {
          i = 2131298798;
          LinearLayout thirdLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131298798);
          if (thirdLayout != null) {
            i = 2131299432;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131299432);
            if (recyclerView != null) {
              i = 2131300266;
              AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300266);
              if (firstTextView != null) {
                i = 2131300377;
                AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300377);
                if (secondTextView != null) {
                  // The root must be a LinearLayout for this cast. Argument order must match the
                  // constructor, because three LinearLayout views sit side by side and a swap
                  // still compiles.
                  return new ListPageBinding((LinearLayout)view, imageView, firstLayout, secondLayout, thirdLayout, recyclerView, firstTextView, secondTextView);
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout parameters are ignored and the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached below only on request. attachToParent true with a null
    // parent fails at addView.
    View view = inflater.inflate(2131493187, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
