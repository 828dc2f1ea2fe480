/*
 * Assigns every view field of VipCenterActivity by a required, typed lookup of its id in the
 * source view, and unbind clears the same fields. Binding fails at once, with the quoted field
 * name in the message, if any id is missing from the layout or its view has a different type. The
 * activity must therefore keep these fields non-private and typed as shown, and each field added
 * to or removed from the activity needs a matching line both here and in unbind. Calling unbind a
 * second time throws.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null on unbind, and that null is what makes a repeated call fail.
   */
  public VipCenterActivity target;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target, View source) {
    this.target = target;

    // The first group uses types from the platform widgets; the photo is looked up as
    // CircleImageView, a library view, so the layout must use that class for photo_view.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", LinearLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", CircleImageView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vipView'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
    target.daysView = Utils.findRequiredViewAsType(source, R.id.days_view, "field 'daysView'", TextView.class);
    target.changeView = Utils.findRequiredViewAsType(source, R.id.change_view, "field 'changeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
    // The three numbered text views are bound separately, each by its own id.
    target.numberView1 = Utils.findRequiredViewAsType(source, R.id.number_view1, "field 'numberView1'", TextView.class);
    target.numberView2 = Utils.findRequiredViewAsType(source, R.id.number_view2, "field 'numberView2'", TextView.class);
    target.numberView3 = Utils.findRequiredViewAsType(source, R.id.number_view3, "field 'numberView3'", TextView.class);
    target.downView = Utils.findRequiredViewAsType(source, R.id.down_view, "field 'downView'", ImageView.class);
    target.openView = Utils.findRequiredViewAsType(source, R.id.open_view, "field 'openView'", LinearLayout.class);
    target.openShowView = Utils.findRequiredViewAsType(source, R.id.open_show_view, "field 'openShowView'", TextView.class);
    target.openTextView = Utils.findRequiredViewAsType(source, R.id.open_textview, "field 'openTextView'", TextView.class);
    // Both descListView and changeListView are looked up as RecyclerView; how they are filled is
    // left to the activity.
    target.descListView = Utils.findRequiredViewAsType(source, R.id.desc_list_view, "field 'descListView'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", LinearLayout.class);
    target.leaveView = Utils.findRequiredViewAsType(source, R.id.leave_view, "field 'leaveView'", TextView.class);
    target.changeListView = Utils.findRequiredViewAsType(source, R.id.change_list_view, "field 'changeListView'", RecyclerView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", LinearLayout.class);
    target.daysNumberView = Utils.findRequiredViewAsType(source, R.id.days_number_view, "field 'daysNumberView'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", TextView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ImageView.class);
    target.highView = Utils.findRequiredViewAsType(source, R.id.high_view, "field 'highView'", TextView.class);
    target.friendView = Utils.findRequiredViewAsType(source, R.id.friend_view, "field 'friendView'", LinearLayout.class);
    // All four friend images, including friendMoreView, must be CircleImageView instances in the
    // layout.
    target.friendView1 = Utils.findRequiredViewAsType(source, R.id.friend_view1, "field 'friendView1'", CircleImageView.class);
    target.friendView2 = Utils.findRequiredViewAsType(source, R.id.friend_view2, "field 'friendView2'", CircleImageView.class);
    target.friendView3 = Utils.findRequiredViewAsType(source, R.id.friend_view3, "field 'friendView3'", CircleImageView.class);
    target.friendMoreView = Utils.findRequiredViewAsType(source, R.id.friend_more_view, "field 'friendMoreView'", CircleImageView.class);
    target.friendDescView = Utils.findRequiredViewAsType(source, R.id.friend_desc_view, "field 'friendDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // Guard against clearing twice: once target is null, the fields have already been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field the constructor filled back to null, in the same order, so the activity no
    // longer references the views.
    target.backView = null;
    target.bgView = null;
    target.photoView = null;
    target.groupView = null;
    target.nameView = null;
    target.vipView = null;
    target.descView = null;
    target.scoreView = null;
    target.daysView = null;
    target.changeView = null;
    target.imageView = null;
    target.buyView = null;
    target.numberView1 = null;
    target.numberView2 = null;
    target.numberView3 = null;
    target.downView = null;
    target.openView = null;
    target.openShowView = null;
    target.openTextView = null;
    target.descListView = null;
    target.historyView = null;
    target.leaveView = null;
    target.changeListView = null;
    target.ruleView = null;
    target.daysNumberView = null;
    target.signView = null;
    target.scanView = null;
    target.shareView = null;
    target.highView = null;
    target.friendView = null;
    target.friendView1 = null;
    target.friendView2 = null;
    target.friendView3 = null;
    target.friendMoreView = null;
    target.friendDescView = null;
  }
}
