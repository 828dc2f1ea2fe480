/*
 * Looks up the activity's seven views by id in the inflated layout, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.fenverex.dls.ui.subscribe.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PointAuthorDetailActivity_ViewBinding implements Unbinder {
  private PointAuthorDetailActivity target;

  @UiThread
  public PointAuthorDetailActivity_ViewBinding(PointAuthorDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or its
    // view has another type, so a layout mismatch shows up at bind time.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBtn'", ImageView.class);
    target.ivSenderUserHead = Utils.findRequiredViewAsType(source, R.id.iv_sender_user_head, "field 'ivSenderUserHead'", CircleImageView.class);
    target.tvSenderUserName = Utils.findRequiredViewAsType(source, R.id.tv_sender_user_name, "field 'tvSenderUserName'", TextView.class);
    target.tvSenderDate = Utils.findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
    target.tvBtnFollow = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow, "field 'tvBtnFollow'", TextView.class);
    target.tvBtnFollowCancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow_cancel, "field 'tvBtnFollowCancel'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PointAuthorDetailActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer references the
    // activity, then every field is nulled, which is why the activity checks recyclerview for null
    // in its late callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.ivSenderUserHead = null;
    target.tvSenderUserName = null;
    target.tvSenderDate = null;
    target.tvBtnFollow = null;
    target.tvBtnFollowCancel = null;
    target.recyclerview = null;
  }
}
