/*
 * Butter Knife view binding for the EvmeNexFragment screen: the constructor looks up 76 views by
 * resource id under the given root and writes each into a field of the target fragment. unbind()
 * then drops the fragment reference and nulls the same 76 fields, in the same order, so the
 * fragment holds no stale views afterwards. The only state shared between the two methods is the
 * target field: the constructor sets it, and unbind() uses it both as the object to clear and as a
 * flag that clearing has already happened. Calls must go constructor first, then unbind() at most
 * once.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the view fields of a EvmeNexFragment to views found under one root, and clears them again in
 * unbind(). Each field is set from exactly one resource id, and unbind() must null the same set of
 * fields.
 */
public class EvmeNexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by the first unbind(). A non-null value means the
   * fragment's view fields are still populated.
   */
  public EvmeNexFragment target;

  /**
   * The annotation marks this for the main thread; view lookups and field writes here touch the
   * view hierarchy, which Android expects to be accessed only from that thread.
   */
  @UiThread
  public EvmeNexFragment_ViewBinding(EvmeNexFragment target, View source) {
    // Stored before any lookup so a later unbind() can find the fragment. If a lookup below
    // throws, the constructor never returns, so no caller gets a partly built binding to unbind.
    this.target = target;

    // Every lookup below searches the subtree under source, so it must be the fragment's inflated
    // layout. If an id is absent, or the view has a different class, Butter Knife throws an
    // exception that names the quoted field. Field names often differ from the id used: here
    // rootView comes from sessionLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.sessionLayout, "field 'rootView'", RelativeLayout.class);
    // Plain findRequiredView does no cast, so barView is bound as a generic View. This is used
    // only where the field needs no subclass methods.
    target.barView = Utils.findRequiredView(source, R.id.barView, "field 'barView'");
    target.historyView = Utils.findRequiredViewAsType(source, R.id.hisImgView, "field 'historyView'", ImageView.class);
    target.hiView = Utils.findRequiredViewAsType(source, R.id.hiImgView, "field 'hiView'", ImageView.class);
    target.hiTextView = Utils.findRequiredViewAsType(source, R.id.commonTextView, "field 'hiTextView'", TextView.class);
    target.topCommonView = Utils.findRequiredViewAsType(source, R.id.topCommonLayout, "field 'topCommonView'", LinearLayout.class);
    target.aiCaseLayout = Utils.findRequiredViewAsType(source, R.id.aiCaseLayout, "field 'aiCaseLayout'", LinearLayout.class);
    target.caseTextView = Utils.findRequiredViewAsType(source, R.id.caseTextView, "field 'caseTextView'", TextView.class);
    target.ruleTextView = Utils.findRequiredViewAsType(source, R.id.ruleTextView, "field 'ruleTextView'", TextView.class);
    // demoListView is one of the four RecyclerView fields; the others are moreListView,
    // tabListView and editAiListView. Adapters and layout managers are not set here, so the
    // fragment must attach them after binding.
    target.demoListView = Utils.findRequiredViewAsType(source, R.id.demoListView, "field 'demoListView'", RecyclerView.class);
    target.contentBookView = Utils.findRequiredViewAsType(source, R.id.contentBookLayout, "field 'contentBookView'", LinearLayout.class);
    // The book tab strip and the ViewPager2 on the next line are bound separately. Linking tabs to
    // pages is left to the fragment.
    target.bookTabView = Utils.findRequiredViewAsType(source, R.id.bookTabLayout, "field 'bookTabView'", TabLayout.class);
    target.bookPageView = Utils.findRequiredViewAsType(source, R.id.bookPageLayout, "field 'bookPageView'", ViewPager2.class);
    // The four book index images and the three write index images after them are bound one per id.
    // If a layout adds a page indicator, it needs a new field, a lookup here and a matching null
    // in unbind().
    target.bookIndexView1 = Utils.findRequiredViewAsType(source, R.id.bookIndexView1, "field 'bookIndexView1'", ImageView.class);
    target.bookIndexView2 = Utils.findRequiredViewAsType(source, R.id.bookIndexView2, "field 'bookIndexView2'", ImageView.class);
    target.bookIndexView3 = Utils.findRequiredViewAsType(source, R.id.bookIndexView3, "field 'bookIndexView3'", ImageView.class);
    target.bookIndexView4 = Utils.findRequiredViewAsType(source, R.id.bookIndexView4, "field 'bookIndexView4'", ImageView.class);
    target.contentWriteView = Utils.findRequiredViewAsType(source, R.id.contentWriteLayout, "field 'contentWriteView'", LinearLayout.class);
    target.writePageView = Utils.findRequiredViewAsType(source, R.id.writePageLayout, "field 'writePageView'", ViewPager2.class);
    target.writeIndexView1 = Utils.findRequiredViewAsType(source, R.id.writeIndexView1, "field 'writeIndexView1'", ImageView.class);
    target.writeIndexView2 = Utils.findRequiredViewAsType(source, R.id.writeIndexView2, "field 'writeIndexView2'", ImageView.class);
    target.writeIndexView3 = Utils.findRequiredViewAsType(source, R.id.writeIndexView3, "field 'writeIndexView3'", ImageView.class);
    target.useView = Utils.findRequiredViewAsType(source, R.id.useLayout, "field 'useView'", LinearLayout.class);
    target.aiChatLayout = Utils.findRequiredViewAsType(source, R.id.aiChatLayout, "field 'aiChatLayout'", LinearLayout.class);
    target.aiBookView = Utils.findRequiredViewAsType(source, R.id.aiBookLayout, "field 'aiBookView'", LinearLayout.class);
    target.aiWriteView = Utils.findRequiredViewAsType(source, R.id.aiWriteLayout, "field 'aiWriteView'", LinearLayout.class);
    target.aiLawView = Utils.findRequiredViewAsType(source, R.id.aiLawLayout, "field 'aiLawView'", LinearLayout.class);
    target.aiCreateView = Utils.findRequiredViewAsType(source, R.id.aiCreateLayout, "field 'aiCreateView'", LinearLayout.class);
    target.aiCheckView = Utils.findRequiredViewAsType(source, R.id.aiCheckLayout, "field 'aiCheckView'", LinearLayout.class);
    target.aiSearchView = Utils.findRequiredViewAsType(source, R.id.aiSearchLayout, "field 'aiSearchView'", LinearLayout.class);
    // aiMoreLayout is reached only through the field; the lookups that follow bind its refresh
    // image, loading text and list.
    target.aiMoreLayout = Utils.findRequiredViewAsType(source, R.id.aiMoreLayout, "field 'aiMoreLayout'", LinearLayout.class);
    // moreFlushView uses an id that ends in Layout, but the cast is to ImageView. The layout
    // element must really be an ImageView, or binding throws.
    target.moreFlushView = Utils.findRequiredViewAsType(source, R.id.moreFlushLayout, "field 'moreFlushView'", ImageView.class);
    target.moreLoadView = Utils.findRequiredViewAsType(source, R.id.moreLoadTextView, "field 'moreLoadView'", TextView.class);
    target.moreListView = Utils.findRequiredViewAsType(source, R.id.moreListView, "field 'moreListView'", RecyclerView.class);
    // noDataView is cast to TextView even though its id is noDataLayout, so that element must be a
    // TextView or a subclass of it.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataView'", TextView.class);
    target.tabListView = Utils.findRequiredViewAsType(source, R.id.tabListView, "field 'tabListView'", RecyclerView.class);
    // emptyView, like barView and tabGridTopView, is bound without a type, so any view class is
    // accepted for this id.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyView'");
    // vipView binds the id vipLayout, while the field named vipLayout binds newVipLayout further
    // down. Keep the two apart when renaming ids or fields.
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipView'", RelativeLayout.class);
    target.vipTextView = Utils.findRequiredViewAsType(source, R.id.vipTextView, "field 'vipTextView'", TextView.class);
    target.vipTextLayout = Utils.findRequiredViewAsType(source, R.id.vipTextLayout, "field 'vipTextLayout'", LinearLayout.class);
    target.vipTextView1 = Utils.findRequiredViewAsType(source, R.id.vipTextView1, "field 'vipTextView1'", TextView.class);
    target.vipTextView2 = Utils.findRequiredViewAsType(source, R.id.vipTextView2, "field 'vipTextView2'", TextView.class);
    target.vipTextView3 = Utils.findRequiredViewAsType(source, R.id.vipTextView3, "field 'vipTextView3'", TextView.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.newVipLayout, "field 'vipLayout'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    target.editFileView = Utils.findRequiredViewAsType(source, R.id.editFileLayout, "field 'editFileView'", LinearLayout.class);
    target.editAiView = Utils.findRequiredViewAsType(source, R.id.editAILayout, "field 'editAiView'", LinearLayout.class);
    target.editAiLoadView = Utils.findRequiredViewAsType(source, R.id.editAiLoadLayout, "field 'editAiLoadView'", LinearLayout.class);
    target.editAiNumberView = Utils.findRequiredViewAsType(source, R.id.editAiNumberTextView, "field 'editAiNumberView'", TextView.class);
    target.editAiListView = Utils.findRequiredViewAsType(source, R.id.editAiListView, "field 'editAiListView'", RecyclerView.class);
    // editView is the only EditText bound here. Text listeners and input handling are attached
    // elsewhere, after this constructor returns.
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    target.deepImgView = Utils.findRequiredViewAsType(source, R.id.deepImgView, "field 'deepImgView'", ImageView.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.sendImgView, "field 'sendView'", ImageView.class);
    // fileView binds the id fileImgView, while the field fileImgView binds fileViewImgView two
    // lines down. Field and id names cross over here, so match them by the id argument, not by
    // name.
    target.fileView = Utils.findRequiredViewAsType(source, R.id.fileImgView, "field 'fileView'", ImageView.class);
    target.contentFileView = Utils.findRequiredViewAsType(source, R.id.contentFileLayout, "field 'contentFileView'", LinearLayout.class);
    target.fileImgView = Utils.findRequiredViewAsType(source, R.id.fileViewImgView, "field 'fileImgView'", ImageView.class);
    target.fileNameView = Utils.findRequiredViewAsType(source, R.id.fileNameView, "field 'fileNameView'", TextView.class);
    target.fileDescView = Utils.findRequiredViewAsType(source, R.id.fileDescView, "field 'fileDescView'", TextView.class);
    target.fileEnterView = Utils.findRequiredViewAsType(source, R.id.fileEnterView, "field 'fileEnterView'", ImageView.class);
    target.expertView = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertView'", LinearLayout.class);
    target.expertImgView = Utils.findRequiredViewAsType(source, R.id.expertImgView, "field 'expertImgView'", ImageView.class);
    target.expertTextView = Utils.findRequiredViewAsType(source, R.id.expertTextView, "field 'expertTextView'", TextView.class);
    target.skillView = Utils.findRequiredViewAsType(source, R.id.skillLayout, "field 'skillView'", LinearLayout.class);
    target.skillTextView = Utils.findRequiredViewAsType(source, R.id.skillTextView, "field 'skillTextView'", TextView.class);
    target.skillDeleteView = Utils.findRequiredViewAsType(source, R.id.skillDeleteImgView, "field 'skillDeleteView'", ImageView.class);
    target.editSkillView = Utils.findRequiredViewAsType(source, R.id.editSkillLayout, "field 'editSkillView'", LinearLayout.class);
    // gridPointView comes from aiGridView, and the tab grid views that follow come from the
    // tabGrid* ids.
    target.gridPointView = Utils.findRequiredViewAsType(source, R.id.aiGridView, "field 'gridPointView'", LinearLayout.class);
    target.tabGridView = Utils.findRequiredViewAsType(source, R.id.tabGridLayout, "field 'tabGridView'", LinearLayout.class);
    // tabGridTopView is untyped, unlike its sibling grid containers, which are all cast to
    // LinearLayout.
    target.tabGridTopView = Utils.findRequiredView(source, R.id.tabGridTopView, "field 'tabGridTopView'");
    target.tabGridContentView = Utils.findRequiredViewAsType(source, R.id.tabGridContentLayout, "field 'tabGridContentView'", LinearLayout.class);
    target.tabGridOneView = Utils.findRequiredViewAsType(source, R.id.tabGridOneLayout, "field 'tabGridOneView'", LinearLayout.class);
    target.tabGridTwoView = Utils.findRequiredViewAsType(source, R.id.tabGridTwoLayout, "field 'tabGridTwoView'", LinearLayout.class);
    target.tabGridThreeView = Utils.findRequiredViewAsType(source, R.id.tabGridThreeLayout, "field 'tabGridThreeView'", LinearLayout.class);
    target.tabGridFourView = Utils.findRequiredViewAsType(source, R.id.tabGridFourLayout, "field 'tabGridFourView'", LinearLayout.class);
    target.tabGridFiveView = Utils.findRequiredViewAsType(source, R.id.tabGridFiveLayout, "field 'tabGridFiveView'", LinearLayout.class);
    // This is the last of the 76 lookups. Any field added above must also get its own null
    // assignment at the end of unbind().
    target.bottomContentView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomContentView'", LinearLayout.class);
  }

  /**
   * This runs when the fragment's view is torn down, so the detached hierarchy is no longer
   * reachable through the fragment's fields.
   */
  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fields are, and the nulling
    // below still needs the fragment.
    EvmeNexFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    // Callers must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so even this first call leaves the binding in the state that
    // makes any later call fail at the check above.
    this.target = null;

    // From here on, each assignment mirrors one lookup in the constructor, line for line in the
    // same order, starting with rootView and ending with bottomContentView.
    target.rootView = null;
    target.barView = null;
    target.historyView = null;
    target.hiView = null;
    target.hiTextView = null;
    target.topCommonView = null;
    target.aiCaseLayout = null;
    target.caseTextView = null;
    target.ruleTextView = null;
    target.demoListView = null;
    target.contentBookView = null;
    target.bookTabView = null;
    target.bookPageView = null;
    target.bookIndexView1 = null;
    target.bookIndexView2 = null;
    target.bookIndexView3 = null;
    target.bookIndexView4 = null;
    target.contentWriteView = null;
    target.writePageView = null;
    target.writeIndexView1 = null;
    target.writeIndexView2 = null;
    target.writeIndexView3 = null;
    target.useView = null;
    target.aiChatLayout = null;
    target.aiBookView = null;
    target.aiWriteView = null;
    target.aiLawView = null;
    target.aiCreateView = null;
    target.aiCheckView = null;
    target.aiSearchView = null;
    target.aiMoreLayout = null;
    target.moreFlushView = null;
    target.moreLoadView = null;
    target.moreListView = null;
    target.noDataView = null;
    target.tabListView = null;
    // Untyped fields such as emptyView are cleared the same way as the typed ones; only the lookup
    // differs.
    target.emptyView = null;
    target.vipView = null;
    target.vipTextView = null;
    target.vipTextLayout = null;
    target.vipTextView1 = null;
    target.vipTextView2 = null;
    target.vipTextView3 = null;
    // This is the field bound from newVipLayout, not the one bound from the vipLayout id, which is
    // vipView above.
    target.vipLayout = null;
    target.editLayout = null;
    target.editFileView = null;
    target.editAiView = null;
    target.editAiLoadView = null;
    target.editAiNumberView = null;
    target.editAiListView = null;
    target.editView = null;
    target.deepImgView = null;
    target.sendView = null;
    target.fileView = null;
    target.contentFileView = null;
    target.fileImgView = null;
    target.fileNameView = null;
    target.fileDescView = null;
    target.fileEnterView = null;
    target.expertView = null;
    target.expertImgView = null;
    target.expertTextView = null;
    target.skillView = null;
    target.skillTextView = null;
    target.skillDeleteView = null;
    target.editSkillView = null;
    target.gridPointView = null;
    target.tabGridView = null;
    target.tabGridTopView = null;
    target.tabGridContentView = null;
    target.tabGridOneView = null;
    target.tabGridTwoView = null;
    target.tabGridThreeView = null;
    target.tabGridFourView = null;
    target.tabGridFiveView = null;
    // This is the last of the 76 assignments. After it, any code in the fragment that reads a view
    // field gets null until a new binding is made.
    target.bottomContentView = null;
  }
}
