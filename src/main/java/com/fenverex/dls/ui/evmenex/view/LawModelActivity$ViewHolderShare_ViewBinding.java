/*
 * Binds the views of LawModelActivity's share holder from the inflated source into the holder's
 * fields. These are the share dialog, its scrolling content with a title, image and text pairs
 * with line views, rule and case lists, and the sharing buttons. unbind nulls the same 29 fields
 * in turn, so the holder no longer refers to the views. The target is a nested holder class rather
 * than an activity.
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
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class LawModelActivity$ViewHolderShare_ViewBinding implements Unbinder {
  /**
   * The nested holder being bound; non-null between construction and unbind.
   */
  public LawModelActivity.ViewHolderShare target;

  @UiThread
  public LawModelActivity$ViewHolderShare_ViewBinding(LawModelActivity.ViewHolderShare target,
      View source) {
    // The holder is stored before any lookup; if a later lookup throws, the fields assigned before
    // it stay set.
    this.target = target;

    // Each required view is looked up by id within source and cast to the named class; a missing
    // id or a different view type throws at once, naming the field in the message.
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_dialog_view, "field 'shareView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.aiImgView = Utils.findRequiredViewAsType(source, R.id.ai_img, "field 'aiImgView'", ImageView.class);
    target.aiTextView = Utils.findRequiredViewAsType(source, R.id.ai_text, "field 'aiTextView'", TextView.class);
    target.analyseImgView = Utils.findRequiredViewAsType(source, R.id.analyse_img, "field 'analyseImgView'", ImageView.class);
    target.analyseTextView = Utils.findRequiredViewAsType(source, R.id.analyse_text, "field 'analyseTextView'", TextView.class);
    // The two line views are bound as plain View, so any view type with these ids is accepted.
    target.aiLineView = Utils.findRequiredView(source, R.id.ai_line, "field 'aiLineView'");
    target.analyseLineView = Utils.findRequiredView(source, R.id.analyse_line, "field 'analyseLineView'");
    target.deepView = Utils.findRequiredViewAsType(source, R.id.deep_view, "field 'deepView'", RelativeLayout.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.askContentView = Utils.findRequiredViewAsType(source, R.id.ask_content_view, "field 'askContentView'", TextView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", LinearLayout.class);
    target.ruleImgView = Utils.findRequiredViewAsType(source, R.id.rule_img, "field 'ruleImgView'", ImageView.class);
    target.ruleTextView = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleTextView'", TextView.class);
    // Both lists are typed as NoSRecycleView, so the layout must declare that class for
    // rule_list_view and case_list_view.
    target.ruleListView = Utils.findRequiredViewAsType(source, R.id.rule_list_view, "field 'ruleListView'", NoSRecycleView.class);
    target.caseView = Utils.findRequiredViewAsType(source, R.id.case_view, "field 'caseView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.case_list_view, "field 'caseListView'", NoSRecycleView.class);
    // textView and closeView come from ids prefixed share_dialog_, not from ids named after the
    // fields.
    target.textView = Utils.findRequiredViewAsType(source, R.id.share_dialog_text_view, "field 'textView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.share_dialog_close_view, "field 'closeView'", ImageView.class);
    target.photoImgView = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImgView'", ImageView.class);
    target.photoTextView = Utils.findRequiredViewAsType(source, R.id.photo_text, "field 'photoTextView'", TextView.class);
    // The five button containers are LinearLayouts; their ids end in _btn while the fields end in
    // View.
    target.haiBaoView = Utils.findRequiredViewAsType(source, R.id.hai_bao_btn, "field 'haiBaoView'", LinearLayout.class);
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechat_btn, "field 'wechatView'", LinearLayout.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_btn, "field 'circleView'", LinearLayout.class);
    target.dingView = Utils.findRequiredViewAsType(source, R.id.ding_btn, "field 'dingView'", LinearLayout.class);
    target.weblogView = Utils.findRequiredViewAsType(source, R.id.weblog_btn, "field 'weblogView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawModelActivity.ViewHolderShare target = this.target;
    // Throws on a repeat call, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 29 fields the constructor set, in the same order, so none keeps a reference
    // to a view after unbind.
    target.shareView = null;
    target.scrollView = null;
    target.titleView = null;
    target.aiImgView = null;
    target.aiTextView = null;
    target.analyseImgView = null;
    target.analyseTextView = null;
    target.aiLineView = null;
    target.analyseLineView = null;
    target.deepView = null;
    target.noContentView = null;
    target.contentView = null;
    target.contentTextView = null;
    target.askContentView = null;
    target.ruleView = null;
    target.ruleImgView = null;
    target.ruleTextView = null;
    target.ruleListView = null;
    target.caseView = null;
    target.caseListView = null;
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
