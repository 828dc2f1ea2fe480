/*
 * Resolves the twenty-one views of a news history row into MyHistoryListAdapter.MyViewHolder and
 * clears them on unbind. The row contains three alternative picture areas, a big image, one small
 * thumbnail and a three-image strip, plus two industry tags. The adapter shows or hides these per
 * item, so every one of them has to be present in item_collect_common for construction to succeed.
 * unbind nulls every field and refuses a second call.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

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

public class MyHistoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolder target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolder_ViewBinding(MyHistoryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The big image and its MyRoundLayout container are used when a news item has one picture and
    // isBigPicture is "1". The adapter toggles the container rather than the image, so both must
    // resolve.
    target.ivNewsImageBig = Utils.findRequiredViewAsType(source, R.id.iv_news_image_big, "field 'ivNewsImageBig'", ImageView.class);
    target.rlBigImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_big_img_layout, "field 'rlBigImgLayout'", MyRoundLayout.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // This is the small thumbnail, shown for one-picture items with isBigPicture "0".
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    // The three thumbnails inside llImgMore are filled only when the item has exactly three
    // pictures.
    target.ivNewsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_news_image1, "field 'ivNewsImage1'", ImageView.class);
    target.ivNewsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_news_image2, "field 'ivNewsImage2'", ImageView.class);
    target.ivNewsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_news_image3, "field 'ivNewsImage3'", ImageView.class);
    target.llImgMore = Utils.findRequiredViewAsType(source, R.id.ll_img_more, "field 'llImgMore'", LinearLayout.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    // These are the two industry tags. The first list entry goes into tvNewsSpecialBottom and the
    // second into tvNewsSpecialBottom1.
    target.tvNewsSpecialBottom = Utils.findRequiredViewAsType(source, R.id.tv_news_special_bottom, "field 'tvNewsSpecialBottom'", TextView.class);
    target.tvNewsSpecialBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_news_special_bottom1, "field 'tvNewsSpecialBottom1'", TextView.class);
    target.tvNewsOnTop = Utils.findRequiredViewAsType(source, R.id.tv_news_on_top, "field 'tvNewsOnTop'", TextView.class);
    target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);
    target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Cast to SwipeMenuLayout; the adapter turns swiping off here and opens or closes the menu
    // from swipeOpen on every bind.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolder target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsImageBig = null;
    target.rlBigImgLayout = null;
    target.viewTopLine = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.ivNewsImage1 = null;
    target.ivNewsImage2 = null;
    target.ivNewsImage3 = null;
    target.llImgMore = null;
    target.llTitleLayout = null;
    target.tvNewsSpecialBottom = null;
    target.tvNewsSpecialBottom1 = null;
    target.tvNewsOnTop = null;
    target.tvNewsAuthor = null;
    target.tvNewsComment = null;
    target.tvNewsDate = null;
    target.ivMove = null;
    target.viewLineBottom = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
