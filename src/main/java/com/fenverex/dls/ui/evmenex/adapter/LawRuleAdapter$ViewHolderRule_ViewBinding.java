/*
 * Binds the rule row's content TextView into a LawRuleAdapter.ViewHolderRule by id, and unbind
 * clears it again. The lookup throws if the id is missing from the layout or is not a TextView.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class LawRuleAdapter$ViewHolderRule_ViewBinding implements Unbinder {
  private LawRuleAdapter.ViewHolderRule target;

  @UiThread
  public LawRuleAdapter$ViewHolderRule_ViewBinding(LawRuleAdapter.ViewHolderRule target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_law_rule_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    LawRuleAdapter.ViewHolderRule target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
