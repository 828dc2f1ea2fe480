/*
 * Gives typed access to a FrameLayout-rooted screen made of a pull-to-refresh list area and a
 * filter panel that holds an area list and three type texts. Either inflate overload ends in bind,
 * which resolves twelve children in a fixed order and hands them to the private constructor. A
 * missing child aborts the whole bind with an exception, so a returned instance has every field
 * set. The root is private and reached only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of R.layout.fragment_lead.
 */
public final class FragmentLeadBinding implements ViewBinding {
  /**
   * The root is private, unlike the child fields; getRoot is the only way to reach it, and it
   * returns FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLead;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final LinearLayout llBusinessType;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeBidding;

  @NonNull
  public final TextView tvTypeLitigation;

  private FragmentLeadBinding(@NonNull FrameLayout rootView, @NonNull TextView tvArea, @NonNull TextView tvBusinessType, @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLead, @NonNull LinearLayout filterPanel, @NonNull TextView tvFilterTitle, @NonNull RecyclerView rvArea, @NonNull LinearLayout llBusinessType, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeBidding, @NonNull TextView tvTypeLitigation) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvBusinessType = tvBusinessType;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.rvLead = rvLead;
    this.filterPanel = filterPanel;
    this.tvFilterTitle = tvFilterTitle;
    this.rvArea = rvArea;
    this.llBusinessType = llBusinessType;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeBidding = tvTypeBidding;
    this.tvTypeLitigation = tvTypeLitigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation, while a non-null parent still provides its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_lead, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives the break and still carries the
    // id of the lookup that returned null.
    int id;
    missingId: {
      id = R.id.tv_area;
      // findChildViewById is generic, so this assignment casts to TextView. A view of another
      // class under this id throws ClassCastException here instead of being reported as missing.
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, but this lookup searches only under this
      // rootView, so another layout using refresh_layout does not interfere.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_lead;
      RecyclerView rvLead = ViewBindings.findChildViewById(rootView, id);
      if (rvLead == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.ll_business_type;
      LinearLayout llBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_bidding;
      TextView tvTypeBidding = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBidding == null) {
        break missingId;
      }

      id = R.id.tv_type_litigation;
      TextView tvTypeLitigation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLitigation == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. If bind is given any other root
      // type, it throws ClassCastException after all twelve lookups have succeeded.
      return new FragmentLeadBinding((FrameLayout) rootView, tvArea, tvBusinessType, llContainer, refreshLayout, rvLead, filterPanel, tvFilterTitle, rvArea, llBusinessType, tvTypeAll, tvTypeBidding, tvTypeLitigation);
    }
    // Example: if tv_area through filter_panel are found but tv_filter_title is not, id holds
    // R.id.tv_filter_title, and getResourceName turns it into its package:id/tv_filter_title form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
