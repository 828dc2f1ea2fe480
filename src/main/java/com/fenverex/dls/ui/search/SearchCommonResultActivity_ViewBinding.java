/*
 * Wires the search-result screen's views into a SearchCommonResultActivity. The constructor looks
 * up each listed view by id inside source and writes it into the matching activity field, and
 * unbind writes null back into all of them. Those activity fields therefore hold views only
 * between construction and unbind, so any code that reads them must run inside that window. The
 * views looked up include a DrawerLayout, text and image views, EditTexts, and several
 * RecyclerViews, one of them an XRecyclerView.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchCommonResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  public SearchCommonResultActivity target;

  /**
   * Must run on the UI thread, as the annotation states, since it reads the view hierarchy.
   */
  @UiThread
  public SearchCommonResultActivity_ViewBinding(SearchCommonResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the message names the field. A layout change that drops or retypes any of these
    // ids therefore fails here at binding time rather than later in the activity.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_result, "field 'drawerLayout'", DrawerLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_search_result, "field 'tvTitle'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.rlFilterLaw = Utils.findRequiredViewAsType(source, R.id.rl_filter_law, "field 'rlFilterLaw'", RelativeLayout.class);
    target.tvFilterLawText = Utils.findRequiredViewAsType(source, R.id.tv_filter_law_text, "field 'tvFilterLawText'", TextView.class);
    target.ivFilterLawDel = Utils.findRequiredViewAsType(source, R.id.iv_filter_law_del, "field 'ivFilterLawDel'", ImageView.class);
    target.llFilterCase = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_search_result, "field 'llFilterCase'", LinearLayout.class);
    target.rvFilterCaseList = Utils.findRequiredViewAsType(source, R.id.rv_filter_case_list, "field 'rvFilterCaseList'", RecyclerView.class);
    target.tvFilterCaeEdit = Utils.findRequiredViewAsType(source, R.id.tv_filter_cae_edit, "field 'tvFilterCaeEdit'", TextView.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    // rv_content_list must be declared as an XRecyclerView in the layout for this class check to
    // pass.
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", XRecyclerView.class);
    target.llBottomFilter = Utils.findRequiredViewAsType(source, R.id.ll_bottom_filter, "field 'llBottomFilter'", LinearLayout.class);
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_filter, "field 'ivBottomFilter'", ImageView.class);
    target.ivBottomToTop = Utils.findRequiredViewAsType(source, R.id.iv_bottom_to_top, "field 'ivBottomToTop'", ImageView.class);
    target.llFilterTab = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab, "field 'llFilterTab'", LinearLayout.class);
    target.llFilterTabEdit = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_edit, "field 'llFilterTabEdit'", LinearLayout.class);
    // ll_filter_tab_start and ll_filter_tab_end are checked as EditText despite their prefix, so
    // the layout must keep them as EditText.
    target.llFilterTabStart = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_start, "field 'llFilterTabStart'", EditText.class);
    target.llFilterTabEnd = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_end, "field 'llFilterTabEnd'", EditText.class);
    target.llFilterTabList = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_list, "field 'llFilterTabList'", RecyclerView.class);
    target.llFilterTabSure = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_sure, "field 'llFilterTabSure'", TextView.class);
    // findRequiredView checks only that the id exists and returns a plain View, so
    // ll_filter_tab_out may be any widget class.
    target.llFilterTabOut = Utils.findRequiredView(source, R.id.ll_filter_tab_out, "field 'llFilterTabOut'");
    target.llRightDrawable = Utils.findRequiredViewAsType(source, R.id.ll_right_drawable, "field 'llRightDrawable'", RelativeLayout.class);
    target.tvDrawerTitle = Utils.findRequiredViewAsType(source, R.id.tv_drawer_title, "field 'tvDrawerTitle'", TextView.class);
    // rcv_shangbiao, rcv_area, rcv_type and rcv_ipc are all checked against NoSRecycleView, so
    // each must use that class in the layout.
    target.rcvShangbiao = Utils.findRequiredViewAsType(source, R.id.rcv_shangbiao, "field 'rcvShangbiao'", NoSRecycleView.class);
    target.llZhuanli = Utils.findRequiredViewAsType(source, R.id.ll_zhuanli, "field 'llZhuanli'", LinearLayout.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date_search_result, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date_search_result, "field 'etEndDate'", EditText.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, R.id.tv_edit_area, "field 'tvEditArea'", TextView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", NoSRecycleView.class);
    target.rcvIpc = Utils.findRequiredViewAsType(source, R.id.rcv_ipc, "field 'rcvIpc'", NoSRecycleView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonResultActivity target = this.target;
    // unbind runs only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree. Any field added to
    // the constructor needs a matching null assignment here, or it keeps its view after unbind.
    target.drawerLayout = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.llFilter = null;
    target.rlFilterLaw = null;
    target.tvFilterLawText = null;
    target.ivFilterLawDel = null;
    target.llFilterCase = null;
    target.rvFilterCaseList = null;
    target.tvFilterCaeEdit = null;
    target.contentEmpty = null;
    target.rvContentList = null;
    target.llBottomFilter = null;
    target.ivBottomFilter = null;
    target.ivBottomToTop = null;
    target.llFilterTab = null;
    target.llFilterTabEdit = null;
    target.llFilterTabStart = null;
    target.llFilterTabEnd = null;
    target.llFilterTabList = null;
    target.llFilterTabSure = null;
    target.llFilterTabOut = null;
    target.llRightDrawable = null;
    target.tvDrawerTitle = null;
    target.rcvShangbiao = null;
    target.llZhuanli = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.tvEditArea = null;
    target.rcvArea = null;
    target.rcvType = null;
    target.rcvIpc = null;
    target.tvReset = null;
    target.tvSubmit = null;
  }
}
