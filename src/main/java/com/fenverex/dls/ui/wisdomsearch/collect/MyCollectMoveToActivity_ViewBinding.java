/*
 * Attaches MyCollectMoveToActivity's view fields to views in its content layout, matched by
 * resource id, and unbind() sets them back to null. The activity's onCreate calls ButterKnife.bind
 * right after setContentView, so these lookups run before initViews reads any of the fields. Each
 * lookup is required: a missing id or an incompatible view class throws IllegalStateException,
 * naming the field in quotes. unbind() succeeds once and throws on any later call.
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

public class MyCollectMoveToActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it becomes null after unbind(), which blocks a second unbind.
     */
    public MyCollectMoveToActivity target;

    @UiThread
    public MyCollectMoveToActivity_ViewBinding(MyCollectMoveToActivity myCollectMoveToActivity, View view) {
        this.target = myCollectMoveToActivity;
        // statusBarView and viewLine (below) are fetched as plain View with no cast.
        myCollectMoveToActivity.statusBarView = Utils.findRequiredView(view, R.id.status_bar_view, "field 'statusBarView'");
        myCollectMoveToActivity.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        myCollectMoveToActivity.llBackLayout = Utils.findRequiredViewAsType(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
        myCollectMoveToActivity.titleNameText = Utils.findRequiredViewAsType(view, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        myCollectMoveToActivity.titleNameBottomText = Utils.findRequiredViewAsType(view, R.id.title_name_bottom_text, "field 'titleNameBottomText'", TextView.class);
        myCollectMoveToActivity.btnText = Utils.findRequiredViewAsType(view, R.id.btn_text, "field 'btnText'", TextView.class);
        myCollectMoveToActivity.shdzAdd = Utils.findRequiredViewAsType(view, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        myCollectMoveToActivity.llRightBtn = Utils.findRequiredViewAsType(view, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        myCollectMoveToActivity.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        myCollectMoveToActivity.titleLayout = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        myCollectMoveToActivity.tvRefresh = Utils.findRequiredViewAsType(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        // llNetworkError and rlCollectContent form the pair that NetworkErrorHelper toggles when
        // the folder request fails or succeeds.
        myCollectMoveToActivity.llNetworkError = Utils.findRequiredViewAsType(view, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
        // tvMoveTo receives the click listener that starts the transfer.
        myCollectMoveToActivity.tvMoveTo = Utils.findRequiredViewAsType(view, R.id.tv_move_to, "field 'tvMoveTo'", TextView.class);
        myCollectMoveToActivity.llBottomLayout = Utils.findRequiredViewAsType(view, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        // Must be a RecyclerView, because initViews sets its layout manager and adapter
        // immediately after binding.
        myCollectMoveToActivity.rvListCollect = Utils.findRequiredViewAsType(view, R.id.rv_list_collect, "field 'rvListCollect'", RecyclerView.class);
        myCollectMoveToActivity.tvNoneData = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
        // llNoneData is the empty-state container that loadDirectories shows or hides.
        myCollectMoveToActivity.llNoneData = Utils.findRequiredViewAsType(view, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
        myCollectMoveToActivity.rlCollectContent = Utils.findRequiredViewAsType(view, R.id.rl_collect_content, "field 'rlCollectContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectMoveToActivity myCollectMoveToActivity = this.target;
        // Prevents nulling fields twice; the second call fails loudly.
        if (myCollectMoveToActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means later calls see the cleared state even if a field assignment
        // below were to fail.
        this.target = null;
        myCollectMoveToActivity.statusBarView = null;
        myCollectMoveToActivity.backBtn = null;
        myCollectMoveToActivity.llBackLayout = null;
        myCollectMoveToActivity.titleNameText = null;
        myCollectMoveToActivity.titleNameBottomText = null;
        myCollectMoveToActivity.btnText = null;
        myCollectMoveToActivity.shdzAdd = null;
        myCollectMoveToActivity.llRightBtn = null;
        myCollectMoveToActivity.viewLine = null;
        myCollectMoveToActivity.titleLayout = null;
        myCollectMoveToActivity.tvRefresh = null;
        myCollectMoveToActivity.llNetworkError = null;
        myCollectMoveToActivity.tvMoveTo = null;
        myCollectMoveToActivity.llBottomLayout = null;
        myCollectMoveToActivity.rvListCollect = null;
        myCollectMoveToActivity.tvNoneData = null;
        myCollectMoveToActivity.llNoneData = null;
        myCollectMoveToActivity.rlCollectContent = null;
    }
}
