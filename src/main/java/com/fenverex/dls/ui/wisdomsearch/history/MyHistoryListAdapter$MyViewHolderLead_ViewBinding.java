/*
 * Resolves the seven views of a business lead history row into
 * MyHistoryListAdapter.MyViewHolderLead and clears them on unbind. The text fields are typed as
 * AppCompatTextView, so the matching views in item_history_lead must be of that type for the casts
 * to succeed.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyHistoryListAdapter$MyViewHolderLead_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderLead target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderLead_ViewBinding(
      MyHistoryListAdapter.MyViewHolderLead target, View source) {
    this.target = target;

    // tvTitle is read from the id tv_detail, not from a tv_title id, and the adapter writes the
    // item title into it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
    // The placeholder is an untyped View. The adapter only shows or hides it, always together with
    // tvTag.
    target.viewTagPlaceholder = Utils.findRequiredView(source, R.id.view_tag_placeholder, "field 'viewTagPlaceholder'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", AppCompatTextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", AppCompatTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderLead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTag = null;
    target.viewTagPlaceholder = null;
    target.tvCity = null;
    target.tvCompany = null;
    target.tvPublishTime = null;
    target.root = null;
  }
}
