/*
 * Fills the detail activity's view fields from an inflated layout with Butter Knife and later
 * clears them. The constructor finds each view by id, checks its type and stores it on the
 * activity. Four of those views (share, collect, like, info) also get a debouncing click listener
 * that forwards to the activity's onViewClicked. This binding keeps those four views so that
 * unbind can detach their listeners. Construct it once the layout exists, and call unbind only
 * once: it nulls every field and removes the listeners, and a second call throws.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenverex.dls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MajorcasePointDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, so it also records whether the bindings
     * are still live.
     */
    public MajorcasePointDetailActivity target;

    /**
     * These four fields keep the clickable views so unbind can still reach them after it has
     * nulled the activity's own fields.
     */
    public View ivNewsShareView2131298490;
    public View ivNewsCollectView2131298482;
    public View ivNewsLikeView2131298489;
    public View ivNewsInfoView2131298488;

    /**
     * Needs the inflated layout as source. findRequiredView throws if an id is absent, so a layout
     * without any of these views fails here rather than later.
     */
    @UiThread
    public MajorcasePointDetailActivity_ViewBinding(MajorcasePointDetailActivity target, View source  ) {
        this.target = target;

        // Temporary holder, reused for each view that needs both a field and a listener, because
        // it is found once and then cast separately.
        View view;

        // Bound as a plain View, so no type check is made.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // The description string names the field and the method, and appears in the exception if
        // the lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_news_share, "field 'ivNewsShare' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView. Changing the widget in the layout
        // without changing this class breaks binding.
        target.ivNewsShare = Utils.castView(view, R.id.iv_news_share, "field 'ivNewsShare'", ImageView.class);
        this.ivNewsShareView2131298490 = view;
        // The debouncing listener filters rapid repeat taps before handing the click to doClick.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked, so the activity must tell them
                // apart by v's id.
                target.onViewClicked( v );
            }
        } );

        view = Utils.findRequiredView(source, R.id.iv_news_collect, "field 'ivNewsCollect' and method 'onViewClicked'");
        target.ivNewsCollect = Utils.castView(view, R.id.iv_news_collect, "field 'ivNewsCollect'", ImageView.class);
        this.ivNewsCollectView2131298482 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v );
            }
        } );

        view = Utils.findRequiredView(source, R.id.iv_news_like, "field 'ivNewsLike' and method 'onViewClicked'");
        // Unlike its neighbours, the like button is cast to LottieAnimationView, so its layout
        // element must be that type.
        target.ivNewsLike = Utils.castView(view, R.id.iv_news_like, "field 'ivNewsLike'", LottieAnimationView.class);
        this.ivNewsLikeView2131298489 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v );
            }
        } );

        // findRequiredViewAsType looks up and casts in one step. It is used for views that need no
        // listener.
        target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
        target.rlNewsLike = Utils.findRequiredViewAsType(source, R.id.rl_news_like, "field 'rlNewsLike'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_news_info, "field 'ivNewsInfo' and method 'onViewClicked'");
        target.ivNewsInfo = Utils.castView(view, R.id.iv_news_info, "field 'ivNewsInfo'", ImageView.class);
        this.ivNewsInfoView2131298488 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v );
            }
        } );

        target.tvRecommentWrite = Utils.findRequiredViewAsType(source, R.id.tv_recomment_write, "field 'tvRecommentWrite'", TextView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);

        target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        // The views with a trailing 1 and those without are separate widgets with separate ids,
        // for example two headers (rlHead1, rlHead2), each with its own back and right buttons.
        // Both sets must exist in the layout.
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
        target.titleNameTextHead = Utils.findRequiredViewAsType(source, R.id.title_name_text_head, "field 'titleNameTextHead'", TextView.class);
        target.tvNewsAuthorHead = Utils.findRequiredViewAsType(source, R.id.tv_news_author_head, "field 'tvNewsAuthorHead'", TextView.class);
        target.tvNewsDateHead = Utils.findRequiredViewAsType(source, R.id.tv_news_date_head, "field 'tvNewsDateHead'", TextView.class);

        target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head2, "field 'rlHead2'", RelativeLayout.class);


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);


        target.tvNewsCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_count_number, "field 'tvNewsCountNumber'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search1, "field 'ivSearch1'", ImageView.class);
        target.ivCommentUserHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_head, "field 'ivCommentUserHead'", CircleImageView.class);

        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);


        target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);

        // Bound as a plain View, with no cast, because only the View type is needed.
        target.includeBottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'includeBottom'");


        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);

        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);

        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);

        // The WebView must be in the layout too, even though nothing here configures it.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);

        // Several field names here differ from their ids: tvTitle reads tv_data_title, tvTime
        // reads create_time and tvFollow reads input_back. When renaming, keep the id strings as
        // they are.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.input_back, "field 'tvFollow'", AppCompatTextView.class);
        target.tvFollowCancel = Utils.findRequiredViewAsType(source, R.id.tv_follow_cancel, "field 'tvFollowCancel'", AppCompatTextView.class);
    }

    /**
     * Releases every view reference held by the activity and detaches the four click listeners.
     */
    @Override
    public void unbind() {
        MajorcasePointDetailActivity target = this.target;
        // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call sees null and stops at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so any new binding needs a matching
        // line in this list.
        target.viewLine = null;
        target.ivNewsShare = null;
        target.ivNewsCollect = null;
        target.ivNewsLike = null;
        target.tvNewsLikeNumber = null;
        target.rlNewsLike = null;
        target.ivNewsInfo = null;
        target.tvRecommentWrite = null;
        target.llBottomLayout = null;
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
        target.titleNameTextHead = null;
        target.tvNewsAuthorHead = null;
        target.tvNewsDateHead = null;
        target.rlHead2 = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.recyclerview = null;
        target.tvNewsCountNumber = null;
        target.ivSearch = null;
        target.ivSearch1 = null;
        target.ivCommentUserHead = null;
        target.tvRefresh = null;
        target.llNetworkError = null;
        target.includeBottom = null;
        target.llShare = null;
        target.llCollect = null;
        target.ivCollect = null;
        target.webView = null;
        target.flContainer = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvFollow = null;
        target.tvFollowCancel = null;

        // These references are non-null after a completed constructor, because each was assigned
        // right after a required lookup. The listener is removed before the reference is dropped.
        this.ivNewsShareView2131298490.setOnClickListener( null );
        this.ivNewsShareView2131298490 = null;

        this.ivNewsCollectView2131298482.setOnClickListener( null );
        this.ivNewsCollectView2131298482 = null;

        this.ivNewsLikeView2131298489.setOnClickListener( null );
        this.ivNewsLikeView2131298489 = null;

        this.ivNewsInfoView2131298488.setOnClickListener( null );
        this.ivNewsInfoView2131298488 = null;
    }
}
