/*
 * Fills each view field of ContractModelActivity.ViewHolderShare from the inflated share-dialog
 * layout by id, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor locates this binder by name and runs the constructor below. All fourteen lookups are
 * required, so the layout must contain every id with the matching view class, or binding fails at
 * once.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContractModelActivity$ViewHolderShare_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; once set to null the binder is spent.
   */
  public ContractModelActivity.ViewHolderShare target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent from source or the
   * view found is not the named class; the quoted field text goes into that message.
   */
  @UiThread
  public ContractModelActivity$ViewHolderShare_ViewBinding(ContractModelActivity.ViewHolderShare target,
      View source) {
    this.target = target;

    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.userPhotoView = Utils.findRequiredViewAsType(source, R.id.userPhotoView, "field 'userPhotoView'", CircleImageView.class);
    target.shareQuestionView = Utils.findRequiredViewAsType(source, R.id.shareQuestionView, "field 'shareQuestionView'", TextView.class);
    target.shareContentView = Utils.findRequiredViewAsType(source, R.id.shareContentView, "field 'shareContentView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.closeView, "field 'closeView'", ImageView.class);
    target.photoImgView = Utils.findRequiredViewAsType(source, R.id.photoImgView, "field 'photoImgView'", ImageView.class);
    target.photoTextView = Utils.findRequiredViewAsType(source, R.id.photoTextView, "field 'photoTextView'", TextView.class);
    target.haiBaoView = Utils.findRequiredViewAsType(source, R.id.haiBaoView, "field 'haiBaoView'", LinearLayout.class);
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechatView, "field 'wechatView'", LinearLayout.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", LinearLayout.class);
    target.dingView = Utils.findRequiredViewAsType(source, R.id.dingView, "field 'dingView'", LinearLayout.class);
    target.weblogView = Utils.findRequiredViewAsType(source, R.id.weblogView, "field 'weblogView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractModelActivity.ViewHolderShare target = this.target;
    // A second unbind call fails here instead of nulling fields on a holder that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder stops pointing at the holder even if the
    // steps below are interrupted.
    this.target = null;

    // Nulling every field drops the holder's references to the dialog's views.
    target.shareView = null;
    target.scrollView = null;
    target.userPhotoView = null;
    target.shareQuestionView = null;
    target.shareContentView = null;
    target.textView = null;
    target.closeView = null;
    target.photoImgView = null;
    target.photoTextView = null;
    target.haiBaoView = null;
    target.wechatView = null;
    target.circleView = null;
    target.dingView = null;
    target.weblogView = null;
  }
}
