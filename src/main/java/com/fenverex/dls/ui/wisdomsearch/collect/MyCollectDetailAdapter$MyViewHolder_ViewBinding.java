/*
 * Attaches each view field of MyCollectDetailAdapter.MyViewHolder to a child of one item view,
 * looked up by resource id, and later sets those fields back to null. The constructor fills every
 * field in one pass. Each lookup is required: ButterKnife's Utils throws IllegalStateException,
 * naming the quoted field, when the id is absent or the view cannot be cast to the requested
 * class. unbind() works only once per instance, because it clears the stored holder before nulling
 * the fields.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

public class MyCollectDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is non-null from construction until unbind(), and null afterwards
     * marks the bindings as cleared.
     */
    public MyCollectDetailAdapter.MyViewHolder target;

    @UiThread
    public MyCollectDetailAdapter$MyViewHolder_ViewBinding(MyCollectDetailAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Lookups search only beneath the passed item view, so the inflated item layout must
        // contain every id below or binding fails at the first missing one.
        myViewHolder.ivNewsImageBig = Utils.findRequiredViewAsType(view, R.id.iv_news_image_big, "field 'ivNewsImageBig'", ImageView.class);
        // MyRoundLayout is a project class, so the view at this id must be declared as that class
        // or a subclass for the cast to succeed.
        myViewHolder.rlBigImgLayout = Utils.findRequiredViewAsType(view, R.id.rl_big_img_layout, "field 'rlBigImgLayout'", MyRoundLayout.class);
        // Lookups without a class argument, like this one and viewLineBottom, return a plain View
        // and perform no cast.
        myViewHolder.viewTopLine = Utils.findRequiredView(view, R.id.view_top_line, "field 'viewTopLine'");
        myViewHolder.ivNewsImage = Utils.findRequiredViewAsType(view, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
        myViewHolder.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        myViewHolder.ivNewsImage1 = Utils.findRequiredViewAsType(view, R.id.iv_news_image1, "field 'ivNewsImage1'", ImageView.class);
        myViewHolder.ivNewsImage2 = Utils.findRequiredViewAsType(view, R.id.iv_news_image2, "field 'ivNewsImage2'", ImageView.class);
        myViewHolder.ivNewsImage3 = Utils.findRequiredViewAsType(view, R.id.iv_news_image3, "field 'ivNewsImage3'", ImageView.class);
        myViewHolder.llImgMore = Utils.findRequiredViewAsType(view, R.id.ll_img_more, "field 'llImgMore'", LinearLayout.class);
        myViewHolder.llTitleLayout = Utils.findRequiredViewAsType(view, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        myViewHolder.tvNewsSpecialBottom = Utils.findRequiredViewAsType(view, R.id.tv_news_special_bottom, "field 'tvNewsSpecialBottom'", TextView.class);
        myViewHolder.tvNewsSpecialBottom1 = Utils.findRequiredViewAsType(view, R.id.tv_news_special_bottom1, "field 'tvNewsSpecialBottom1'", TextView.class);
        myViewHolder.tvNewsOnTop = Utils.findRequiredViewAsType(view, R.id.tv_news_on_top, "field 'tvNewsOnTop'", TextView.class);
        myViewHolder.tvNewsAuthor = Utils.findRequiredViewAsType(view, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);
        myViewHolder.tvNewsComment = Utils.findRequiredViewAsType(view, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
        myViewHolder.tvNewsDate = Utils.findRequiredViewAsType(view, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        myViewHolder.ivMove = Utils.findRequiredViewAsType(view, R.id.iv_move, "field 'ivMove'", ImageView.class);
        myViewHolder.viewLineBottom = Utils.findRequiredView(view, R.id.view_line_bottom, "field 'viewLineBottom'");
        myViewHolder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // The root must be a SwipeMenuLayout, while llContentView on the next line is a
        // LinearLayout found inside the same item view.
        myViewHolder.rlRootView = Utils.findRequiredViewAsType(view, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
        myViewHolder.llContentView = Utils.findRequiredViewAsType(view, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectDetailAdapter.MyViewHolder myViewHolder = this.target;
        // A second call arrives with target already null and fails fast instead of silently doing
        // nothing.
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind() call hit the guard above.
        this.target = null;
        myViewHolder.ivNewsImageBig = null;
        myViewHolder.rlBigImgLayout = null;
        myViewHolder.viewTopLine = null;
        myViewHolder.ivNewsImage = null;
        myViewHolder.tvNewsTitle = null;
        myViewHolder.ivNewsImage1 = null;
        myViewHolder.ivNewsImage2 = null;
        myViewHolder.ivNewsImage3 = null;
        myViewHolder.llImgMore = null;
        myViewHolder.llTitleLayout = null;
        myViewHolder.tvNewsSpecialBottom = null;
        myViewHolder.tvNewsSpecialBottom1 = null;
        myViewHolder.tvNewsOnTop = null;
        myViewHolder.tvNewsAuthor = null;
        myViewHolder.tvNewsComment = null;
        myViewHolder.tvNewsDate = null;
        myViewHolder.ivMove = null;
        myViewHolder.viewLineBottom = null;
        myViewHolder.ivSelect = null;
        myViewHolder.rlRootView = null;
        myViewHolder.llContentView = null;
    }
}
