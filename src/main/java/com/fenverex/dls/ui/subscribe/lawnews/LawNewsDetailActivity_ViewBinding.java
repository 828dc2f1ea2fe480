/*
 * Connects the law-news detail screen's layout to its activity. The constructor looks up every
 * required view in `source` by id, casts it to the declared type and stores it in a field of
 * `target`. The share, collect, like and info icons also get debounced click listeners that all
 * call `target.onViewClicked`. Those four views are kept in this object's own fields, so `unbind`
 * can still detach their listeners after it has nulled every field on the activity. It must be
 * built on the UI thread, and `unbind` may be called only once.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenverex.dls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LawNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null here means the bindings were already cleared.
   */
  public LawNewsDetailActivity target;

  /**
   * Kept apart from `target.ivNewsShare` because `unbind` nulls the activity's field before it
   * removes this view's click listener.
   */
  public View viewIvNewsShare;

  public View viewIvNewsCollect;

  public View viewIvNewsLike;

  public View viewIvNewsInfo;

  @UiThread
  public LawNewsDetailActivity_ViewBinding(final LawNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that quotes the description string if the id is
    // missing from `source` or has the wrong type, so layout and field types must stay in step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // `view` is reused for each clickable icon, and the description names both the field and the
    // handler, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_news_share, "field 'ivNewsShare' and method 'onViewClicked'");
    target.ivNewsShare = Utils.castView(view, R.id.iv_news_share, "field 'ivNewsShare'", ImageView.class);
    viewIvNewsShare = view;
    // The debouncing listener drops rapid repeat clicks before `doClick` runs, which keeps a
    // double tap from firing the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four icons forward to the same handler, so `onViewClicked` has to tell them apart by
        // `v.getId()`.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_collect, "field 'ivNewsCollect' and method 'onViewClicked'");
    target.ivNewsCollect = Utils.castView(view, R.id.iv_news_collect, "field 'ivNewsCollect'", ImageView.class);
    viewIvNewsCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_like, "field 'ivNewsLike' and method 'onViewClicked'");
    // The like icon is cast to `LottieAnimationView`, not `ImageView`, so the layout element must
    // stay an animation view or this cast fails.
    target.ivNewsLike = Utils.castView(view, R.id.iv_news_like, "field 'ivNewsLike'", LottieAnimationView.class);
    viewIvNewsLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNewsLike = Utils.findRequiredViewAsType(source, R.id.rl_news_like, "field 'rlNewsLike'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_news_info, "field 'ivNewsInfo' and method 'onViewClicked'");
    target.ivNewsInfo = Utils.castView(view, R.id.iv_news_info, "field 'ivNewsInfo'", ImageView.class);
    viewIvNewsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvRecommentWrite = Utils.findRequiredViewAsType(source, R.id.tv_recomment_write, "field 'tvRecommentWrite'", TextView.class);
    target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
    target.backBtn1 = Utils.findRequiredViewAsType(source, R.id.back_btn1, "field 'backBtn1'", ImageView.class);
    target.llBackLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_back_layout1, "field 'llBackLayout1'", LinearLayout.class);
    target.shdzAdd1 = Utils.findRequiredViewAsType(source, R.id.shdz_add1, "field 'shdzAdd1'", ImageView.class);
    target.llRightBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_right_btn1, "field 'llRightBtn1'", LinearLayout.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head1, "field 'rlHead1'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head2, "field 'rlHead2'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The layout id `titleNameText2` feeds the field `titleNameTextHead`; renaming either side
    // means changing this lookup.
    target.titleNameTextHead = Utils.findRequiredViewAsType(source, R.id.titleNameText2, "field 'titleNameTextHead'", TextView.class);
    target.tvNewsAuthorHead = Utils.findRequiredViewAsType(source, R.id.tv_news_author_head, "field 'tvNewsAuthorHead'", TextView.class);
    target.tvNewsDateHead = Utils.findRequiredViewAsType(source, R.id.tv_news_date_head, "field 'tvNewsDateHead'", TextView.class);
    target.tvNewsCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_count_number, "field 'tvNewsCountNumber'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search1, "field 'ivSearch1'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
    // Bound as a plain `View` with no cast, so any element type is accepted for this id.
    target.includeBottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'includeBottom'");
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    LawNewsDetailActivity target = this.target;
    // A second call fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above holds even if a later step
    // throws.
    this.target = null;

    target.recyclerview = null;
    target.ivNewsShare = null;
    target.ivNewsCollect = null;
    target.ivNewsLike = null;
    target.rlNewsLike = null;
    target.ivNewsInfo = null;
    target.llBottomLayout = null;
    target.tvRecommentWrite = null;
    target.tvNewsLikeNumber = null;
    target.tvNewsTitle = null;
    target.tvNewsAuthor = null;
    target.tvNewsDate = null;
    target.backBtn1 = null;
    target.llBackLayout1 = null;
    target.shdzAdd1 = null;
    target.llRightBtn1 = null;
    target.rlHead1 = null;
    target.backBtn = null;
    target.llBackLayout = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.rlHead2 = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.titleNameTextHead = null;
    target.tvNewsAuthorHead = null;
    target.tvNewsDateHead = null;
    target.tvNewsCountNumber = null;
    target.ivSearch = null;
    target.ivSearch1 = null;
    target.tvRefresh = null;
    target.llNetworkError = null;
    target.includeBottom = null;
    target.llShare = null;
    target.llCollect = null;
    target.ivCollect = null;

    // Listeners are removed through the locally kept views, because the matching fields on the
    // activity are already null by this point.
    viewIvNewsShare.setOnClickListener(null);
    viewIvNewsShare = null;
    viewIvNewsCollect.setOnClickListener(null);
    viewIvNewsCollect = null;
    viewIvNewsLike.setOnClickListener(null);
    viewIvNewsLike = null;
    viewIvNewsInfo.setOnClickListener(null);
    viewIvNewsInfo = null;
  }
}
