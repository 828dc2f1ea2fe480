/*
 * Binds the search screen's eleven views into MyCollectSearchActivity's @BindView fields and
 * clears them on unbind, as ButterKnife requires. The constructor resolves each id inside the
 * source view with type checks, so the activity's layout must contain all of them; unbind() nulls
 * every field once and throws if called again.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/***
 * 收藏夹搜索
 */
public class MyCollectSearchActivity_ViewBinding implements Unbinder {
  public MyCollectSearchActivity target;

  @UiThread
  public MyCollectSearchActivity_ViewBinding(MyCollectSearchActivity target, View source) {
    // The activity is kept so unbind() can clear the same fields and detect a second call.
    this.target = target;

    // A missing id or a view of the wrong class throws with the field name in the message, and it
    // happens during ButterKnife.bind in onCreate.
    target.tvSearchMain = Utils.findRequiredViewAsType(source, R.id.tv_search_main, "field 'tvSearchMain'", EditText.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    target.ivHistoryClear = Utils.findRequiredViewAsType(source, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    target.rlHistoryHeadView = Utils.findRequiredViewAsType(source, R.id.rl_history_head_view, "field 'rlHistoryHeadView'", RelativeLayout.class);
    // The history list is checked against the custom NoSRecycleView class, so the layout must
    // declare that class for this id.
    target.rcHistorySearch = Utils.findRequiredViewAsType(source, R.id.rc_history_search, "field 'rcHistorySearch'", NoSRecycleView.class);
    target.svSearchInfo = Utils.findRequiredViewAsType(source, R.id.sv_search_info, "field 'svSearchInfo'", ScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
    target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
    target.llSearchInfo = Utils.findRequiredViewAsType(source, R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectSearchActivity target = this.target;
    // After a first unbind() the reference is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding cannot touch the activity again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that runs after unbind
    // and uses them would hit null.
    target.tvSearchMain = null;
    target.ivDeleteInput = null;
    target.tvCancelSearch = null;
    target.ivHistoryClear = null;
    target.rlHistoryHeadView = null;
    target.rcHistorySearch = null;
    target.svSearchInfo = null;
    target.recyclerview = null;
    target.tvShowMessage = null;
    target.llEmptyShow = null;
    target.llSearchInfo = null;
  }
}
