/*
 * Connects the answer row's view holder to its layout. The constructor finds each required view in
 * source by id and stores it in the matching field of target. unbind later clears those same
 * twelve fields. The binding keeps target until unbind, which works only once: a second call
 * throws because target is already null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionModelContractAdapter$ViewHolderOperLeft_ViewBinding implements Unbinder {
  public QuestionModelContractAdapter.ViewHolderOperLeft target;

  @UiThread
  public QuestionModelContractAdapter$ViewHolderOperLeft_ViewBinding(
      QuestionModelContractAdapter.ViewHolderOperLeft target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, and its message
    // names the field, so a layout change shows up as soon as a holder is bound.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
    target.leftPhoto = Utils.findRequiredViewAsType(source, R.id.left_photo, "field 'leftPhoto'", CircleImageView.class);
    target.leftLoadView = Utils.findRequiredViewAsType(source, R.id.left_load_view, "field 'leftLoadView'", LinearLayout.class);
    target.leftLoadImg = Utils.findRequiredViewAsType(source, R.id.left_load_img, "field 'leftLoadImg'", ImageView.class);
    target.leftContent = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'leftContent'", TextView.class);
    target.leftTabView = Utils.findRequiredViewAsType(source, R.id.left_tab_view, "field 'leftTabView'", LinearLayout.class);
    target.leftTabFlush = Utils.findRequiredViewAsType(source, R.id.left_tab_flush, "field 'leftTabFlush'", LinearLayout.class);
    target.leftTabShare = Utils.findRequiredViewAsType(source, R.id.left_tab_share, "field 'leftTabShare'", LinearLayout.class);
    target.leftTabCopy = Utils.findRequiredViewAsType(source, R.id.left_tab_copy, "field 'leftTabCopy'", LinearLayout.class);
    target.leftTabDownload = Utils.findRequiredViewAsType(source, R.id.left_tab_download, "field 'leftTabDownload'", LinearLayout.class);
    target.leftTabGood = Utils.findRequiredViewAsType(source, R.id.left_tab_good, "field 'leftTabGood'", ImageView.class);
    target.leftTabBad = Utils.findRequiredViewAsType(source, R.id.left_tab_bad, "field 'leftTabBad'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionModelContractAdapter.ViewHolderOperLeft target = this.target;
    // Because target is set to null before the fields are cleared, any repeat call fails here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the holder no longer refers to the row's views after unbinding.
    target.tipView = null;
    target.leftPhoto = null;
    target.leftLoadView = null;
    target.leftLoadImg = null;
    target.leftContent = null;
    target.leftTabView = null;
    target.leftTabFlush = null;
    target.leftTabShare = null;
    target.leftTabCopy = null;
    target.leftTabDownload = null;
    target.leftTabGood = null;
    target.leftTabBad = null;
  }
}
