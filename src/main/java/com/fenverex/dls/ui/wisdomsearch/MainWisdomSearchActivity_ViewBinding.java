/*
 * Wires MainWisdomSearchActivity's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each view inside source by its resource ID and stores it
 * in the matching activity field, typed to the declared widget class. ButterKnife's findRequired
 * helpers throw when an ID is missing or the view has another type, naming the field from the
 * description string. unbind must run at most once: it clears the stored target, then nulls every
 * field it set, so the activity stops holding the view hierarchy.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainWisdomSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value afterwards marks the
   * bindings as cleared.
   */
  public MainWisdomSearchActivity target;

  /**
   * Must run on the UI thread. source must be a root that contains every listed ID, since each
   * lookup is required rather than optional.
   */
  @UiThread
  public MainWisdomSearchActivity_ViewBinding(MainWisdomSearchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", ImageView.class);
    target.rcHistorySearch = Utils.findRequiredViewAsType(source, R.id.rc_history_search, "field 'rcHistorySearch'", RecyclerView.class);
    target.pushView = Utils.findRequiredViewAsType(source, R.id.push_view, "field 'pushView'", LinearLayout.class);
    target.pushListView = Utils.findRequiredViewAsType(source, R.id.push_list_view, "field 'pushListView'", RecyclerView.class);
    target.svSearchInfo = Utils.findRequiredViewAsType(source, R.id.sv_search_info, "field 'svSearchInfo'", LinearLayout.class);
    // The lookup uses ID recy_clerview although the field is named recyclerview; renaming either
    // side must keep this pairing.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_clerview, "field 'recyclerview'", XRecyclerView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
    target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
    target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    target.ivHistoryClear = Utils.findRequiredViewAsType(source, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", ScrollView.class);
    target.llListOne = Utils.findRequiredViewAsType(source, R.id.ll_list_one, "field 'llListOne'", LinearLayout.class);
    target.tvListOne = Utils.findRequiredViewAsType(source, R.id.tv_list_one, "field 'tvListOne'", TextView.class);
    // These three lists use the NoSRecycleView type, so the layout must declare that class or the
    // typed lookup fails.
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", NoSRecycleView.class);
    target.llListTwo = Utils.findRequiredViewAsType(source, R.id.ll_list_two, "field 'llListTwo'", LinearLayout.class);
    target.tvListTwo = Utils.findRequiredViewAsType(source, R.id.tv_list_two, "field 'tvListTwo'", TextView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", NoSRecycleView.class);
    target.llListThree = Utils.findRequiredViewAsType(source, R.id.ll_list_three, "field 'llListThree'", LinearLayout.class);
    target.tvListThree = Utils.findRequiredViewAsType(source, R.id.tv_list_three, "field 'tvListThree'", TextView.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", NoSRecycleView.class);
    // llTopView and tapEmptyView are fetched with the untyped lookup, so any View class in the
    // layout satisfies them.
    target.llTopView = Utils.findRequiredView(source, R.id.ll_top_view, "field 'llTopView'");
    target.llTapView = Utils.findRequiredViewAsType(source, R.id.ll_tap_view, "field 'llTapView'", LinearLayout.class);
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_tap_title, "field 'tvTitleView'", TextView.class);
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", LinearLayout.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tab_layout_view, "field 'tabLayoutView'", LinearLayout.class);
    target.tapTitleView = Utils.findRequiredViewAsType(source, R.id.tap_title_view, "field 'tapTitleView'", TextView.class);
    target.tapContentView = Utils.findRequiredViewAsType(source, R.id.tap_content_view, "field 'tapContentView'", TextView.class);
    target.tapFindView = Utils.findRequiredViewAsType(source, R.id.tap_find_view, "field 'tapFindView'", TextView.class);
    target.tapEmptyView = Utils.findRequiredView(source, R.id.tap_empty_view, "field 'tapEmptyView'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any nulling. A repeated unbind
    // therefore hits the null check and throws IllegalStateException instead of silently passing.
    MainWisdomSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A field added there must also be nulled
    // here, or the activity keeps a reference to a detached view.
    target.tvTitle = null;
    target.tvSearchMain = null;
    target.ivDeleteInput = null;
    target.tvSearch = null;
    target.tvCancelSearch = null;
    target.rcHistorySearch = null;
    target.pushView = null;
    target.pushListView = null;
    target.svSearchInfo = null;
    target.recyclerview = null;
    target.tvShowMessage = null;
    target.llEmptyShow = null;
    target.llSearchInfo = null;
    target.ivHistoryClear = null;
    target.groupList = null;
    target.llListOne = null;
    target.tvListOne = null;
    target.rvListOne = null;
    target.llListTwo = null;
    target.tvListTwo = null;
    target.rvListTwo = null;
    target.llListThree = null;
    target.tvListThree = null;
    target.rvListThree = null;
    target.llTopView = null;
    target.llTapView = null;
    target.tvTitleView = null;
    target.tapView = null;
    target.tabLayoutView = null;
    target.tapTitleView = null;
    target.tapContentView = null;
    target.tapFindView = null;
    target.tapEmptyView = null;
  }
}
