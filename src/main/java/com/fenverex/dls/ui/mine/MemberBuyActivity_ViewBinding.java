/*
 * Looks up each view of MemberBuyActivity by resource id under a given root and stores it in the
 * matching activity field, then sets those fields back to null on unbind. The constructor does all
 * the lookups at once. findRequiredViewAsType checks that each view exists and has the named
 * class, and the quoted field text is what ButterKnife puts in its error message. unbind can
 * succeed only once: it drops the target reference first, so a second call throws instead of
 * touching the activity.
 */
package com.fenverex.dls.ui.mine;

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

public class MemberBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here also marks the binding as already cleared.
   */
  public MemberBuyActivity target;

  /**
   * Fills the fields in declaration order; if one id is missing or has the wrong class, the
   * exception stops the binding there and the fields after it stay null.
   */
  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tip_text_view, "field 'tipTextView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", LinearLayout.class);
    target.teamNameView = Utils.findRequiredViewAsType(source, R.id.team_name_view, "field 'teamNameView'", TextView.class);
    target.teamNumberView = Utils.findRequiredViewAsType(source, R.id.team_number_view, "field 'teamNumberView'", TextView.class);
    target.tipAccountView = Utils.findRequiredViewAsType(source, R.id.tip_account_view, "field 'tipAccountView'", TextView.class);
    target.teamDownView = Utils.findRequiredViewAsType(source, R.id.team_down_view, "field 'teamDownView'", ImageView.class);
    target.teamAccountView = Utils.findRequiredViewAsType(source, R.id.team_account_view, "field 'teamAccountView'", TextView.class);
    target.teamUpView = Utils.findRequiredViewAsType(source, R.id.team_up_view, "field 'teamUpView'", ImageView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_view, "field 'moneyView'", TextView.class);
    target.codeView1 = Utils.findRequiredViewAsType(source, R.id.code_view1, "field 'codeView1'", ImageView.class);
    target.agreeView = Utils.findRequiredViewAsType(source, R.id.agree_view, "field 'agreeView'", LinearLayout.class);
    target.agreeImgView = Utils.findRequiredViewAsType(source, R.id.agree_img_view, "field 'agreeImgView'", ImageView.class);
    target.agreeTextView = Utils.findRequiredViewAsType(source, R.id.agree_text_view, "field 'agreeTextView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", LinearLayout.class);
    target.codeView2 = Utils.findRequiredViewAsType(source, R.id.code_view2, "field 'codeView2'", ImageView.class);
  }

  /**
   * Clears exactly the fields the constructor set, so the activity no longer holds references to
   * those views after unbinding.
   */
  @Override
  public void unbind() {
    MemberBuyActivity target = this.target;
    // A second call to unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding counts as finished even while the
    // activity's fields are being set back to null below.
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.otherView = null;
    target.listView = null;
    target.tipTextView = null;
    target.infoView = null;
    target.teamNameView = null;
    target.teamNumberView = null;
    target.tipAccountView = null;
    target.teamDownView = null;
    target.teamAccountView = null;
    target.teamUpView = null;
    target.tipView = null;
    target.moneyView = null;
    target.codeView1 = null;
    target.agreeView = null;
    target.agreeImgView = null;
    target.agreeTextView = null;
    target.buyView = null;
    target.groupView = null;
    target.codeView2 = null;
  }
}
