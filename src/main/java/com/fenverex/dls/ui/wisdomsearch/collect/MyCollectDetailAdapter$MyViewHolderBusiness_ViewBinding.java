/*
 * Binds a MyViewHolderBusiness using the same seven ids and types as the article holder, plus
 * three AppCompatTextView fields: tvTag, tvCity and tvCompany. A layout for this holder therefore
 * needs every article id plus tv_tag, tv_city and tv_company. The constructor fills the fields and
 * unbind clears them. A field added to one and not the other would either stay unset or keep its
 * view referenced after release.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderBusiness_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderBusiness target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderBusiness_ViewBinding(MyCollectDetailAdapter.MyViewHolderBusiness target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_discussNum = Utils.findRequiredViewAsType(source, R.id.tv_discussNum, "field 'tv_discussNum'", TextView.class);
    target.tvArticleDate = Utils.findRequiredViewAsType(source, R.id.tv_article_date, "field 'tvArticleDate'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContentView'", LinearLayout.class);
    // Because the type here is AppCompatTextView, the view under tv_tag must be that class or a
    // subclass. A view that fails this cast check makes the lookup throw IllegalStateException.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderBusiness target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears exactly the ten fields the constructor set, including the three beyond the
    // article set, so the holder keeps no view references once released.
    target.tvTitle = null;
    target.tv_discussNum = null;
    target.tvArticleDate = null;
    target.ivMove = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
    target.tvTag = null;
    target.tvCity = null;
    target.tvCompany = null;
  }
}
