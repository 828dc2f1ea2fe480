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

import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds every view field of the search result screen from one root view. Construction fails,
 * naming the field, if any id is absent or has an incompatible type.
 */
public class SearchCommonResultActivity_ViewBinding implements Unbinder {
  public SearchCommonResultActivity target;

  @UiThread
  public SearchCommonResultActivity_ViewBinding(SearchCommonResultActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given class. The matching field in the activity must accept that
    // exact type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, 2131299654, "field 'drawerLayout'", DrawerLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, 2131299637, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, 2131299663, "field 'tvSearch'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, 2131299662, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131299671, "field 'tvTitle'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, 2131299655, "field 'llFilter'", LinearLayout.class);
    target.rlFilterLaw = Utils.findRequiredViewAsType(source, 2131299656, "field 'rlFilterLaw'", RelativeLayout.class);
    target.tvFilterLawText = Utils.findRequiredViewAsType(source, 2131299657, "field 'tvFilterLawText'", TextView.class);
    target.ivFilterLawDel = Utils.findRequiredViewAsType(source, 2131299658, "field 'ivFilterLawDel'", ImageView.class);
    target.llFilterCase = Utils.findRequiredViewAsType(source, 2131299641, "field 'llFilterCase'", LinearLayout.class);
    target.rvFilterCaseList = Utils.findRequiredViewAsType(source, 2131299643, "field 'rvFilterCaseList'", RecyclerView.class);
    target.tvFilterCaeEdit = Utils.findRequiredViewAsType(source, 2131299642, "field 'tvFilterCaeEdit'", TextView.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, 2131299645, "field 'contentEmpty'", LinearLayout.class);
    // The content list is bound as XRecyclerView, not as a plain RecyclerView.
    target.rvContentList = Utils.findRequiredViewAsType(source, 2131299646, "field 'rvContentList'", XRecyclerView.class);
    target.llBottomFilter = Utils.findRequiredViewAsType(source, 2131299638, "field 'llBottomFilter'", LinearLayout.class);
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, 2131299639, "field 'ivBottomFilter'", ImageView.class);
    target.ivBottomToTop = Utils.findRequiredViewAsType(source, 2131299640, "field 'ivBottomToTop'", ImageView.class);
    target.llFilterTab = Utils.findRequiredViewAsType(source, 2131299664, "field 'llFilterTab'", LinearLayout.class);
    target.llFilterTabEdit = Utils.findRequiredViewAsType(source, 2131299665, "field 'llFilterTabEdit'", LinearLayout.class);
    // The start and end fields of the filter tab are EditText, even though other ll fields are
    // layouts.
    target.llFilterTabStart = Utils.findRequiredViewAsType(source, 2131299667, "field 'llFilterTabStart'", EditText.class);
    target.llFilterTabEnd = Utils.findRequiredViewAsType(source, 2131299666, "field 'llFilterTabEnd'", EditText.class);
    target.llFilterTabList = Utils.findRequiredViewAsType(source, 2131299668, "field 'llFilterTabList'", RecyclerView.class);
    target.llFilterTabSure = Utils.findRequiredViewAsType(source, 2131299670, "field 'llFilterTabSure'", TextView.class);
    // Looked up without a type check, so this field may hold any View.
    target.llFilterTabOut = Utils.findRequiredView(source, 2131299669, "field 'llFilterTabOut'");
    target.llRightDrawable = Utils.findRequiredViewAsType(source, 2131299660, "field 'llRightDrawable'", RelativeLayout.class);
    target.tvDrawerTitle = Utils.findRequiredViewAsType(source, 2131299108, "field 'tvDrawerTitle'", TextView.class);
    // These drawer lists are all bound as NoSRecycleView.
    target.rcvShangbiao = Utils.findRequiredViewAsType(source, 2131299106, "field 'rcvShangbiao'", NoSRecycleView.class);
    target.llZhuanli = Utils.findRequiredViewAsType(source, 2131299102, "field 'llZhuanli'", LinearLayout.class);
    // The start and end date fields here are separate from the filter tab's start and end inputs
    // above.
    target.etStartDate = Utils.findRequiredViewAsType(source, 2131299107, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, 2131299104, "field 'etEndDate'", EditText.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, 2131299103, "field 'tvEditArea'", TextView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, 2131299098, "field 'rcvArea'", NoSRecycleView.class);
    target.rcvType = Utils.findRequiredViewAsType(source, 2131299109, "field 'rcvType'", NoSRecycleView.class);
    target.rcvIpc = Utils.findRequiredViewAsType(source, 2131299105, "field 'rcvIpc'", NoSRecycleView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, 2131299100, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, 2131299101, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of silently nulling
    // the same fields again.
    SearchCommonResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding. A field added above must also be cleared here.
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
