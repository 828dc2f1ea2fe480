/*
 * Fills and clears the view fields of one timeline row holder. ButterKnife.bind in the
 * ViewHolderTimeLine constructor runs this constructor, which copies each of the holder's sixteen
 * views out of the row layout. unbind later nulls those same fields and forgets the target, so one
 * binding instance can be cleared only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawDetailActivity$ViewHolderTimeLine_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it is null after unbind, which marks the binding
     * as spent.
     */
    public WisdomLawDetailActivity.ViewHolderTimeLine target;

    @UiThread
    public WisdomLawDetailActivity$ViewHolderTimeLine_ViewBinding(WisdomLawDetailActivity.ViewHolderTimeLine target,
            View source) {
        this.target = target;

        // findRequiredView gives an untyped View, used for the connector lines and spacer; the
        // AsType calls below also check the view's class and fail on a mismatch or a missing id.
        target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
        target.viewRoundSmall = Utils.findRequiredViewAsType(source, R.id.view_round_small, "field 'viewRoundSmall'", ImageView.class);
        target.viewRoundMiddle = Utils.findRequiredViewAsType(source, R.id.view_round_middle, "field 'viewRoundMiddle'", ImageView.class);
        target.viewRoundBig = Utils.findRequiredViewAsType(source, R.id.view_round_big, "field 'viewRoundBig'", ImageView.class);
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'llTimeLine'", LinearLayout.class);
        target.tvNewsEndShow = Utils.findRequiredViewAsType(source, R.id.tv_news_end_show, "field 'tvNewsEndShow'", TextView.class);
        target.tvNewsDateSpe = Utils.findRequiredViewAsType(source, R.id.tv_news_date_spe, "field 'tvNewsDateSpe'", TextView.class);
        target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
        target.ivToSelectChannel = Utils.findRequiredViewAsType(source, R.id.iv_to_select_channel, "field 'ivToSelectChannel'", ImageView.class);
        target.llGetMore = Utils.findRequiredViewAsType(source, R.id.ll_get_more, "field 'llGetMore'", LinearLayout.class);
        target.rlNewsContent = Utils.findRequiredViewAsType(source, R.id.rl_news_content, "field 'rlNewsContent'", RelativeLayout.class);
        target.llTimeLineContent = Utils.findRequiredViewAsType(source, R.id.ll_time_line_content, "field 'llTimeLineContent'", LinearLayout.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.llContentList = Utils.findRequiredViewAsType(source, R.id.ll_content_list, "field 'llContentList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the holder's views are
        // dropped; a second unbind finds null and throws instead of clearing twice.
        WisdomLawDetailActivity.ViewHolderTimeLine target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder keeps no views after
        // unbinding; a field added to the constructor needs a matching line here.
        target.viewTopLine = null;
        target.viewRoundSmall = null;
        target.viewRoundMiddle = null;
        target.viewRoundBig = null;
        target.viewBottomLine = null;
        target.llTimeLine = null;
        target.tvNewsEndShow = null;
        target.tvNewsDateSpe = null;
        target.tvNewsDate = null;
        target.tvNewsContent = null;
        target.ivToSelectChannel = null;
        target.llGetMore = null;
        target.rlNewsContent = null;
        target.llTimeLineContent = null;
        target.viewTop = null;
        target.llContentList = null;
    }
}
