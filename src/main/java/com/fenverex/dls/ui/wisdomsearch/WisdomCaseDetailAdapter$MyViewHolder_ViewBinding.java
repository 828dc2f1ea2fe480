/*
 * Fills and clears the three view fields of a WisdomCaseDetailAdapter.MyViewHolder. The
 * constructor finds tv_case_title, tv_case_content and ll_root_view under the row view and assigns
 * them, throwing if any is missing or of another class. unbind nulls them and throws if called
 * again. The holder's fields are package-private, so this class has to stay in the holder's
 * package.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomCaseDetailAdapter.MyViewHolder target;

  @UiThread
  public WisdomCaseDetailAdapter$MyViewHolder_ViewBinding(WisdomCaseDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.tvCaseContent = Utils.findRequiredViewAsType(source, R.id.tv_case_content, "field 'tvCaseContent'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.tvCaseContent = null;
    target.llRootView = null;
  }
}
