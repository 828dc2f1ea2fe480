/*
 * Connects each view field of WisdomSearchResultActivity to its view in a layout, then clears
 * those fields later, following ButterKnife's Unbinder contract. The constructor looks up each
 * field by resource ID under source and casts the view to the field's declared type. unbind() sets
 * the same fields to null and drops the stored activity reference. The constructor must run before
 * the activity reads any of these fields. unbind() may be called only once, because a second call
 * finds activity null and throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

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

public class WisdomSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() knows whose fields to clear. A null value means the binding has already
     * been released.
     */
    public WisdomSearchResultActivity activity;

    /**
     * Runs on the UI thread because it touches views. Each lookup throws IllegalStateException if
     * its ID is not found under source or the view is not of the requested class. So a layout
     * change that removes or retypes any of these IDs fails here, at bind time, not later when the
     * field is used.
     */
    @UiThread
    public WisdomSearchResultActivity_ViewBinding(WisdomSearchResultActivity activity, View source) {
        // Stored first so that unbind() can later reach the same activity.
        this.activity = activity;
        // The quoted description in each call appears only in the error message when the lookup
        // fails, and it names the field to check.
        activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_filter, "field 'drawerLayout'", DrawerLayout.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        activity.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.llFilter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'llFilter'", LinearLayout.class);
        activity.rvFilterCaseList = Utils.findRequiredViewAsType(source, R.id.rv_filter_case_list, "field 'rvFilterCaseList'", RecyclerView.class);
        activity.tvFilterCaeEdit = Utils.findRequiredViewAsType(source, R.id.tv_filter_case_edit, "field 'tvFilterCaeEdit'", TextView.class);
        activity.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
        // The results list is bound as XRecyclerView, so the layout must declare that class for
        // rv_content_list; a plain RecyclerView would fail the cast.
        activity.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", XRecyclerView.class);
        activity.llFilterTab = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab, "field 'llFilterTab'", LinearLayout.class);
        activity.llFilterTabEdit = Utils.findRequiredViewAsType(source, R.id.ll_filter_tab_edit, "field 'llFilterTabEdit'", LinearLayout.class);
        // These two EditTexts use the IDs et_date_start and et_date_end. That pair is separate
        // from et_start_date and et_end_date, which are bound below to etStartDate and etEndDate.
        // All four IDs must exist in the layout.
        activity.llFilterTabStart = Utils.findRequiredViewAsType(source, R.id.et_date_start, "field 'llFilterTabStart'", EditText.class);
        activity.llFilterTabEnd = Utils.findRequiredViewAsType(source, R.id.et_date_end, "field 'llFilterTabEnd'", EditText.class);
        activity.llFilterTabList = Utils.findRequiredViewAsType(source, R.id.rv_filter_tab_list, "field 'llFilterTabList'", RecyclerView.class);
        activity.llFilterTabSure = Utils.findRequiredViewAsType(source, R.id.tv_filter_sure, "field 'llFilterTabSure'", TextView.class);
        // Uses the untyped lookup, so any View class is accepted for this ID; only its presence is
        // checked.
        activity.llFilterTabOut = Utils.findRequiredView(source, R.id.ll_filter_tab_out, "field 'llFilterTabOut'");
        activity.llBottomFilter = Utils.findRequiredViewAsType(source, R.id.ll_bottom_filter, "field 'llBottomFilter'", LinearLayout.class);
        activity.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_filter, "field 'ivBottomFilter'", ImageView.class);
        activity.ivBottomToTop = Utils.findRequiredViewAsType(source, R.id.iv_bottom_top, "field 'ivBottomToTop'", ImageView.class);
        activity.llRightDrawable = Utils.findRequiredViewAsType(source, R.id.ll_right_drawable, "field 'llRightDrawable'", RelativeLayout.class);
        activity.tvDrawerTitle = Utils.findRequiredViewAsType(source, R.id.tv_drawer_title, "field 'tvDrawerTitle'", TextView.class);
        activity.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", EditText.class);
        activity.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", EditText.class);
        activity.tvEditArea = Utils.findRequiredViewAsType(source, R.id.tv_edit_area, "field 'tvEditArea'", TextView.class);
        // rcvArea, rcvCase, rcvCompany and rcvFile are all bound as NoSRecycleView, so the layout
        // must declare that class for each of their IDs.
        activity.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
        activity.llCase = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'llCase'", LinearLayout.class);
        activity.tvEditCase = Utils.findRequiredViewAsType(source, R.id.tv_edit_case, "field 'tvEditCase'", TextView.class);
        activity.rcvCase = Utils.findRequiredViewAsType(source, R.id.rcv_case, "field 'rcvCase'", NoSRecycleView.class);
        activity.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        activity.rcvCompany = Utils.findRequiredViewAsType(source, R.id.rcv_compnay, "field 'rcvCompany'", NoSRecycleView.class);
        activity.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        activity.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", NoSRecycleView.class);
        activity.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        activity.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    /**
     * Reads the stored activity into a local and checks it, then clears this.activity before
     * nulling the fields. Any later call therefore throws instead of running again.
     */
    @Override
    public void unbind() {
        WisdomSearchResultActivity activity = this.activity;
        if (activity == null) {
            // Under the Unbinder contract, a repeat call is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // From this point each view field reads null, so activity code must not use these
            // views after unbind.
            activity.drawerLayout = null;
            activity.ivBack = null;
            activity.tvSearch = null;
            activity.ivDelete = null;
            activity.tvTitle = null;
            activity.llFilter = null;
            activity.rvFilterCaseList = null;
            activity.tvFilterCaeEdit = null;
            activity.contentEmpty = null;
            activity.rvContentList = null;
            activity.llFilterTab = null;
            activity.llFilterTabEdit = null;
            activity.llFilterTabStart = null;
            activity.llFilterTabEnd = null;
            activity.llFilterTabList = null;
            activity.llFilterTabSure = null;
            activity.llFilterTabOut = null;
            activity.llBottomFilter = null;
            activity.ivBottomFilter = null;
            activity.ivBottomToTop = null;
            activity.llRightDrawable = null;
            activity.tvDrawerTitle = null;
            activity.etStartDate = null;
            activity.etEndDate = null;
            activity.tvEditArea = null;
            activity.rcvArea = null;
            activity.llCase = null;
            activity.tvEditCase = null;
            activity.rcvCase = null;
            activity.tvCompany = null;
            activity.rcvCompany = null;
            activity.llFile = null;
            activity.rcvFile = null;
            activity.tvReset = null;
            activity.tvSubmit = null;
        }
    }
}
