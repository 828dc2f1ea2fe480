/*
 * Connects the home_fragment layout to typed view references, covering an app bar, a banner, two
 * recycler views, tabs and two ViewPager2 pagers among twenty-one children. Both inflate methods
 * feed the inflated root into bind. bind resolves each child id in turn and either throws naming
 * the first absent id or returns one instance holding all the views. The fields are final, so
 * callers read them but never reassign them.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind after a cast to ConstraintLayout; getRoot hands back this same object.
   */
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final Banner banner;

  public final ImageView logoImage;

  public final RecyclerView listRecycler;

  public final RelativeLayout headerLayout;

  public final RelativeLayout searchLayout;

  public final AppCompatImageView avatarIcon;

  public final CircleImageView avatarImage;

  public final LinearLayout menuLayout;

  public final LinearLayout shortcutLayout;

  /**
   * Filled from the newsLayout argument, which bind looks up under news_layout, not under an id
   * matching this field's name.
   */
  public final LinearLayout emptyLayout;

  public final RelativeLayout promoLayout;

  public final RecyclerView gridRecycler;

  public final TextView headerTitle;

  public final TabLayout tabs;

  public final TextView tabTitleText;

  /**
   * Filled from the tabSubtitleText argument, found under tab_subtitle_text; the field name and
   * the id differ.
   */
  public final TextView userNameText;

  public final TextView moreText;

  public final ViewPager2 pager;

  public final ViewPager2 secondPager;

  public final ImageView cornerImage;

  /**
   * Copies its twenty-two arguments into the fields by position; newsLayout and tabSubtitleText
   * land in emptyLayout and userNameText. Several parameters share a type, so reordering them
   * still compiles but changes which view a field holds.
   */
  public HomeFragmentBinding(ConstraintLayout rootView, AppBarLayout appBar, Banner banner,
      ImageView logoImage, RecyclerView listRecycler, RelativeLayout headerLayout,
      RelativeLayout searchLayout, AppCompatImageView avatarIcon, CircleImageView avatarImage,
      LinearLayout menuLayout, LinearLayout shortcutLayout, LinearLayout newsLayout,
      RelativeLayout promoLayout, RecyclerView gridRecycler, TextView headerTitle, TabLayout tabs,
      TextView tabTitleText, TextView tabSubtitleText, TextView moreText, ViewPager2 pager,
      ViewPager2 secondPager, ImageView cornerImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.logoImage = logoImage;
    this.listRecycler = listRecycler;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.avatarIcon = avatarIcon;
    this.avatarImage = avatarImage;
    this.menuLayout = menuLayout;
    this.shortcutLayout = shortcutLayout;
    this.emptyLayout = newsLayout;
    this.promoLayout = promoLayout;
    this.gridRecycler = gridRecycler;
    this.headerTitle = headerTitle;
    this.tabs = tabs;
    this.tabTitleText = tabTitleText;
    this.userNameText = tabSubtitleText;
    this.moreText = moreText;
    this.pager = pager;
    this.secondPager = secondPager;
    this.cornerImage = cornerImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the result is detached and its root
    // carries no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, which is
    // what bind must search; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labeled block below exits with it unchanged when
    // that lookup returns null.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The order of these steps fixes which id the error names: if both banner and corner_image
      // are missing, banner is reported because it is checked second and the block exits there.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // Banner and the other widget types are cast directly, so a layout that uses another class
      // under this id fails with ClassCastException instead of the missing-view message.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      AppCompatImageView avatarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.shortcut_layout;
      LinearLayout shortcutLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.news_layout;
      // Stored as emptyLayout by the constructor.
      LinearLayout newsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.promo_layout;
      RelativeLayout promoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.grid_recycler;
      RecyclerView gridRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tab_title_text;
      TextView tabTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      id = R.id.tab_subtitle_text;
      // Stored as userNameText by the constructor.
      TextView tabSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabSubtitleText == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.second_pager;
      ViewPager2 secondPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      id = R.id.corner_image;
      ImageView cornerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      // Only reachable once all twenty-one lookups found a view; the root's own cast happens here,
      // after the searches.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBar, banner, logoImage,
          listRecycler, headerLayout, searchLayout, avatarIcon, avatarImage, menuLayout,
          shortcutLayout, newsLayout, promoLayout, gridRecycler, headerTitle, tabs, tabTitleText,
          tabSubtitleText, moreText, pager, secondPager, cornerImage);
    }
    // Resolves the failing int id to its package:type/entry resource name and throws
    // NullPointerException with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
