/*
 * Fills fourteen view fields of the folder create/edit activity from its root view and releases
 * them again in unbind. Twelve lookups check the widget class; statusBarView and viewLine are
 * fetched as plain Views because their fields are declared as View. The constructor and unbind
 * share the target reference: unbind nulls exactly the fields the constructor set and can run only
 * once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyCollectCreateActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public MyCollectCreateActivity target;

    @UiThread
    public MyCollectCreateActivity_ViewBinding(MyCollectCreateActivity myCollectCreateActivity, View view) {
        this.target = myCollectCreateActivity;
        // An untyped lookup, because the field is a plain View; a missing id still throws here.
        myCollectCreateActivity.statusBarView  = Utils.findRequiredView(view, R.id.statusBarView, "field 'statusBarView'");
        myCollectCreateActivity.backBtn  = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        myCollectCreateActivity.llBackLayout  = Utils.findRequiredViewAsType(view, R.id.ll_backLayout, "field 'llBackLayout'", LinearLayout.class);
        myCollectCreateActivity.titleNameText  = Utils.findRequiredViewAsType(view, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        myCollectCreateActivity.titleNameBottomText  = Utils.findRequiredViewAsType(view, R.id.title_name_bottom_text, "field 'titleNameBottomText'", TextView.class);
        // The activity uses this text view as its done button, so it must exist in the layout
        // passed in.
        myCollectCreateActivity.btnText  = Utils.findRequiredViewAsType(view, R.id.tv_ljfx_btn, "field 'btnText'", TextView.class);
        myCollectCreateActivity.shdzAdd  = Utils.findRequiredViewAsType(view, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        myCollectCreateActivity.llRightBtn  = Utils.findRequiredViewAsType(view, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        myCollectCreateActivity.viewLine  = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        myCollectCreateActivity.titleLayout  = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        // The counter and edit-field lookups must all succeed before the activity's initViews
        // attaches listeners to them.
        myCollectCreateActivity.tvDirNameNum  = Utils.findRequiredViewAsType(view, R.id.tv_dir_name_num, "field 'tvDirNameNum'", TextView.class);
        myCollectCreateActivity.etDirName  = Utils.findRequiredViewAsType(view, R.id.et_dir_name, "field 'etDirName'", EditText.class);
        myCollectCreateActivity.etDirDesc  = Utils.findRequiredViewAsType(view, R.id.et_dir_desc, "field 'etDirDesc'", EditText.class);
        myCollectCreateActivity.tvDirDescNum  = Utils.findRequiredViewAsType(view, R.id.tv_dir_desc_num, "field 'tvDirDescNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectCreateActivity myCollectCreateActivity = this.target;
        // A second unbind fails here rather than nulling the fields again.
        if (myCollectCreateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first makes any further unbind call fail the check above.
        this.target = null;
        myCollectCreateActivity.statusBarView = null;
        myCollectCreateActivity.backBtn = null;
        myCollectCreateActivity.llBackLayout = null;
        myCollectCreateActivity.titleNameText = null;
        myCollectCreateActivity.titleNameBottomText = null;
        myCollectCreateActivity.btnText = null;
        myCollectCreateActivity.shdzAdd = null;
        myCollectCreateActivity.llRightBtn = null;
        myCollectCreateActivity.viewLine = null;
        myCollectCreateActivity.titleLayout = null;
        myCollectCreateActivity.tvDirNameNum = null;
        myCollectCreateActivity.etDirName = null;
        myCollectCreateActivity.etDirDesc = null;
        myCollectCreateActivity.tvDirDescNum = null;
    }
}
