/*
 * Connects a LawModelActivity to the views of its inflated layout using ButterKnife's binding
 * helpers. The constructor looks up each view by resource id inside the given source view, casts
 * it where a concrete type is needed, and stores it in the matching field of the activity.
 * unbind() reverses this by setting every one of those fields back to null. The two must be called
 * in order: construct once after the layout exists, then unbind at most once, since a second
 * unbind() throws.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and later call unbind()
 * without knowing which fields were set.
 */
public class LawModelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(). A null value here is the only
   * record that unbinding already happened, and unbind() checks it.
   */
  public LawModelActivity target;

  /**
   * The source view must already contain every id listed below. The required-view helpers throw an
   * IllegalStateException as soon as one id is missing, so removing a view from the layout makes
   * binding fail right here instead of causing a null field later. The quoted "field '...'" string
   * is passed only so that the error message names the field that could not be bound.
   */
  @UiThread
  public LawModelActivity_ViewBinding(LawModelActivity target, View source) {
    this.target = target;

    // findRequiredView does no cast and returns a plain View, so barView needs only the id to
    // exist, not any particular widget class.
    target.barView = Utils.findRequiredView(source, R.id.statusBarView, "field 'barView'");
    // findRequiredViewAsType also casts to the given class. If the layout changes this element to
    // an unrelated class, binding throws here rather than failing at a later use of the field.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", RelativeLayout.class);
    target.editContentView = Utils.findRequiredViewAsType(source, R.id.editContentView, "field 'editContentView'", LinearLayout.class);
    // contentView is bound as an EditText, so the layout element with this id must be an EditText
    // or a subclass of it, whatever its name suggests.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", EditText.class);
    target.deepView = Utils.findRequiredViewAsType(source, R.id.deepView, "field 'deepView'", LinearLayout.class);
    target.deepImageView = Utils.findRequiredViewAsType(source, R.id.deepImageView, "field 'deepImageView'", ImageView.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.sendView, "field 'sendView'", ImageView.class);
    // modelListView must be the XRecyclerView class from the jcodecraeer library. A plain
    // RecyclerView with this id would fail the type check.
    target.modelListView = Utils.findRequiredViewAsType(source, R.id.modelListView, "field 'modelListView'", XRecyclerView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.allTextView = Utils.findRequiredViewAsType(source, R.id.allTextView, "field 'allTextView'", TextView.class);
    target.timeBuyView = Utils.findRequiredViewAsType(source, R.id.timeBuyView, "field 'timeBuyView'", TextView.class);
    target.vipShowView = Utils.findRequiredViewAsType(source, R.id.vipShowView, "field 'vipShowView'", LinearLayout.class);
    target.vipBuyView = Utils.findRequiredViewAsType(source, R.id.vipBuyView, "field 'vipBuyView'", TextView.class);
    // newView and saveAskView below are both bound as ScrollView, so each of those ids must sit on
    // a ScrollView element in the layout.
    target.newView = Utils.findRequiredViewAsType(source, R.id.newView, "field 'newView'", ScrollView.class);
    target.oneView = Utils.findRequiredViewAsType(source, R.id.oneView, "field 'oneView'", LinearLayout.class);
    target.twoView = Utils.findRequiredViewAsType(source, R.id.twoView, "field 'twoView'", LinearLayout.class);
    target.threeView = Utils.findRequiredViewAsType(source, R.id.threeView, "field 'threeView'", LinearLayout.class);
    target.fourView = Utils.findRequiredViewAsType(source, R.id.fourView, "field 'fourView'", LinearLayout.class);
    target.oneTextView = Utils.findRequiredViewAsType(source, R.id.oneTextView, "field 'oneTextView'", TextView.class);
    target.twoTextView = Utils.findRequiredViewAsType(source, R.id.twoTextView, "field 'twoTextView'", TextView.class);
    target.threeTextView = Utils.findRequiredViewAsType(source, R.id.threeTextView, "field 'threeTextView'", TextView.class);
    target.fourTextView = Utils.findRequiredViewAsType(source, R.id.fourTextView, "field 'fourTextView'", TextView.class);
    target.saveAskView = Utils.findRequiredViewAsType(source, R.id.saveAskView, "field 'saveAskView'", ScrollView.class);
    target.saveTitleView = Utils.findRequiredViewAsType(source, R.id.saveTitleView, "field 'saveTitleView'", TextView.class);
    target.aiView = Utils.findRequiredViewAsType(source, R.id.aiView, "field 'aiView'", LinearLayout.class);
    target.aiImgView = Utils.findRequiredViewAsType(source, R.id.aiImgView, "field 'aiImgView'", ImageView.class);
    target.aiTextView = Utils.findRequiredViewAsType(source, R.id.aiTextView, "field 'aiTextView'", TextView.class);
    target.analyseView = Utils.findRequiredViewAsType(source, R.id.analyseView, "field 'analyseView'", LinearLayout.class);
    target.analyseImgView = Utils.findRequiredViewAsType(source, R.id.analyseImgView, "field 'analyseImgView'", ImageView.class);
    target.analyseTextView = Utils.findRequiredViewAsType(source, R.id.analyseTextView, "field 'analyseTextView'", TextView.class);
    // aiLineView and analyseLineView are bound untyped, the same as barView, so any View class in
    // the layout is accepted for them.
    target.aiLineView = Utils.findRequiredView(source, R.id.aiLineView, "field 'aiLineView'");
    target.analyseLineView = Utils.findRequiredView(source, R.id.analyseLineView, "field 'analyseLineView'");
    target.saveContentView = Utils.findRequiredViewAsType(source, R.id.saveContentView, "field 'saveContentView'", TextView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'ruleView'", LinearLayout.class);
    target.ruleImgView = Utils.findRequiredViewAsType(source, R.id.ruleImgView, "field 'ruleImgView'", ImageView.class);
    target.ruleTextView = Utils.findRequiredViewAsType(source, R.id.ruleTextView, "field 'ruleTextView'", TextView.class);
    // ruleListView and caseListView are typed as NoSRecycleView, from the wisdomsearch widget
    // package. The layout must declare that class, or a subclass of it, for both ids.
    target.ruleListView = Utils.findRequiredViewAsType(source, R.id.ruleListView, "field 'ruleListView'", NoSRecycleView.class);
    target.caseView = Utils.findRequiredViewAsType(source, R.id.caseView, "field 'caseView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.caseListView, "field 'caseListView'", NoSRecycleView.class);
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.numberLayout, "field 'numberLayout'", RelativeLayout.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", LinearLayout.class);
    target.numberNameView = Utils.findRequiredViewAsType(source, R.id.numberNameView, "field 'numberNameView'", TextView.class);
    target.numberCloseView = Utils.findRequiredViewAsType(source, R.id.numberCloseView, "field 'numberCloseView'", RelativeLayout.class);
    target.numberContentView = Utils.findRequiredViewAsType(source, R.id.numberContentView, "field 'numberContentView'", LinearLayout.class);
    target.numberTitleView = Utils.findRequiredViewAsType(source, R.id.numberTitleView, "field 'numberTitleView'", TextView.class);
    target.numberDescView = Utils.findRequiredViewAsType(source, R.id.numberDescView, "field 'numberDescView'", TextView.class);
    // rootView is cast to DrawerLayout, so the element carrying the rootView id must be the drawer
    // itself, not a wrapper around it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", DrawerLayout.class);
    target.rightSlideView = Utils.findRequiredViewAsType(source, R.id.rightSlideView, "field 'rightSlideView'", RelativeLayout.class);
    // The resource id is spelled righTbarView while the field is rightBarView. Renaming either one
    // means updating this lookup by hand, and any error message reports the field name, not the
    // id.
    target.rightBarView = Utils.findRequiredView(source, R.id.righTbarView, "field 'rightBarView'");
    target.rightBackView = Utils.findRequiredViewAsType(source, R.id.rightBackView, "field 'rightBackView'", RelativeLayout.class);
    target.rightTitleView = Utils.findRequiredViewAsType(source, R.id.rightTitleView, "field 'rightTitleView'", TextView.class);
    target.rightCreateView = Utils.findRequiredViewAsType(source, R.id.rightCreateView, "field 'rightCreateView'", ImageView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.rightListView, "field 'rightListView'", RecyclerView.class);
    target.deepLayoutView = Utils.findRequiredViewAsType(source, R.id.deepLayoutView, "field 'deepLayoutView'", RelativeLayout.class);
    target.deepNoTextView = Utils.findRequiredViewAsType(source, R.id.deepNoTextView, "field 'deepNoTextView'", TextView.class);
    target.deepContentView = Utils.findRequiredViewAsType(source, R.id.deepContentView, "field 'deepContentView'", LinearLayout.class);
    target.deepImgView = Utils.findRequiredViewAsType(source, R.id.deepImgView, "field 'deepImgView'", ImageView.class);
    target.deepContentTextView = Utils.findRequiredViewAsType(source, R.id.deepContentTextView, "field 'deepContentTextView'", TextView.class);
    // deepContentLineView is bound as a TextView even though its name suggests a divider line. The
    // layout element with this id must therefore be a TextView.
    target.deepContentLineView = Utils.findRequiredViewAsType(source, R.id.deepContentLineView, "field 'deepContentLineView'", TextView.class);
    target.caseNumberLayout = Utils.findRequiredViewAsType(source, R.id.caseNumberLayout, "field 'caseNumberLayout'", RelativeLayout.class);
    target.caseNumberView = Utils.findRequiredViewAsType(source, R.id.caseNumberView, "field 'caseNumberView'", LinearLayout.class);
    target.numberThinkView = Utils.findRequiredViewAsType(source, R.id.numberThinkView, "field 'numberThinkView'", TextView.class);
    // numberSmartView and numberPointView are cast to the ConstraintLayout class from androidx. A
    // layout that uses a different container for either id fails here.
    target.numberSmartView = Utils.findRequiredViewAsType(source, R.id.numberSmartView, "field 'numberSmartView'", ConstraintLayout.class);
    target.numberPointView = Utils.findRequiredViewAsType(source, R.id.numberPointView, "field 'numberPointView'", ConstraintLayout.class);
    target.numberAllView = Utils.findRequiredViewAsType(source, R.id.numberAllView, "field 'numberAllView'", TextView.class);
    // The three number*Line views are bound untyped, like the other line views, so only their ids
    // must exist.
    target.numberThinkLine = Utils.findRequiredView(source, R.id.numberThinkLine, "field 'numberThinkLine'");
    target.numberSmartLine = Utils.findRequiredView(source, R.id.numberSmartLine, "field 'numberSmartLine'");
    target.numberPointLine = Utils.findRequiredView(source, R.id.numberPointLine, "field 'numberPointLine'");
    target.numberContentText = Utils.findRequiredViewAsType(source, R.id.numberContentText, "field 'numberContentText'", TextView.class);
    // This is the last binding. Each field assigned in this constructor has a matching null
    // assignment in unbind(), and adding a binding means adding both.
    target.caseNumberReplay = Utils.findRequiredViewAsType(source, R.id.caseNumberReplay, "field 'caseNumberReplay'", LinearLayout.class);
  }

  /**
   * Reads the target into a local variable and clears the instance field before touching the
   * views. A repeated call then sees null and throws "Bindings already cleared." instead of
   * clearing the fields a second time.
   */
  @Override
  public void unbind() {
    LawModelActivity target = this.target;
    // Calling unbind() twice, or after some other code has cleared the target, ends here with an
    // exception. Callers must therefore keep track of whether this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's references to the view hierarchy. Any
    // code in the activity that runs after unbind() and reads these fields will find null.
    target.barView = null;
    target.backView = null;
    target.titleView = null;
    target.menuView = null;
    target.editContentView = null;
    target.contentView = null;
    target.deepView = null;
    target.deepImageView = null;
    target.sendView = null;
    target.modelListView = null;
    target.endView = null;
    target.timeView = null;
    target.timeTextView = null;
    target.allTextView = null;
    target.timeBuyView = null;
    target.vipShowView = null;
    target.vipBuyView = null;
    target.newView = null;
    target.oneView = null;
    target.twoView = null;
    target.threeView = null;
    target.fourView = null;
    target.oneTextView = null;
    target.twoTextView = null;
    target.threeTextView = null;
    target.fourTextView = null;
    target.saveAskView = null;
    target.saveTitleView = null;
    target.aiView = null;
    target.aiImgView = null;
    target.aiTextView = null;
    target.analyseView = null;
    target.analyseImgView = null;
    target.analyseTextView = null;
    target.aiLineView = null;
    target.analyseLineView = null;
    target.saveContentView = null;
    target.ruleView = null;
    target.ruleImgView = null;
    target.ruleTextView = null;
    target.ruleListView = null;
    target.caseView = null;
    target.caseListView = null;
    target.numberLayout = null;
    target.numberView = null;
    target.numberNameView = null;
    target.numberCloseView = null;
    target.numberContentView = null;
    target.numberTitleView = null;
    target.numberDescView = null;
    // rootView is cleared together with the other fields. Any drawer handling in the activity that
    // runs after unbind() must not depend on this field.
    target.rootView = null;
    target.rightSlideView = null;
    target.rightBarView = null;
    target.rightBackView = null;
    target.rightTitleView = null;
    target.rightCreateView = null;
    target.rightListView = null;
    target.deepLayoutView = null;
    target.deepNoTextView = null;
    target.deepContentView = null;
    target.deepImgView = null;
    target.deepContentTextView = null;
    target.deepContentLineView = null;
    target.caseNumberLayout = null;
    target.caseNumberView = null;
    target.numberThinkView = null;
    target.numberSmartView = null;
    target.numberPointView = null;
    target.numberAllView = null;
    target.numberThinkLine = null;
    target.numberSmartLine = null;
    target.numberPointLine = null;
    target.numberContentText = null;
    // The final cleared field matches the last binding in the constructor. The two lists are kept
    // in the same order, which makes it easy to check that nothing is missed when editing.
    target.caseNumberReplay = null;
  }
}
