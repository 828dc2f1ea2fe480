/*
 * Copies six views from a fragment's inflated layout into that fragment's fields, checking that
 * each is present and of the expected widget type. The constructor fills the fields and keeps the
 * fragment as target. unbind then nulls the same six fields so the fragment no longer holds the
 * views. The two calls must come in that order, and unbind works once per binding.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyCollectAddFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and reset to null by unbind, so a null value means the fields have
     * already been cleared.
     */
    public MyCollectAddFragment target;

    @UiThread
    public MyCollectAddFragment_ViewBinding(MyCollectAddFragment myCollectAddFragment, View view) {
        this.target = myCollectAddFragment;
        // A missing id or a view of another class makes the lookup throw, and the quoted field
        // name appears in that error; no field is ever left silently null.
        myCollectAddFragment.llEmpty  = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        myCollectAddFragment.tvSelectNum  = Utils.findRequiredViewAsType(view, R.id.csdw_message, "field 'tvSelectNum'", TextView.class);
        myCollectAddFragment.llAddDir  = Utils.findRequiredViewAsType(view, R.id.ll_add_dir, "field 'llAddDir'", LinearLayout.class);
        myCollectAddFragment.rcCollectList  = Utils.findRequiredViewAsType(view, R.id.rc_collect_list, "field 'rcCollectList'", RecyclerView.class);
        myCollectAddFragment.tvCollect  = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        myCollectAddFragment.ivClose  = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCollectAddFragment myCollectAddFragment = this.target;
        if (myCollectAddFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a second unbind call throw instead of
        // running again.
        this.target = null;
        myCollectAddFragment.llEmpty = null;
        myCollectAddFragment.tvSelectNum = null;
        myCollectAddFragment.llAddDir = null;
        myCollectAddFragment.rcCollectList = null;
        myCollectAddFragment.tvCollect = null;
        myCollectAddFragment.ivClose = null;
    }
}
