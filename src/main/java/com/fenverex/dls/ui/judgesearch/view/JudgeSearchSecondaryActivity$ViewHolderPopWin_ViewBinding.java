/*
 * Attaches a JudgeSearchSecondaryActivity.ViewHolderPopWin to the view it is given. The
 * constructor finds the back button, the title text, the search input with its clear icon, an
 * XRecyclerView result list, a message text and two container layouts. unbind nulls every one of
 * these fields and the holder reference.
 */
package com.fenverex.dls.ui.judgesearch.view;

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

public class JudgeSearchSecondaryActivity$ViewHolderPopWin_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryActivity.ViewHolderPopWin target;

  @UiThread
  public JudgeSearchSecondaryActivity$ViewHolderPopWin_ViewBinding(JudgeSearchSecondaryActivity.ViewHolderPopWin target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the found view is not of the given class, so
    // the popup layout must contain all eight ids.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_deleteInput, "field 'ivDeleteInput'", ImageView.class);
    // The result list is bound as the third-party XRecyclerView type, not a plain RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_showMessage, "field 'tvShowMessage'", TextView.class);
    target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_emptyShow, "field 'llEmptyShow'", LinearLayout.class);
    target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_searchInfo, "field 'llSearchInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryActivity.ViewHolderPopWin target = this.target;
    // Only one unbind is allowed per binding; the next call throws because target is already null.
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
