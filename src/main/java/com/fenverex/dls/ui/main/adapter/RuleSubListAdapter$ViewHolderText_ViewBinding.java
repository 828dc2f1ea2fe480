/*
 * Connects the five views of RuleSubListAdapter.ViewHolderText to its item layout under
 * ButterKnife's Unbinder contract. The constructor finds each view by id and requires the four
 * text views to be TextViews. unbind nulls them again. emptyView is bound as a plain View because
 * only its visibility is changed.
 */
package com.fenverex.dls.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class RuleSubListAdapter$ViewHolderText_ViewBinding implements Unbinder {
    public RuleSubListAdapter.ViewHolderText target;

    @UiThread
    public RuleSubListAdapter$ViewHolderText_ViewBinding(RuleSubListAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_rule_sub_name, "field 'nameView'", TextView.class);
        target.contentView2 = Utils.findRequiredViewAsType(source, R.id.item_rule_sub_content2, "field 'contentView2'", TextView.class);
        target.contentView3 = Utils.findRequiredViewAsType(source, R.id.item_rule_sub_content3, "field 'contentView3'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.item_rule_sub_content, "field 'contentView'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.item_rule_sub_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        RuleSubListAdapter.ViewHolderText target = this.target;
        // target is nulled before the fields, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.contentView2 = null;
        target.contentView3 = null;
        target.contentView = null;
        target.emptyView = null;
    }
}
