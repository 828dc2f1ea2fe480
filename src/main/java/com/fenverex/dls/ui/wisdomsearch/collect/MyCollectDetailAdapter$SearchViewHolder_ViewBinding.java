/*
 * Binds the fields of MyCollectDetailAdapter.SearchViewHolder to views within one item view,
 * matched by resource id, and unbind() sets them back to null. Each lookup is required, so a
 * missing id or a wrong view class throws IllegalStateException, and the quoted field name appears
 * in the error text. unbind() may be called only once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$SearchViewHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder; it becomes null after unbind(), and that null is the guard's signal.
     */
    public MyCollectDetailAdapter.SearchViewHolder target;

    @UiThread
    public MyCollectDetailAdapter$SearchViewHolder_ViewBinding(MyCollectDetailAdapter.SearchViewHolder searchViewHolder, View view) {
        this.target = searchViewHolder;
        // The field name rootView differs from the id rl_root_view, so renaming either side has to
        // be mirrored here. The view must be a SwipeMenuLayout.
        searchViewHolder.rootView = Utils.findRequiredViewAsType(view, R.id.rl_root_view, "field 'rootView'", SwipeMenuLayout.class);
        searchViewHolder.item = Utils.findRequiredViewAsType(view, R.id.item, "field 'item'", LinearLayout.class);
        searchViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // Labels and values are bound as separate TextViews in pairs (nameTip/name,
        // numberTip/number, timeTip/time, companyTip/company).
        searchViewHolder.nameTip = Utils.findRequiredViewAsType(view, R.id.name_tip, "field 'nameTip'", TextView.class);
        searchViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        searchViewHolder.numberTip = Utils.findRequiredViewAsType(view, R.id.number_tip, "field 'numberTip'", TextView.class);
        searchViewHolder.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        searchViewHolder.timeTip = Utils.findRequiredViewAsType(view, R.id.time_tip, "field 'timeTip'", TextView.class);
        searchViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        // companyView is the LinearLayout holding the company pair, so it can be shown or hidden
        // as a unit.
        searchViewHolder.companyView = Utils.findRequiredViewAsType(view, R.id.company_view, "field 'companyView'", LinearLayout.class);
        searchViewHolder.companyTip = Utils.findRequiredViewAsType(view, R.id.company_tip, "field 'companyTip'", TextView.class);
        searchViewHolder.company = Utils.findRequiredViewAsType(view, R.id.company, "field 'company'", TextView.class);
        // copy and select must both be ImageViews at their ids.
        searchViewHolder.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", ImageView.class);
        searchViewHolder.select = Utils.findRequiredViewAsType(view, R.id.select, "field 'select'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCollectDetailAdapter.SearchViewHolder searchViewHolder = this.target;
        // Repeated unbind() throws rather than nulling a holder already cleared.
        if (searchViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first makes this instance unusable after one unbind().
        this.target = null;
        searchViewHolder.rootView = null;
        searchViewHolder.item = null;
        searchViewHolder.title = null;
        searchViewHolder.nameTip = null;
        searchViewHolder.name = null;
        searchViewHolder.numberTip = null;
        searchViewHolder.number = null;
        searchViewHolder.timeTip = null;
        searchViewHolder.time = null;
        searchViewHolder.companyView = null;
        searchViewHolder.companyTip = null;
        searchViewHolder.company = null;
        searchViewHolder.copy = null;
        searchViewHolder.select = null;
    }
}
