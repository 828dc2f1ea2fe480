/*
 * Connects the 23 view fields of WisdomSearchResultCaseAdapter.MyViewHolder, which represents one
 * search-result row, and clears them later. The constructor looks up each ID under source, the
 * row's root view, and casts the view to the field's type. unbind() sets the same fields to null
 * along with the stored target. The holder's constructor calls ButterKnife.bind, which reaches
 * this class, so every ID listed here must be present in the item_wisdom_search_result layout that
 * the adapter inflates.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

/**
 * The $ in the name matches the nested holder's binary class name. ButterKnife.bind appends
 * _ViewBinding to that name and loads this class by reflection, so renaming either class breaks
 * the lookup.
 */
public class WisdomSearchResultCaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. A null value means unbind() has already run.
     */
    public WisdomSearchResultCaseAdapter.MyViewHolder target;

    /**
     * Runs on the UI thread. Each lookup throws IllegalStateException, naming the field, if the
     * row layout lacks the ID or holds a view of a different class, so layout and holder must
     * change together.
     */
    @UiThread
    public WisdomSearchResultCaseAdapter$MyViewHolder_ViewBinding(WisdomSearchResultCaseAdapter.MyViewHolder target,
                                                                  View source) {
        this.target = target;
        target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
        target.tvCaseNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_case_number_show, "field 'tvCaseNumberShow'", TextView.class);
        target.tvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'tvCaseNumber'", TextView.class);
        target.tvCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_case_date, "field 'tvCaseDate'", TextView.class);
        target.tvCaseDateShow = Utils.findRequiredViewAsType(source, R.id.tv_case_date_show, "field 'tvCaseDateShow'", TextView.class);
        target.tvCaseCourtShow = Utils.findRequiredViewAsType(source, R.id.tv_case_court_show, "field 'tvCaseCourtShow'", TextView.class);
        target.tvCaseCourt = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tvCaseCourt'", TextView.class);
        target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
        // The delete, collect and share TextViews are bound here, but the adapter attaches its
        // click listeners to the surrounding ll containers, not to these views.
        target.tvSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.tv_search_result_delete, "field 'tvSearchResultDelete'", TextView.class);
        target.tvSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_result_collect, "field 'tvSearchResultCollect'", TextView.class);
        target.tvSearchResultShare = Utils.findRequiredViewAsType(source, R.id.tv_search_result_share, "field 'tvSearchResultShare'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.llSearchResultDelete = Utils.findRequiredViewAsType(source, R.id.ll_search_result_delete, "field 'llSearchResultDelete'", LinearLayout.class);
        target.llSearchResultShare = Utils.findRequiredViewAsType(source, R.id.ll_search_result_share, "field 'llSearchResultShare'", LinearLayout.class);
        target.tvSearchContentShowType = Utils.findRequiredViewAsType(source, R.id.tv_search_content_show_type, "field 'tvSearchContentShowType'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.llSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.ll_search_result_collect, "field 'llSearchResultCollect'", LinearLayout.class);
        target.llCaseNumber = Utils.findRequiredViewAsType(source, R.id.ll_case_number, "field 'llCaseNumber'", LinearLayout.class);
        target.llCaseDate = Utils.findRequiredViewAsType(source, R.id.ll_case_date, "field 'llCaseDate'", LinearLayout.class);
        target.llCaseCourt = Utils.findRequiredViewAsType(source, R.id.ll_case_court, "field 'llCaseCourt'", LinearLayout.class);
        target.tvReferLevel = Utils.findRequiredViewAsType(source, R.id.tv_refer_level, "field 'tvReferLevel'", TextView.class);
        target.llWordView = Utils.findRequiredViewAsType(source, R.id.ll_word_view, "field 'llWordView'", LinearLayout.class);
        // Bound as a plain RecyclerView. The adapter sets its layout manager and adapter on every
        // bind that has keywords.
        target.rvWordList = Utils.findRequiredViewAsType(source, R.id.rv_word_list, "field 'rvWordList'", RecyclerView.class);
    }

    /**
     * Clears this.target before the fields, so a second call finds null and throws
     * IllegalStateException. After this call, the holder's fields all read null and must not be
     * bound again through this instance.
     */
    @Override
    public void unbind() {
        WisdomSearchResultCaseAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvSearchTitle = null;
            target.tvCaseNumberShow = null;
            target.tvCaseNumber = null;
            target.tvCaseDate = null;
            target.tvCaseDateShow = null;
            target.tvCaseCourtShow = null;
            target.tvCaseCourt = null;
            target.tvSearchContent = null;
            target.tvSearchResultDelete = null;
            target.tvSearchResultCollect = null;
            target.tvSearchResultShare = null;
            target.llRootView = null;
            target.llSearchResultDelete = null;
            target.llSearchResultShare = null;
            target.tvSearchContentShowType = null;
            target.ivCollect = null;
            target.llSearchResultCollect = null;
            target.llCaseNumber = null;
            target.llCaseDate = null;
            target.llCaseCourt = null;
            target.tvReferLevel = null;
            target.llWordView = null;
            target.rvWordList = null;
        }
    }
}
