/*
 * Sets and clears the activity's eight view fields. The constructor looks each one up by id in
 * source with a required type, and unbind clears the stored target first and then nulls every
 * field. Calling unbind a second time throws IllegalStateException.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchPatentDetailActivity_ViewBinding implements Unbinder {

    public SearchPatentDetailActivity target;

    @UiThread
    public SearchPatentDetailActivity_ViewBinding(SearchPatentDetailActivity target, View source){

        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so the layout set in onCreate must contain all eight views.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout,"field 'drawerLayout'", DrawerLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source,R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source,R.id.iv_menu,"field 'ivMenu'", ImageView.class);
        target.rvContent = Utils.findRequiredViewAsType(source,R.id.rv_content,"field 'rvContent'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source,R.id.ll_empty,"field 'llEmpty'", LinearLayout.class);
        target.llNav = Utils.findRequiredViewAsType(source,R.id.ll_nav,"field 'llNav'", LinearLayout.class);
        target.rvMenu = Utils.findRequiredViewAsType(source,R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchPatentDetailActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above detect a repeated
        // unbind.
        this.target = null;

        target.drawerLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMenu = null;
        target.rvContent = null;
        target.llEmpty = null;
        target.llNav = null;
        target.rvMenu = null;
    }
}
