/*
 * Connects each view field of a brand-list row holder to a widget in the inflated row, and clears
 * those fields again later. The constructor looks up fourteen views in the source view by resource
 * id, casts each to the field's type, and keeps the holder so that unbind can reach it. Each
 * lookup is required, so a row layout that lacks one of these ids makes construction throw. unbind
 * may run once per binding; after it, every view field of the holder is null.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchBrandListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  public SearchBrandListAdapter.MyViewHolder target;

  /**
   * Must run on the UI thread because it reads the row's view tree.
   */
  @UiThread
  public SearchBrandListAdapter$MyViewHolder_ViewBinding(SearchBrandListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the id is absent or the view
    // is of another class.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_search_brand, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGlobal = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tvGlobal'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image_search_brand, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_search_brand, "field 'tvContent'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share_search_brand, "field 'llShare'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share_search_brand, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the holder's views can still be
    // reset after this binding lets go of it.
    SearchBrandListAdapter.MyViewHolder target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views.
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
