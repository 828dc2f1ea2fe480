/*
 * Binds twelve views of a MyViewHolderFocus from its row view and releases them in unbind. Its
 * swipe root and content ids, rl_rootView and ll_content, match the article holder. The other
 * fields include a CardView and title, image and read-count views. Add or remove a field in the
 * constructor and in unbind together.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderFocus_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderFocus target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderFocus_ViewBinding(MyCollectDetailAdapter.MyViewHolderFocus target,
      View source) {
    this.target = target;

    // findRequiredView only checks that view_head exists and returns a plain View. Any widget
    // class may sit under that id, and only a missing id throws.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.rlNewsLayout = Utils.findRequiredViewAsType(source, R.id.rl_news_layout, "field 'rlNewsLayout'", RelativeLayout.class);
    // cvRootView must be an androidx CardView or a subclass, while rlRootView below must be a
    // SwipeMenuLayout. The holder therefore keeps two container fields of different classes.
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_rootView, "field 'cvRootView'", CardView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderFocus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // viewHead is cleared like the typed fields. Any field left set would keep its view reachable
    // from the holder after unbind.
    target.viewHead = null;
    target.tvReadNum = null;
    target.rlContentLayout = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.rlNewsLayout = null;
    target.cvRootView = null;
    target.ivMove = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
