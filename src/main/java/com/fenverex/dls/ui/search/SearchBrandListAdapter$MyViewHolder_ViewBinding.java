package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchBrandListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchBrandListAdapter.MyViewHolder target;

  @UiThread
  public SearchBrandListAdapter$MyViewHolder_ViewBinding(SearchBrandListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, 2131297925, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297934, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131297930, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131297926, "field 'tvDate'", TextView.class);
    target.tvGlobal = Utils.findRequiredViewAsType(source, 2131297927, "field 'tvGlobal'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, 2131297933, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, 2131297935, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297929, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, 2131297928, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131297924, "field 'tvContent'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, 2131297922, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, 2131297923, "field 'ivCollect'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, 2131297931, "field 'llShare'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, 2131297932, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBrandListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.tvGlobal = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvName = null;
    target.ivImage = null;
    target.tvContent = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.llShare = null;
    target.ivShare = null;
  }
}
