/*
 * Looks up the views of a ContractProduceActivity layout and stores them in the activity's fields,
 * then clears those fields on unbind. The constructor runs on the UI thread once the layout under
 * source is inflated. unbind reverses it exactly once, and the target is kept only between the two
 * calls.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;

public class ContractProduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  public ContractProduceActivity target;

  @UiThread
  public ContractProduceActivity_ViewBinding(ContractProduceActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing id or a different
    // view type throws at once, and the quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NestedScrollWebView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
    // outView is taken as a plain View, so no type is checked for it.
    target.outView = Utils.findRequiredView(source, R.id.out_view, "field 'outView'");
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
    target.wetShareView = Utils.findRequiredViewAsType(source, R.id.wet_share_view, "field 'wetShareView'", LinearLayout.class);
    target.circleShareView = Utils.findRequiredViewAsType(source, R.id.cricle_share_view, "field 'circleShareView'", LinearLayout.class);
    target.dingShareView = Utils.findRequiredViewAsType(source, R.id.ding_share_view, "field 'dingShareView'", LinearLayout.class);
    target.weblogShareView = Utils.findRequiredViewAsType(source, R.id.weblog_share_btn, "field 'weblogShareView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractProduceActivity target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.shareView = null;
    target.outView = null;
    target.closeView = null;
    target.wetShareView = null;
    target.circleShareView = null;
    target.dingShareView = null;
    target.weblogShareView = null;
  }
}
