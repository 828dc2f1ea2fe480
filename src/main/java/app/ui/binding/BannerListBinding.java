/*
 * Wraps the view tree of the activity_personal_buy_info layout so callers reach seventeen child
 * views through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout, optionally adds it to a parent, and hands the new root to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up every required child by ID in a fixed
 * order and builds the instance only when all are found; otherwise it throws, naming the first
 * absent ID. Fields are final, so the references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout rlDepartment;

  @NonNull
  public final ConstraintLayout rlPosition;

  @NonNull
  public final ConstraintLayout rlTime;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvHot;

  @NonNull
  public final AppCompatTextView tvHotList;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Holds the child with ID title_view, typed as TitleView.
   */
  @NonNull
  public final TitleView titleBar;

  /**
   * Parameters follow the lookup order in bind, not the field order. For example, rlDepartment,
   * rlPosition and rlTime come before ivDropDown, and titleBar sits between rvHot and
   * tvDepartment. Eight parameters share the AppCompatTextView type and four share
   * ConstraintLayout, root included, so swapping two of them still compiles and binds the wrong
   * views.
   */
  public BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnRight, @NonNull ConstraintLayout rlDepartment,
      @NonNull ConstraintLayout rlPosition, @NonNull ConstraintLayout rlTime,
      @NonNull ImageView ivDropDown, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvHot, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvDepartment, @NonNull AppCompatTextView tvHot,
      @NonNull AppCompatTextView tvHotList, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnRight = btnRight;
    this.ivDropDown = ivDropDown;
    this.layoutSearch = layoutSearch;
    this.rlDepartment = rlDepartment;
    this.rlPosition = rlPosition;
    this.rlTime = rlTime;
    this.rvHot = rvHot;
    this.tvDepartment = tvDepartment;
    this.tvHot = tvHot;
    this.tvHotList = tvHotList;
    this.tvPosition = tvPosition;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lets the root get layout params that match it. attachToRoot is
    // always false here, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_personal_buy_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly. The
      // view is added before bind runs, so if bind then throws, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup and keeps its value through the break, so the code after the
    // block sees the ID whose lookup returned null.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants and returns a generic type. A view found
      // under this ID but of another class fails here with ClassCastException, not with the
      // missing-view message.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.rl_department;
      ConstraintLayout rlDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartment == null) {
        break missingId;
      }

      id = R.id.rl_position;
      ConstraintLayout rlPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlPosition == null) {
        break missingId;
      }

      id = R.id.rl_time;
      ConstraintLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_department;
      AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      AppCompatTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_list;
      AppCompatTextView tvHotList = ViewBindings.findChildViewById(rootView, id);
      if (tvHotList == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new BannerListBinding((ConstraintLayout) rootView, banner, btnRight, rlDepartment,
          rlPosition, rlTime, ivDropDown, layoutSearch, rvHot, titleBar, tvDepartment, tvHot,
          tvHotList, tvPosition, tvRight, tvTime, tvTitle, tvSubtitle);
    }
    // getResourceName gives the full package:type/entry name, for instance one ending in id/rv_hot
    // when rv_hot was the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, it never returns a partial binding: callers get either every field
    // set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
