/*
 * Binds the thirteen views of the law-quote dialog layout into the fields of
 * LawWindowShowDialog.ViewHolder, and clears them again in unbind. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary class name plus the _ViewBinding
 * suffix, so the constructor below runs once for each holder. unbind drops the holder reference
 * and nulls every field, so the holder no longer points at the inflated views.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class LawWindowShowDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  public LawWindowShowDialog.ViewHolder holder;

  @UiThread
  public LawWindowShowDialog$ViewHolder_ViewBinding(LawWindowShowDialog.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException, with the quoted field name in its message, if
    // source lacks the id or the view found is of another type. The layout must therefore contain
    // all thirteen ids with these view types.
    holder.ivGotoDetail = Utils.findRequiredViewAsType(source, R.id.iv_goto_detail, "field 'ivGotoDetail'", ImageView.class);
    holder.tvLawTitle = Utils.findRequiredViewAsType(source, R.id.tv_law_title, "field 'tvLawTitle'", TextView.class);
    holder.tvLawDate = Utils.findRequiredViewAsType(source, R.id.tv_law_date, "field 'tvLawDate'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    holder.tvIssuer = Utils.findRequiredViewAsType(source, R.id.tv_issuer, "field 'tvIssuer'", TextView.class);
    holder.tvIssuerDate = Utils.findRequiredViewAsType(source, R.id.tv_issuer_date, "field 'tvIssuerDate'", TextView.class);
    holder.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
    holder.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    holder.llNoTiaoShow = Utils.findRequiredViewAsType(source, R.id.ll_no_tiao_show, "field 'llNoTiaoShow'", LinearLayout.class);
    holder.llRootRoundView = Utils.findRequiredViewAsType(source, R.id.ll_root_round_view, "field 'llRootRoundView'", MyRoundLayout.class);
    holder.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    holder.llHeadShow = Utils.findRequiredViewAsType(source, R.id.ll_head_show, "field 'llHeadShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind call fails
    // fast with the exception below, rather than repeating the work.
    LawWindowShowDialog.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivGotoDetail = null;
    holder.tvLawTitle = null;
    holder.tvLawDate = null;
    holder.tvContent = null;
    holder.nestedScroll = null;
    holder.tvIssuer = null;
    holder.tvIssuerDate = null;
    holder.tvPrescription = null;
    holder.tvLevel = null;
    holder.llNoTiaoShow = null;
    holder.llRootRoundView = null;
    holder.llRootView = null;
    holder.llHeadShow = null;
  }
}
