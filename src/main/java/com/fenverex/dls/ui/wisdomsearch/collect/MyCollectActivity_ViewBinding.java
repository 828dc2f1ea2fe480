/*
 * Finds each view the activity declares with @BindView inside the given root view and stores it in
 * the matching activity field, failing at once if a required view is missing or has the wrong
 * type. The constructor fills all 23 fields. unbind sets every one of them back to null and
 * detaches the target, and it works only once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    public MyCollectActivity target;

    /**
     * Must run on the UI thread, because it reads the live view tree under source.
     */
    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        // statusBarView and viewLine are plain View fields, so they are looked up without a type
        // check. Every other field is also checked against the class passed in. The quoted text
        // names the field in the error raised when a lookup fails.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.titleNameBottomText = Utils.findRequiredViewAsType(source, R.id.title_name_bottom_text, "field 'titleNameBottomText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
        target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", TextView.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
        target.tvCreateNew = Utils.findRequiredViewAsType(source, R.id.tv_create_new, "field 'tvCreateNew'", TextView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        target.rvListCollect = Utils.findRequiredViewAsType(source, R.id.rv_list_collect, "field 'rvListCollect'", RecyclerView.class);
        target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
        target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
        target.rlCollectContent = Utils.findRequiredViewAsType(source, R.id.rl_collect_content, "field 'rlCollectContent'", RelativeLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // A second call fails here instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the activity once unbind
        // returns.
        this.target = null;

        // Drops the activity's references to its views so the view tree is not kept alive through
        // these fields after unbinding.
        target.statusBarView = null;
        target.backBtn = null;
        target.llBackLayout = null;
        target.titleNameText = null;
        target.titleNameBottomText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.viewLine = null;
        target.titleLayout = null;
        target.tvRefresh = null;
        target.llNetworkError = null;
        target.tvSearchMain = null;
        target.llSearchLayout = null;
        target.tvCreateNew = null;
        target.llBottomLayout = null;
        target.rvListCollect = null;
        target.tvNoneData = null;
        target.llNoneData = null;
        target.rlCollectContent = null;
        target.tvClear = null;
        target.tvDelete = null;
        target.llEdit = null;
    }
}
