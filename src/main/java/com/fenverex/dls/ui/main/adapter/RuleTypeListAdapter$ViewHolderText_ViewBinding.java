/*
 * Connects a RuleTypeListAdapter.ViewHolderText to the views of one row. The constructor looks up
 * each view by id under the given source view and stores it in the holder's matching field. unbind
 * later sets those fields back to null. The constructor must run before unbind, and unbind
 * succeeds only once per instance.
 */
package com.fenverex.dls.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/**
 * Implements Unbinder so the owner can release all of the holder's view references with a single
 * unbind call.
 */
public class RuleTypeListAdapter$ViewHolderText_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind
   * call is detected.
   */
  public RuleTypeListAdapter.ViewHolderText target;

  @UiThread
  public RuleTypeListAdapter$ViewHolderText_ViewBinding(RuleTypeListAdapter.ViewHolderText target,
      View source) {
    // The target is stored before any lookup so that unbind can later reach the same holder.
    this.target = target;
    // Each required lookup throws if its id is absent from source or the view found is not the
    // requested class. The quoted field name appears in that error. All thirteen ids must
    // therefore exist under source.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_rule_type, "field 'itemView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_rule_type, "field 'titleView'", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time_view, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.end_time_view, "field 'endTimeView'", TextView.class);
    target.workView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'workView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view_rule_type, "field 'nameView'", TextView.class);
    target.subLayoutView = Utils.findRequiredViewAsType(source, R.id.sub_layout_view, "field 'subLayoutView'", LinearLayout.class);
    target.subListView = Utils.findRequiredViewAsType(source, R.id.sub_list_view, "field 'subListView'", NoSRecycleView.class);
    target.subMoreView = Utils.findRequiredViewAsType(source, R.id.sub_more_view, "field 'subMoreView'", LinearLayout.class);
    target.moreImgView = Utils.findRequiredViewAsType(source, R.id.more_img_view, "field 'moreImgView'", ImageView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.more_text_view, "field 'moreTextView'", TextView.class);
    // subLineView is fetched as a plain View with no type check, so any view class under that id
    // is accepted.
    target.subLineView = Utils.findRequiredView(source, R.id.sub_line_view, "field 'subLineView'");
    target.noMoreView = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'noMoreView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RuleTypeListAdapter.ViewHolderText target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The reference is cleared before the fields, so any later call reaches the exception above.
      this.target = null;
      target.itemView = null;
      target.titleView = null;
      target.startTimeView = null;
      target.endTimeView = null;
      target.workView = null;
      target.nameView = null;
      target.subLayoutView = null;
      target.subListView = null;
      target.subMoreView = null;
      target.moreImgView = null;
      target.moreTextView = null;
      target.subLineView = null;
      target.noMoreView = null;
    }
  }
}
