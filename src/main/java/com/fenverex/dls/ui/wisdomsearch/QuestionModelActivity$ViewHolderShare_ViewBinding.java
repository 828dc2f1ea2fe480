/*
 * Fills the twelve view fields of a QuestionModelActivity.ViewHolderShare: a RelativeLayout root,
 * a ScrollView, a NoSRecycleView list, two TextViews, two ImageViews and five LinearLayout
 * entries. The constructor resolves each id under the given root, and unbind nulls the same
 * fields. unbind may run only once after construction, since a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch;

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
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class QuestionModelActivity$ViewHolderShare_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is non-null until the first unbind.
     */
    public QuestionModelActivity.ViewHolderShare target;

    /**
     * Every id must resolve under view to the requested class, or Utils.findRequiredViewAsType
     * throws IllegalStateException naming the field from the quoted description.
     */
    @UiThread
    public QuestionModelActivity$ViewHolderShare_ViewBinding(QuestionModelActivity.ViewHolderShare viewHolderShare, View view) {
        this.target = viewHolderShare;
        viewHolderShare.shareView = Utils.findRequiredViewAsType(view, R.id.share_view, "field 'shareView'", RelativeLayout.class);
        // Several field names here do not follow their ids: scrollView, listView, textView and the
        // LinearLayout fields are bound from fenxiang ids. Match by the id string when editing the
        // layout.
        viewHolderShare.scrollView = Utils.findRequiredViewAsType(view, R.id.fenxiang_scrollView, "field 'scrollView'", ScrollView.class);
        // listView is bound as the project's NoSRecycleView, not a ListView, so the lv_fenxiang
        // view must be that class.
        viewHolderShare.listView = Utils.findRequiredViewAsType(view, R.id.lv_fenxiang, "field 'listView'", NoSRecycleView.class);
        viewHolderShare.textView = Utils.findRequiredViewAsType(view, R.id.tv_fenxiang_num, "field 'textView'", TextView.class);
        viewHolderShare.closeView = Utils.findRequiredViewAsType(view, R.id.iv_share_close, "field 'closeView'", ImageView.class);
        viewHolderShare.photoImgView = Utils.findRequiredViewAsType(view, R.id.iv_fenxiang_photo, "field 'photoImgView'", ImageView.class);
        viewHolderShare.photoTextView = Utils.findRequiredViewAsType(view, R.id.tv_fenxiang_photo, "field 'photoTextView'", TextView.class);
        // The five LinearLayout entries are requested only as LinearLayout, so any subclass in the
        // layout also satisfies them.
        viewHolderShare.haiBaoView = Utils.findRequiredViewAsType(view, R.id.ll_fenxiang_photo, "field 'haiBaoView'", LinearLayout.class);
        viewHolderShare.wechatView = Utils.findRequiredViewAsType(view, R.id.ll_fenxiang_wechat, "field 'wechatView'", LinearLayout.class);
        viewHolderShare.circleView = Utils.findRequiredViewAsType(view, R.id.ll_fenxiang_pengyouquan, "field 'circleView'", LinearLayout.class);
        viewHolderShare.dingView = Utils.findRequiredViewAsType(view, R.id.ll_fenxiang_dingding, "field 'dingView'", LinearLayout.class);
        viewHolderShare.weblogView = Utils.findRequiredViewAsType(view, R.id.ll_fenxiang_weblog, "field 'weblogView'", LinearLayout.class);
    }

    /**
     * Nulls exactly the twelve fields the constructor set and then returns.
     */
    @Override
    public void unbind() {
        QuestionModelActivity.ViewHolderShare viewHolderShare = this.target;
        if (viewHolderShare != null) {
            // Clearing target first makes a repeated call reach the exception below.
            this.target = null;
            viewHolderShare.shareView = null;
            viewHolderShare.scrollView = null;
            viewHolderShare.listView = null;
            viewHolderShare.textView = null;
            viewHolderShare.closeView = null;
            viewHolderShare.photoImgView = null;
            viewHolderShare.photoTextView = null;
            viewHolderShare.haiBaoView = null;
            viewHolderShare.wechatView = null;
            viewHolderShare.circleView = null;
            viewHolderShare.dingView = null;
            viewHolderShare.weblogView = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
