/*
 * Connects a RuleListActivity.ViewHolderPopWin to the views of the search popup's content view,
 * and later releases them. The constructor looks up eight required views by id and stores each in
 * the matching holder field; unbind sets them all to null again.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RuleListActivity$ViewHolderPopWin_ViewBinding implements Unbinder {
    public RuleListActivity.ViewHolderPopWin target;

    /**
     * Each lookup requires the view to exist in source and to have the stated class; the quoted
     * field name is only used in the error message when a lookup fails.
     */
    @UiThread
    public RuleListActivity$ViewHolderPopWin_ViewBinding(RuleListActivity.ViewHolderPopWin target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
        target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
        target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
        target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RuleListActivity.ViewHolderPopWin target = this.target;
        // A second unbind call finds target already null and throws, so unbinding works only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleNameText = null;
        target.tvSearchMain = null;
        target.ivDeleteInput = null;
        target.recyclerview = null;
        target.tvShowMessage = null;
        target.llEmptyShow = null;
        target.llSearchInfo = null;
    }
}
