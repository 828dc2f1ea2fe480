/*
 * Connects the view fields of MemberCenterActivity to the views of an inflated layout and
 * disconnects them again. The constructor looks up each id under source and writes the result
 * straight into the activity's package-visible fields. unbind nulls the same fields and can
 * succeed only once.
 */
package com.fenverex.dls.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity until unbind runs, and unbind uses the null value of this field to detect a
 * second call.
 */
public class MemberCenterActivity_ViewBinding implements Unbinder {
  public MemberCenterActivity target;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // barView is stored as a plain View, so no type cast is requested; every other lookup below
    // also checks the view's class.
    target.barView = Utils.findRequiredView(source, R.id.barView, "field 'barView'");
    // A missing id or a view of the wrong class makes the lookup throw, naming the field in its
    // message, so a layout change surfaces during construction.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", RelativeLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.companyView, "field 'companyView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buyView, "field 'buyView'", LinearLayout.class);
    target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buyTextView, "field 'buyTextView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CircleImageView.class);
    target.orderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'orderView'", LinearLayout.class);
    target.adviceView = Utils.findRequiredViewAsType(source, R.id.adviceView, "field 'adviceView'", LinearLayout.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.moreView, "field 'moreView'", LinearLayout.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", TextView.class);
    target.teamView = Utils.findRequiredViewAsType(source, R.id.teamView, "field 'teamView'", TextView.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.groupView, "field 'groupView'", TextView.class);
    target.groupInfoView = Utils.findRequiredViewAsType(source, R.id.groupInfoView, "field 'groupInfoView'", LinearLayout.class);
    target.groupTabView = Utils.findRequiredViewAsType(source, R.id.groupTabView, "field 'groupTabView'", LinearLayout.class);
    target.groupTextView = Utils.findRequiredViewAsType(source, R.id.groupTextView, "field 'groupTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the instance never holds a half-cleared activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; any later access
    // to these fields in the activity gets null.
    target.barView = null;
    target.backView = null;
    target.nameView = null;
    target.typeView = null;
    target.companyView = null;
    target.timeView = null;
    target.buyView = null;
    target.buyTextView = null;
    target.photoView = null;
    target.orderView = null;
    target.adviceView = null;
    target.moreView = null;
    target.tabView = null;
    target.personView = null;
    target.teamView = null;
    target.groupView = null;
    target.groupInfoView = null;
    target.groupTabView = null;
    target.groupTextView = null;
  }
}
