/*
 * Wraps the view tree of R.layout.activity_setting in an object whose public final fields point to
 * its root ConstraintLayout and nine required children: two buttons, a LinearLayout, a TitleView
 * and five MyInfoItemView rows. Both inflate overloads end in bind. bind looks the children up one
 * at a time and throws on the first one that is absent, so a binding it returns never holds a null
 * field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.MyInfoItemView;
import com.fenverex.dls.widget.TitleView;

public final class InfoPageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatButton compatButton;
  public final Button button;
  public final LinearLayout linearLayout;
  public final MyInfoItemView firstItemView;
  public final MyInfoItemView secondItemView;
  public final MyInfoItemView thirdItemView;
  public final MyInfoItemView fourthItemView;
  public final TitleView titleView;
  public final MyInfoItemView fifthItemView;

  /**
   * The constructor stores its views as given, without checks. Only bind guarantees that each view
   * is non-null and comes from the same tree.
   */
  public InfoPageBinding(ConstraintLayout rootView, AppCompatButton compatButton, Button button, LinearLayout linearLayout, MyInfoItemView firstItemView, MyInfoItemView secondItemView, MyInfoItemView thirdItemView, MyInfoItemView fourthItemView, TitleView titleView, MyInfoItemView fifthItemView) {
    this.rootView = rootView;
    this.compatButton = compatButton;
    this.button = button;
    this.linearLayout = linearLayout;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
    this.fourthItemView = fourthItemView;
    this.titleView = titleView;
    this.fifthItemView = fifthItemView;
  }

  // i holds the ID of the view being looked up, so a missing one can be reported by name
  @NonNull
  public static InfoPageBinding bind(@NonNull View view) {
    int i = R.id.compat_button;
    // Each lookup runs only after the previous one succeeded. As soon as one returns null, the
    // nested ifs fall through to the throw below, and the later IDs are never searched.
    AppCompatButton compatButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.compat_button);
    if (compatButton != null) {
      i = R.id.button;
      Button button = (Button)ViewBindings.findChildViewById(view, R.id.button);
      if (button != null) {
        i = R.id.linear_layout;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linear_layout);
        if (linearLayout != null) {
          i = R.id.first_item_view;
          MyInfoItemView firstItemView = (MyInfoItemView)ViewBindings.findChildViewById(view, R.id.first_item_view);
          if (firstItemView != null) {
            i = R.id.second_item_view;
            MyInfoItemView secondItemView = (MyInfoItemView)ViewBindings.findChildViewById(view, R.id.second_item_view);
            if (secondItemView != null) {
              i = R.id.third_item_view;
              MyInfoItemView thirdItemView = (MyInfoItemView)ViewBindings.findChildViewById(view, R.id.third_item_view);
              if (thirdItemView != null) {
                i = R.id.fourth_item_view;
                MyInfoItemView fourthItemView = (MyInfoItemView)ViewBindings.findChildViewById(view, R.id.fourth_item_view);
                if (fourthItemView != null) {
                  i = R.id.title_view;
                  TitleView titleView = (TitleView)ViewBindings.findChildViewById(view, R.id.title_view);
                  if (titleView != null) {
                    i = R.id.fifth_item_view;
                    MyInfoItemView fifthItemView = (MyInfoItemView)ViewBindings.findChildViewById(view, R.id.fifth_item_view);
                    if (fifthItemView != null) {
                      // Reached only when all nine children were found. The root is cast to
                      // ConstraintLayout, which throws ClassCastException if the layout's top
                      // element is another type.
                      return new InfoPageBinding((ConstraintLayout)view, compatButton, button, linearLayout, firstItemView, secondItemView, thirdItemView, fourthItemView, titleView, fifthItemView);
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Example: if first_item_view is missing, i still equals R.id.first_item_view, and
    // getResourceName returns its package:id/first_item_view form for the message. Only the first
    // missing ID is reported, even when several are absent.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static InfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's layout_ attributes from XML are not turned
    // into layout params against any container.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static InfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. The
    // false flag keeps the inflater from attaching the view; addView below does that when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
