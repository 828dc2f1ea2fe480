/*
 * Binds R.layout.tab_pager_6, a LinearLayout holding a TabLayout, a TitleView and a ViewPager2.
 * inflate builds the tree, and bind resolves the three ids in order. It returns the binding or
 * throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding6 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding6(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull TitleView title, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. If attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.tab_pager_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The title field comes from R.id.title_view and must be a TitleView, or the assignment
      // throws ClassCastException.
      id = R.id.title_view;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Any root other than a LinearLayout fails this cast.
      return new TabPagerBinding6((LinearLayout) rootView, tabs, title, pager);
    }
    // For a layout missing only pager, tabs and title pass, id ends as R.id.pager, and that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
