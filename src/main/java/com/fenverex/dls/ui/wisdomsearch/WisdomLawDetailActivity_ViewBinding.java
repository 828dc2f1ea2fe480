/*
 * Looks up every view that WisdomLawDetailActivity keeps in a field and assigns each one from a
 * single root view, then clears those fields on unbind. Each lookup searches by id under source
 * and is required, so a missing id or a view of another class makes that lookup throw. The binding
 * holds the activity in target until unbind. unbind nulls every field it set and can run only
 * once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WisdomLawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value is how unbind detects a
   * second call.
   */
  public WisdomLawDetailActivity target;

  /**
   * Must be called on the main thread because it reads the view hierarchy. The third argument of
   * each lookup only names the field in the error raised when that lookup fails.
   */
  @UiThread
  public WisdomLawDetailActivity_ViewBinding(WisdomLawDetailActivity target, View source) {
    this.target = target;

    // These eleven lookups are all TextViews. Apart from tv_title_scroll, they come in five pairs
    // in which the id ending in _show is bound just before the id without that suffix, for example
    // tv_law_level_show and then tv_law_level.
    target.tvTitleScroll = Utils.findRequiredViewAsType(source, R.id.tv_title_scroll, "field 'tvTitleScroll'", TextView.class);
    target.tvLawLevelShow = Utils.findRequiredViewAsType(source, R.id.tv_law_level_show, "field 'tvLawLevelShow'", TextView.class);
    target.tvLawLevel = Utils.findRequiredViewAsType(source, R.id.tv_law_level, "field 'tvLawLevel'", TextView.class);
    target.tvLawPrescriptionShow = Utils.findRequiredViewAsType(source, R.id.tv_law_prescription_show, "field 'tvLawPrescriptionShow'", TextView.class);
    target.tvLawPrescription = Utils.findRequiredViewAsType(source, R.id.tv_law_prescription, "field 'tvLawPrescription'", TextView.class);
    target.tvLawReleaseDateShow = Utils.findRequiredViewAsType(source, R.id.tv_law_release_date_show, "field 'tvLawReleaseDateShow'", TextView.class);
    target.tvLawReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_law_release_date, "field 'tvLawReleaseDate'", TextView.class);
    target.tvLawImplementationShow = Utils.findRequiredViewAsType(source, R.id.tv_law_implementation_show, "field 'tvLawImplementationShow'", TextView.class);
    target.tvLawImplementation = Utils.findRequiredViewAsType(source, R.id.tv_law_implementation, "field 'tvLawImplementation'", TextView.class);
    target.tvLawIssuerShow = Utils.findRequiredViewAsType(source, R.id.tv_law_issuer_show, "field 'tvLawIssuerShow'", TextView.class);
    target.tvLawIssuer = Utils.findRequiredViewAsType(source, R.id.tv_law_issuer, "field 'tvLawIssuer'", TextView.class);
    // The class argument decides the cast, so the activity's field must be of that class or one of
    // its supertypes. Changing a view's class in the layout needs a matching change in its lookup
    // here.
    target.workView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'workView'", LinearLayout.class);
    // The ids back_btn_1, ll_back_layout_1, iv_search_1, iv_share_1, ll_right_btn_1 and rl_head_1
    // form one set. The next block repeats the same ids without the suffix, adds tv_title, and
    // ends with rl_head_2.
    target.backBtn1 = Utils.findRequiredViewAsType(source, R.id.back_btn_1, "field 'backBtn1'", ImageView.class);
    target.llBackLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_back_layout_1, "field 'llBackLayout1'", LinearLayout.class);
    target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search_1, "field 'ivSearch1'", ImageView.class);
    target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.iv_share_1, "field 'ivShare1'", ImageView.class);
    target.llRightBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_right_btn_1, "field 'llRightBtn1'", LinearLayout.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head_1, "field 'rlHead1'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head_2, "field 'rlHead2'", RelativeLayout.class);
    // Toolbar comes from AndroidX AppCompat, and CollapsingToolbarLayout and AppBarLayout come
    // from the Material components library. The layout must declare these classes or subclasses of
    // them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'llShareLayout'", LinearLayout.class);
    // rcvCatalog is a plain RecyclerView, while mXRecyclerView uses the XRecyclerView class from
    // the imported library. Each lookup is independent, so a failure here leaves the earlier
    // fields already assigned.
    target.rcvCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_catalog, "field 'rcvCatalog'", RecyclerView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // back_btn_2 and ll_back_layout_2 continue the suffixed id pattern and are bound next to the
    // rl_head_search group.
    target.backBtn2 = Utils.findRequiredViewAsType(source, R.id.back_btn_2, "field 'backBtn2'", ImageView.class);
    target.llBackLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_back_layout_2, "field 'llBackLayout2'", LinearLayout.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    // tv_search_main is requested as an EditText even though its field name starts with tv, so the
    // activity's field type must accept EditText.
    target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
    target.rlHeadSearch = Utils.findRequiredViewAsType(source, R.id.rl_head_search, "field 'rlHeadSearch'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // rlBottomShow is requested as a LinearLayout despite its rl prefix, and llTimeMore further
    // down as a RelativeLayout. The class argument, not the name, decides the cast.
    target.rlBottomShow = Utils.findRequiredViewAsType(source, R.id.rl_bottom_show, "field 'rlBottomShow'", LinearLayout.class);
    target.ivPreviousBtn = Utils.findRequiredViewAsType(source, R.id.iv_previous_btn, "field 'ivPreviousBtn'", ImageView.class);
    target.ivNextBtn = Utils.findRequiredViewAsType(source, R.id.iv_next_btn, "field 'ivNextBtn'", ImageView.class);
    target.llSearchBtn = Utils.findRequiredViewAsType(source, R.id.ll_search_btn, "field 'llSearchBtn'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // findRequiredView takes no class, so any View subclass with this id is accepted and no cast
    // check runs. view_content further down is bound the same way.
    target.viewStationKeyBoard = Utils.findRequiredView(source, R.id.view_station_key_board, "field 'viewStationKeyBoard'");
    // tv_refresh and ll_network_error are required like every other id, so they must exist in the
    // layout even while hidden.
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_result_collect, "field 'tvSearchResultCollect'", TextView.class);
    target.llSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.ll_search_result_collect, "field 'llSearchResultCollect'", LinearLayout.class);
    // view_web is the only WebView bound here. The field must be typed WebView or one of its
    // supertypes.
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    // The lookups from here to the end are still required. A layout that lacks any of these ids
    // fails at that line and leaves the later fields unassigned.
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'llTimeLine'", LinearLayout.class);
    target.llTimeMore = Utils.findRequiredViewAsType(source, R.id.ll_time_more, "field 'llTimeMore'", RelativeLayout.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.llSearchBottom = Utils.findRequiredViewAsType(source, R.id.ll_search_bottom, "field 'llSearchBottom'", LinearLayout.class);
    // tv_law_refer, rv_refer and ll_refer_root are bound as a TextView, a RecyclerView and a
    // LinearLayout.
    target.tvLawRefer = Utils.findRequiredViewAsType(source, R.id.tv_law_refer, "field 'tvLawRefer'", TextView.class);
    target.rvRefer = Utils.findRequiredViewAsType(source, R.id.rv_refer, "field 'rvRefer'", RecyclerView.class);
    target.llReferRoot = Utils.findRequiredViewAsType(source, R.id.ll_refer_root, "field 'llReferRoot'", LinearLayout.class);
    // time_out_list is bound as NoSRecycleView from the project's widget package, so the layout
    // must declare that class or a subclass of it.
    target.timeOutList = Utils.findRequiredViewAsType(source, R.id.time_out_list, "field 'timeOutList'", NoSRecycleView.class);
  }

  /**
   * After this call the activity's view fields are null, so any code that still touches them gets
   * a NullPointerException.
   */
  @Override
  public void unbind() {
    WisdomLawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity drops
    // its references to the views. A lookup added to the constructor needs a matching line here.
    target.tvTitleScroll = null;
    target.tvLawLevelShow = null;
    target.tvLawLevel = null;
    target.tvLawPrescriptionShow = null;
    target.tvLawPrescription = null;
    target.tvLawReleaseDateShow = null;
    target.tvLawReleaseDate = null;
    target.tvLawImplementationShow = null;
    target.tvLawImplementation = null;
    target.tvLawIssuerShow = null;
    target.tvLawIssuer = null;
    target.workView = null;
    target.backBtn1 = null;
    target.llBackLayout1 = null;
    target.ivSearch1 = null;
    target.ivShare1 = null;
    target.llRightBtn1 = null;
    target.rlHead1 = null;
    target.backBtn = null;
    target.llBackLayout = null;
    target.ivSearch = null;
    target.ivShare = null;
    target.llRightBtn = null;
    target.tvTitle = null;
    target.rlHead2 = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.llShare = null;
    target.llShareLayout = null;
    target.rcvCatalog = null;
    target.mXRecyclerView = null;
    target.navView = null;
    target.drawerLayout = null;
    target.backBtn2 = null;
    target.llBackLayout2 = null;
    target.tvCancelSearch = null;
    target.tvSearchMain = null;
    target.ivDeleteInput = null;
    target.rlHeadSearch = null;
    target.tvSearch = null;
    target.rlBottomShow = null;
    target.ivPreviousBtn = null;
    target.ivNextBtn = null;
    target.llSearchBtn = null;
    target.coordinator = null;
    target.viewStationKeyBoard = null;
    target.tvRefresh = null;
    target.llNetworkError = null;
    target.ivCollect = null;
    target.tvSearchResultCollect = null;
    target.llSearchResultCollect = null;
    target.viewWeb = null;
    target.tvShowTitle = null;
    target.llTimeLine = null;
    target.llTimeMore = null;
    target.tvShowMore = null;
    target.viewContent = null;
    target.llSearchBottom = null;
    target.tvLawRefer = null;
    target.rvRefer = null;
    target.llReferRoot = null;
    target.timeOutList = null;
  }
}
