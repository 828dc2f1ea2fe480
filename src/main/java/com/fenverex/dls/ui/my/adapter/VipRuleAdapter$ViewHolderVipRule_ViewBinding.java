/*
 * Attaches the name, score and description text views of one points-rule holder and detaches them
 * again. Views are looked up by id in the inflated row. unbind() may be called only once per
 * binding.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class VipRuleAdapter$ViewHolderVipRule_ViewBinding implements Unbinder {
  public VipRuleAdapter.ViewHolderVipRule target;

  @UiThread
  public VipRuleAdapter$ViewHolderVipRule_ViewBinding(VipRuleAdapter.ViewHolderVipRule target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_rule_name_view, "field 'nameView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.item_rule_score_view, "field 'scoreView'", TextView.class);
    // A missing id or a view of another type makes the lookup throw here, when the holder is
    // created, rather than later when a row is bound.
    target.descView = Utils.findRequiredViewAsType(source, R.id.item_rule_desc_view, "field 'descView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipRuleAdapter.ViewHolderVipRule target = this.target;
    // A repeated unbind() throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.scoreView = null;
    target.descView = null;
  }
}
