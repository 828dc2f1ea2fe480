/*
 * Fills the widget fields of a QuestionModelLawListAdapter.LawListViewHolder by looking up each
 * fixed resource id in the row's root view and casting the result to the field's widget type.
 * Later, unbind releases them. The constructor holds the one holder it fills in the target field.
 * Calling unbind nulls that reference and every view field, and a second call fails. The
 * constructor must therefore run before unbind, and unbind may run at most once per instance.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/**
 * ButterKnife.bind finds this class by appending "_ViewBinding" to the holder's binary class name,
 * which is why the name contains the '$' of the nested class. The holder fields it writes are
 * package-private, so this class has to stay in the holder's package.
 */
public class QuestionModelLawListAdapter$LawListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the binding as released.
   */
  public QuestionModelLawListAdapter.LawListViewHolder target;

  /**
   * Must run on the UI thread, and source must be the inflated row root that contains every id
   * below.
   */
  @UiThread
  public QuestionModelLawListAdapter$LawListViewHolder_ViewBinding(
      QuestionModelLawListAdapter.LawListViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and the quoted field
    // name goes into that message. Layout changes that drop an id therefore fail here, at bind
    // time.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.aiView = Utils.findRequiredViewAsType(source, R.id.ai_view, "field 'aiView'", LinearLayout.class);
    target.aiImgView = Utils.findRequiredViewAsType(source, R.id.ai_img_view, "field 'aiImgView'", ImageView.class);
    target.aiTextView = Utils.findRequiredViewAsType(source, R.id.ai_text_tv, "field 'aiTextView'", TextView.class);
    target.analyseView = Utils.findRequiredViewAsType(source, R.id.analyse_view, "field 'analyseView'", LinearLayout.class);
    target.analyseImgView = Utils.findRequiredViewAsType(source, R.id.analyse_img_view, "field 'analyseImgView'", ImageView.class);
    target.analyseTextView = Utils.findRequiredViewAsType(source, R.id.analyse_text_tv, "field 'analyseTextView'", TextView.class);
    // These two lines are only toggled between visible and invisible, so they are kept as plain
    // View with no cast.
    target.aiLineView = Utils.findRequiredView(source, R.id.ai_line_view, "field 'aiLineView'");
    target.analyseLineView = Utils.findRequiredView(source, R.id.analyse_line_view, "field 'analyseLineView'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadingImgView = Utils.findRequiredViewAsType(source, R.id.loading_img_view, "field 'loadingImgView'", ImageView.class);
    target.contentLayoutView = Utils.findRequiredViewAsType(source, R.id.content_layout_view, "field 'contentLayoutView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", LinearLayout.class);
    target.ruleImgView = Utils.findRequiredViewAsType(source, R.id.rule_img_view, "field 'ruleImgView'", ImageView.class);
    target.ruleTextView = Utils.findRequiredViewAsType(source, R.id.rule_text_tv, "field 'ruleTextView'", TextView.class);
    // Both related-item lists use the project's NoSRecycleView type, and the adapter sets a layout
    // manager and adapter on them later.
    target.ruleListView = Utils.findRequiredViewAsType(source, R.id.rule_listview, "field 'ruleListView'", NoSRecycleView.class);
    target.caseView = Utils.findRequiredViewAsType(source, R.id.case_view, "field 'caseView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.case_listview, "field 'caseListView'", NoSRecycleView.class);
    target.caseMoreView = Utils.findRequiredViewAsType(source, R.id.case_more_text_view, "field 'caseMoreView'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.replayView = Utils.findRequiredViewAsType(source, R.id.replay_view, "field 'replayView'", LinearLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", LinearLayout.class);
    target.deepView = Utils.findRequiredViewAsType(source, R.id.deep_view, "field 'deepView'", RelativeLayout.class);
    target.deepNoTextView = Utils.findRequiredViewAsType(source, R.id.deep_no_text_view, "field 'deepNoTextView'", TextView.class);
    target.deepContentView = Utils.findRequiredViewAsType(source, R.id.deep_content_view, "field 'deepContentView'", LinearLayout.class);
    target.deepImgView = Utils.findRequiredViewAsType(source, R.id.deep_img_view, "field 'deepImgView'", ImageView.class);
    target.deepContentTextView = Utils.findRequiredViewAsType(source, R.id.deep_content_text_view, "field 'deepContentTextView'", TextView.class);
    // The collapsed reasoning preview is a TextView, and the adapter sets text on it directly.
    target.deepContentLineView = Utils.findRequiredViewAsType(source, R.id.deep_content_line_view, "field 'deepContentLineView'", TextView.class);
  }

  /**
   * Releases the holder's view references so the row hierarchy is not kept reachable through the
   * holder.
   */
  @Override
  public void unbind() {
    QuestionModelLawListAdapter.LawListViewHolder target = this.target;
    // Throws on a second call, which makes double release visible instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so even a partial run leaves the
    // binding marked as released.
    this.target = null;

    target.topView = null;
    target.titleView = null;
    target.aiView = null;
    target.aiImgView = null;
    target.aiTextView = null;
    target.analyseView = null;
    target.analyseImgView = null;
    target.analyseTextView = null;
    target.aiLineView = null;
    target.analyseLineView = null;
    target.loadingView = null;
    target.loadingImgView = null;
    target.contentLayoutView = null;
    target.contentView = null;
    target.ruleView = null;
    target.ruleImgView = null;
    target.ruleTextView = null;
    target.ruleListView = null;
    target.caseView = null;
    target.caseListView = null;
    target.caseMoreView = null;
    target.bottomView = null;
    target.replayView = null;
    target.shareView = null;
    target.downloadView = null;
    target.deepView = null;
    target.deepNoTextView = null;
    target.deepContentView = null;
    target.deepImgView = null;
    target.deepContentTextView = null;
    target.deepContentLineView = null;
  }
}
