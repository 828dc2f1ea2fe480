/*
 * Fills eight fields of SearchJudegResultActivity.ViewHolderPopWin with views found by id under
 * source: a back button, a title, a search EditText, a clear icon, an XRecyclerView list, a
 * message text and two LinearLayout sections. unbind clears the target reference first and then
 * each field, so the holder keeps no views after it returns.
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

public class SearchJudegResultActivity$ViewHolderPopWin_ViewBinding implements Unbinder {
  public SearchJudegResultActivity.ViewHolderPopWin target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderPopWin_ViewBinding(SearchJudegResultActivity.ViewHolderPopWin target,
      View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // Bound and cast as an EditText, so the field must accept EditText.
    target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.status_text_search, "field 'tvSearchMain'", EditText.class);
    // Uses the same image_left id as the secondary input activity's binding, each resolved against
    // its own source view.
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'ivDeleteInput'", ImageView.class);
    // The layout must declare an XRecyclerView here; a plain RecyclerView fails the typed lookup.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
    target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
    target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderPopWin target = this.target;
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
