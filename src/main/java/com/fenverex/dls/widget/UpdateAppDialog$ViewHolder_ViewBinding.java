/*
 * Binds UpdateAppDialog.ViewHolder to its layout. The constructor resolves nine views by id, each
 * checked against its declared widget type. unbind nulls every field so the holder releases the
 * view tree. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class UpdateAppDialog$ViewHolder_ViewBinding implements Unbinder {
  public UpdateAppDialog.ViewHolder target;

  @UiThread
  public UpdateAppDialog$ViewHolder_ViewBinding(UpdateAppDialog.ViewHolder target, View source) {
    this.target = target;

    // If any id is absent or belongs to a view of another type, construction fails and the
    // description string names the field in the error.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", Button.class);
    target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // progress is the bar that UpdateAppDialog.updateProgress drives, with tvProgress as its text
    // label.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdateAppDialog.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.version = null;
    target.content = null;
    target.llButton = null;
    target.update = null;
    target.ignore = null;
    target.rlProgress = null;
    target.tvProgress = null;
    target.progress = null;
  }
}
