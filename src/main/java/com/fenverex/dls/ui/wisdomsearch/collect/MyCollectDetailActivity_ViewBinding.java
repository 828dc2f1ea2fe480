/*
 * Links the views of a collected-items detail screen to fields on a MyCollectDetailActivity and
 * later releases them. The constructor looks up each view by resource id under the given root and
 * stores it on the activity. unbind nulls those same fields, so the activity no longer refers to
 * the views. The target is held in one field, so construction must come before unbind, and unbind
 * works once per binding.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards, which marks the binding as
     * cleared.
     */
    public MyCollectDetailActivity activity;

    @UiThread
    public MyCollectDetailActivity_ViewBinding(MyCollectDetailActivity activity, View view) {
        this.activity = activity;
        // The quoted field name is only used in the error message when the required view is
        // absent; entries without a class are kept as plain View.
        activity.statusBarView = Utils.findRequiredView(view, R.id.statusBarView, "field 'statusBarView'");
        // The typed lookup also casts, so a layout element of a different class fails here rather
        // than at first use.
        activity.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        activity.llBackLayout = Utils.findRequiredViewAsType(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
        activity.titleNameText = Utils.findRequiredViewAsType(view, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        activity.titleNameBottomText = Utils.findRequiredViewAsType(view, R.id.title_name_bottom_text, "field 'titleNameBottomText'", TextView.class);
        activity.btnText = Utils.findRequiredViewAsType(view, R.id.btn_text, "field 'btnText'", TextView.class);
        activity.shdzAdd = Utils.findRequiredViewAsType(view, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        activity.llRightBtn = Utils.findRequiredViewAsType(view, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        activity.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        activity.titleLayout = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        activity.tvClear = Utils.findRequiredViewAsType(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        activity.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        activity.llEdit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        activity.rvListCollect = Utils.findRequiredViewAsType(view, R.id.rv_list_collect, "field 'rvListCollect'", XRecyclerView.class);
        activity.tvNoneData = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
        activity.llNoneData = Utils.findRequiredViewAsType(view, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectDetailActivity activity = this.activity;
        // A second unbind call on the same binding lands here and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared.
        this.activity = null;
        activity.statusBarView = null;
        activity.backBtn = null;
        activity.llBackLayout = null;
        activity.titleNameText = null;
        activity.titleNameBottomText = null;
        activity.btnText = null;
        activity.shdzAdd = null;
        activity.llRightBtn = null;
        activity.viewLine = null;
        activity.titleLayout = null;
        activity.tvClear = null;
        activity.tvDelete = null;
        activity.llEdit = null;
        activity.rvListCollect = null;
        activity.tvNoneData = null;
        activity.llNoneData = null;
    }
}
