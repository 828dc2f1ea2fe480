/*
 * Binds the twenty-eight views of ContractModelActivity from one source view into its fields and
 * clears them again on unbind. Twenty-six lookups are typed, and two, barView and rightBarView,
 * take a plain View with no cast. Every lookup is required, so a layout missing any of these ids,
 * or holding a view of another class under one of them, makes construction fail. target is kept
 * only so unbind can reach the same activity later.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContractModelActivity_ViewBinding implements Unbinder {
  public ContractModelActivity target;

  @UiThread
  public ContractModelActivity_ViewBinding(ContractModelActivity target, View source) {
    this.target = target;

    // Taken as a plain View, so any view class in the layout is accepted for this id. rightBarView
    // below is handled the same way.
    target.barView = Utils.findRequiredView(source, R.id.contract_model_bar_view, "field 'barView'");
    target.backView = Utils.findRequiredViewAsType(source, R.id.contract_model_back_view, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.contract_model_title_view, "field 'titleView'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", RelativeLayout.class);
    target.createView = Utils.findRequiredViewAsType(source, R.id.create_view, "field 'createView'", LinearLayout.class);
    target.contractEditView = Utils.findRequiredViewAsType(source, R.id.contract_edit_view, "field 'contractEditView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.send_view, "field 'sendView'", ImageView.class);
    // modelListView must be an XRecyclerView, while rightListView at the end only needs to be a
    // RecyclerView. Swapping the classes in the layout would break the typed lookups.
    target.modelListView = Utils.findRequiredViewAsType(source, R.id.model_list_view, "field 'modelListView'", XRecyclerView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", ImageView.class);
    target.newView = Utils.findRequiredViewAsType(source, R.id.new_view, "field 'newView'", ScrollView.class);
    target.oneView = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'oneView'", LinearLayout.class);
    target.twoView = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'twoView'", LinearLayout.class);
    target.threeView = Utils.findRequiredViewAsType(source, R.id.three_view, "field 'threeView'", LinearLayout.class);
    target.fourView = Utils.findRequiredViewAsType(source, R.id.four_view, "field 'fourView'", LinearLayout.class);
    target.oneTextView = Utils.findRequiredViewAsType(source, R.id.one_text_view, "field 'oneTextView'", TextView.class);
    target.twoTextView = Utils.findRequiredViewAsType(source, R.id.two_text_view, "field 'twoTextView'", TextView.class);
    target.threeTextView = Utils.findRequiredViewAsType(source, R.id.three_text_view, "field 'threeTextView'", TextView.class);
    target.fourTextView = Utils.findRequiredViewAsType(source, R.id.four_text_view, "field 'fourTextView'", TextView.class);
    target.vipShowView = Utils.findRequiredViewAsType(source, R.id.vip_show_view, "field 'vipShowView'", LinearLayout.class);
    target.vipBuyView = Utils.findRequiredViewAsType(source, R.id.vip_buy_view, "field 'vipBuyView'", TextView.class);
    // rootView must be a DrawerLayout. The right-hand group, rightSlideView through rightListView,
    // is looked up in the same source view, so the layout has to contain all of those ids as well.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", DrawerLayout.class);
    target.rightSlideView = Utils.findRequiredViewAsType(source, R.id.right_slide_view, "field 'rightSlideView'", RelativeLayout.class);
    target.rightBarView = Utils.findRequiredView(source, R.id.right_bar_view, "field 'rightBarView'");
    target.rightBackView = Utils.findRequiredViewAsType(source, R.id.right_back_view, "field 'rightBackView'", RelativeLayout.class);
    target.rightTitleView = Utils.findRequiredViewAsType(source, R.id.right_title_view, "field 'rightTitleView'", TextView.class);
    target.rightCreateView = Utils.findRequiredViewAsType(source, R.id.right_create_view, "field 'rightCreateView'", ImageView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'rightListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractModelActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all twenty-eight of the activity's references to views, in the same set as the
    // constructor assigned them. Any field added to the constructor needs a matching line here.
    target.barView = null;
    target.backView = null;
    target.titleView = null;
    target.menuView = null;
    target.createView = null;
    target.contractEditView = null;
    target.contentView = null;
    target.sendView = null;
    target.modelListView = null;
    target.endView = null;
    target.newView = null;
    target.oneView = null;
    target.twoView = null;
    target.threeView = null;
    target.fourView = null;
    target.oneTextView = null;
    target.twoTextView = null;
    target.threeTextView = null;
    target.fourTextView = null;
    target.vipShowView = null;
    target.vipBuyView = null;
    target.rootView = null;
    target.rightSlideView = null;
    target.rightBarView = null;
    target.rightBackView = null;
    target.rightTitleView = null;
    target.rightCreateView = null;
    target.rightListView = null;
  }
}
