/*
 * Sets and clears the two view fields of the menu adapter's row holder. The constructor looks up
 * the row container and the name label by id in the row view, and unbind nulls both fields. A
 * second unbind throws, because the stored target is cleared first.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchDetailMenuAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public SearchDetailMenuAdapter.MyViewHolder target;

    @UiThread
    public SearchDetailMenuAdapter$MyViewHolder_ViewBinding(SearchDetailMenuAdapter.MyViewHolder target,View source){
        this.target = target;
        target.llItem = Utils.findRequiredViewAsType(source,R.id.ll_item,"field 'llItem'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchDetailMenuAdapter.MyViewHolder target = this.target;
        if(target ==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above catch a repeated
        // unbind.
        this.target = null;

        target.llItem = null;
        target.tvName = null;
    }
}
