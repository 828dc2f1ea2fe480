/*
 * Fills a list row holder's ten view fields by id from its inflated item layout and nulls them on
 * unbind. MyViewHolder's constructor calls ButterKnife.bind, which reaches this class, so every
 * field is set before the adapter binds data into the row.
 */
package com.fenverex.dls.ui.subscribe.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class PointAuthorDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointAuthorDetailAdapter.MyViewHolder target;

  @UiThread
  public PointAuthorDetailAdapter$MyViewHolder_ViewBinding(PointAuthorDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or its view is of a
    // different type.
    target.tvNewsTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_news_title_head, "field 'tvNewsTitleHead'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
    target.tvNewsAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_agree_number, "field 'tvNewsAgreeNumber'", TextView.class);
    target.tvNewsShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_share_number, "field 'tvNewsShareNumber'", TextView.class);
    target.ivNewsClose = Utils.findRequiredViewAsType(source, R.id.iv_news_close, "field 'ivNewsClose'", ImageView.class);
    // llRootView is the row container that the adapter gives the row-tap listener.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointAuthorDetailAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws; clearing target first drops the binding's hold on the holder before
    // its ten fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitleHead = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.tvNewsComment = null;
    target.tvNewsLikeNumber = null;
    target.tvNewsAgreeNumber = null;
    target.tvNewsShareNumber = null;
    target.ivNewsClose = null;
    target.llRootView = null;
  }
}
