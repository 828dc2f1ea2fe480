/*
 * Binds the drawer_home layout, whose root is a DrawerLayout, to its header, menu items, footer,
 * search bar, pager and avatar views. bind walks the required IDs in order and uses the root
 * itself for drawerContent. It passes the view found under user_info_item to
 * UserInfoItemBinding.bind, so that part is exposed as a nested binding rather than a raw view.
 * The constructor is called only after every lookup succeeds; the first absent ID ends the walk
 * with an exception naming it. Both inflate overloads funnel into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Refers to the same DrawerLayout object as rootView, taken from the root by a cast rather than
   * by an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerContent;

  @NonNull
  public final View drawerFooterDivider;

  @NonNull
  public final RelativeLayout drawerFooterItemLayout;

  @NonNull
  public final TextView drawerFooterText;

  @NonNull
  public final LinearLayout drawerFooterView;

  @NonNull
  public final View drawerHeaderDivider;

  @NonNull
  public final LinearLayout drawerHeaderView;

  @NonNull
  public final RelativeLayout drawerItemLayoutOne;

  @NonNull
  public final RelativeLayout drawerItemLayoutTwo;

  @NonNull
  public final View drawerMenuDivider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout topNavigation;

  @NonNull
  public final TextView tvDrawerFooterItemText;

  @NonNull
  public final TextView tvDrawerHeaderTitle;

  @NonNull
  public final TextView tvDrawerItemTextOne;

  @NonNull
  public final TextView tvDrawerItemTextThree;

  @NonNull
  public final TextView tvDrawerItemTextTwo;

  /**
   * A nested binding built from the view under ID user_info_item, not the raw view; the included
   * view's children are reached through it.
   */
  @NonNull
  public final UserInfoItemBinding userInfoItem;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow bind's lookup order, with drawerContent ninth and userInfoItem sixteenth,
   * and bind passes the same root for rootView and drawerContent. Several parameter types repeat:
   * six TextViews, three RelativeLayouts and three plain Views. A reordered call therefore still
   * compiles and binds the wrong views.
   */
  public DrawerHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout drawerHeaderView,
      @NonNull View drawerHeaderDivider, @NonNull TextView tvDrawerHeaderTitle,
      @NonNull RelativeLayout drawerItemLayoutOne, @NonNull TextView tvDrawerItemTextOne,
      @NonNull RelativeLayout drawerItemLayoutTwo, @NonNull TextView tvDrawerItemTextTwo,
      @NonNull DrawerLayout drawerContent, @NonNull TextView tvDrawerItemTextThree,
      @NonNull ViewPager2 viewPager, @NonNull CircleImageView avatarImage,
      @NonNull ConstraintLayout topNavigation, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull UserInfoItemBinding userInfoItem,
      @NonNull View drawerMenuDivider, @NonNull LinearLayout drawerFooterView,
      @NonNull View drawerFooterDivider, @NonNull TextView drawerFooterText,
      @NonNull RelativeLayout drawerFooterItemLayout, @NonNull TextView tvDrawerFooterItemText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.drawerContent = drawerContent;
    this.drawerFooterDivider = drawerFooterDivider;
    this.drawerFooterItemLayout = drawerFooterItemLayout;
    this.drawerFooterText = drawerFooterText;
    this.drawerFooterView = drawerFooterView;
    this.drawerHeaderDivider = drawerHeaderDivider;
    this.drawerHeaderView = drawerHeaderView;
    this.drawerItemLayoutOne = drawerItemLayoutOne;
    this.drawerItemLayoutTwo = drawerItemLayoutTwo;
    this.drawerMenuDivider = drawerMenuDivider;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.topNavigation = topNavigation;
    this.tvDrawerFooterItemText = tvDrawerFooterItemText;
    this.tvDrawerHeaderTitle = tvDrawerHeaderTitle;
    this.tvDrawerItemTextOne = tvDrawerItemTextOne;
    this.tvDrawerItemTextThree = tvDrawerItemTextThree;
    this.tvDrawerItemTextTwo = tvDrawerItemTextTwo;
    this.userInfoItem = userInfoItem;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given; the parent then
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.drawer_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The root is added before bind, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID of the lookup in progress, and breaking out keeps it for the message
    // below.
    missingId: {
      id = R.id.drawer_header_view;
      LinearLayout drawerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderView == null) {
        break missingId;
      }

      id = R.id.drawer_header_divider;
      View drawerHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_drawer_header_title;
      TextView tvDrawerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.drawer_item_layout_one;
      RelativeLayout drawerItemLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemLayoutOne == null) {
        break missingId;
      }

      id = R.id.tv_drawer_item_text_one;
      TextView tvDrawerItemTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItemTextOne == null) {
        break missingId;
      }

      id = R.id.drawer_item_layout_two;
      RelativeLayout drawerItemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemLayoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_drawer_item_text_two;
      TextView tvDrawerItemTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItemTextTwo == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root is
      // taken by a direct cast. The cast sits mid-sequence. A root that is not a DrawerLayout
      // throws ClassCastException here, after the first seven children are found and before any
      // later ID is checked.
      DrawerLayout drawerContent = (DrawerLayout) rootView;

      id = R.id.tv_drawer_item_text_three;
      TextView tvDrawerItemTextThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItemTextThree == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      ConstraintLayout topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.user_info_item;
      // Fetched as plain View because only its presence is checked here; the next step binds its
      // contents.
      View userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before the remaining lookups; any exception it
      // throws leaves this bind uncaught.
      UserInfoItemBinding binding_userInfoItem = UserInfoItemBinding.bind(userInfoItem);

      id = R.id.drawer_menu_divider;
      View drawerMenuDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuDivider == null) {
        break missingId;
      }

      id = R.id.drawer_footer_view;
      LinearLayout drawerFooterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooterView == null) {
        break missingId;
      }

      id = R.id.drawer_footer_divider;
      View drawerFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooterDivider == null) {
        break missingId;
      }

      id = R.id.drawer_footer_text;
      TextView drawerFooterText = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooterText == null) {
        break missingId;
      }

      id = R.id.drawer_footer_item_layout;
      RelativeLayout drawerFooterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooterItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_drawer_footer_item_text;
      TextView tvDrawerFooterItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerFooterItemText == null) {
        break missingId;
      }

      // rootView and drawerContent receive the same root, so the two fields alias one view.
      return new DrawerHomeBinding((DrawerLayout) rootView, drawerHeaderView, drawerHeaderDivider,
          tvDrawerHeaderTitle, drawerItemLayoutOne, tvDrawerItemTextOne, drawerItemLayoutTwo,
          tvDrawerItemTextTwo, drawerContent, tvDrawerItemTextThree, viewPager, avatarImage,
          topNavigation, searchInput, searchIcon, binding_userInfoItem, drawerMenuDivider,
          drawerFooterView, drawerFooterDivider, drawerFooterText, drawerFooterItemLayout,
          tvDrawerFooterItemText);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
