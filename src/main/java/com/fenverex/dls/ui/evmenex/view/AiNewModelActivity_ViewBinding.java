/*
 * Finds every view the AiNewModelActivity screen uses inside a root view, assigns each to a field
 * of that activity, and later nulls those same fields on unbind. It shares many ids with
 * AiModelActivity_ViewBinding, such as the header, input, share, history and vip views. It adds
 * groups for case numbers, an edit-AI list, skill and expert views, and the file_layout image. The
 * constructor fills every field before it returns; unbind then clears them. The shared target
 * reference is nulled on the first unbind, which makes any second call throw.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds one AiNewModelActivity; as an Unbinder its only release path is unbind, which may be
 * called at most once.
 */
public class AiNewModelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this
     * field alone.
     */
    public AiNewModelActivity target;

    /**
     * Each lookup runs against source in order and throws on the first id that is not found or
     * whose view has the wrong class, naming the quoted field in the message. Fields after the
     * failing one stay unassigned. Main-thread only, since it reads the view tree.
     */
    @UiThread
    public AiNewModelActivity_ViewBinding(AiNewModelActivity target, View source) {
        this.target = target;
        // barView, userVipEmptyView and the three number line views use the untyped lookup, so any
        // View subclass fits; every other lookup here also checks the declared class.
        target.barView = Utils.findRequiredView(source, R.id.big_tab_view, "field 'barView'");
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backView'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history, "field 'historyView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", LinearLayout.class);
        target.timeNoTextView = Utils.findRequiredViewAsType(source, R.id.time_no_text, "field 'timeNoTextView'", TextView.class);
        target.timeBuyView = Utils.findRequiredViewAsType(source, R.id.time_buy_view, "field 'timeBuyView'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'contentView'", EditText.class);
        target.deepImageView = Utils.findRequiredViewAsType(source, R.id.deep_image, "field 'deepImageView'", ImageView.class);
        target.fileView = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileView'", ImageView.class);
        target.sendView = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendView'", ImageView.class);
        target.userVipView = Utils.findRequiredViewAsType(source, R.id.user_vip_view, "field 'userVipView'", LinearLayout.class);
        // userVipEmptyView and userVipContentView are separate required ids; each lookup searches
        // all of source, not inside userVipView, so the lookup does not check where they sit in
        // the tree.
        target.userVipEmptyView = Utils.findRequiredView(source, R.id.user_vip_empty_view, "field 'userVipEmptyView'");
        target.userVipContentView = Utils.findRequiredViewAsType(source, R.id.user_vip_content_view, "field 'userVipContentView'", LinearLayout.class);
        target.userVipTextView = Utils.findRequiredViewAsType(source, R.id.user_vip_text, "field 'userVipTextView'", TextView.class);
        // Several ids here, such as time_buy_view and user_vip_buy, are also looked up by
        // AiModelActivity_ViewBinding. That binder stores user_vip_buy as vipBuyView and this one
        // as userVipBuyView, so a search by field name will not find both.
        target.userVipBuyView = Utils.findRequiredViewAsType(source, R.id.user_vip_buy, "field 'userVipBuyView'", TextView.class);
        target.bottomTabView = Utils.findRequiredViewAsType(source, R.id.big_bottom_model_view, "field 'bottomTabView'", LinearLayout.class);
        target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", LinearLayout.class);
        target.sessionView = Utils.findRequiredViewAsType(source, R.id.session_view, "field 'sessionView'", LinearLayout.class);
        // Typed as the XRecyclerView library class, so the layout must use it or a subclass.
        // editListView, slideListView, rightList and editAiListView, by contrast, accept the stock
        // RecyclerView.
        target.modelListView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'modelListView'", XRecyclerView.class);
        target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", ImageView.class);
        // MyRoundLayout and NoSRecycleView come from the wisdomsearch widget package; the casts
        // for editContentView, shareListView and bottomShareView pass only when the layout
        // declares those widgets.
        target.editContentView = Utils.findRequiredViewAsType(source, R.id.edit_content_view, "field 'editContentView'", MyRoundLayout.class);
        target.editListView = Utils.findRequiredViewAsType(source, R.id.edit_list_view, "field 'editListView'", RecyclerView.class);
        target.shareContentView = Utils.findRequiredViewAsType(source, R.id.share_content_layout, "field 'shareContentView'", RelativeLayout.class);
        target.shareScrollView = Utils.findRequiredViewAsType(source, R.id.share_scroll_view, "field 'shareScrollView'", ScrollView.class);
        target.shareListView = Utils.findRequiredViewAsType(source, R.id.share_content_view, "field 'shareListView'", NoSRecycleView.class);
        target.bottomShareView = Utils.findRequiredViewAsType(source, R.id.bottom_share_view, "field 'bottomShareView'", MyRoundLayout.class);
        target.bottomShareTextView = Utils.findRequiredViewAsType(source, R.id.bottom_share_text, "field 'bottomShareTextView'", TextView.class);
        target.bottomShareCloseView = Utils.findRequiredViewAsType(source, R.id.bottom_share_close, "field 'bottomShareCloseView'", ImageView.class);
        target.bottomSharePhotoView = Utils.findRequiredViewAsType(source, R.id.bottom_share_photo_view, "field 'bottomSharePhotoView'", LinearLayout.class);
        target.bottomSharePhotoImg = Utils.findRequiredViewAsType(source, R.id.bottom_share_photo_img, "field 'bottomSharePhotoImg'", ImageView.class);
        target.bottomSharePhotoText = Utils.findRequiredViewAsType(source, R.id.bottom_share_photo_text, "field 'bottomSharePhotoText'", TextView.class);
        target.bottomShareWechat = Utils.findRequiredViewAsType(source, R.id.bottom_share_wechat, "field 'bottomShareWechat'", LinearLayout.class);
        target.bottomShareCircle = Utils.findRequiredViewAsType(source, R.id.bottom_share_circle, "field 'bottomShareCircle'", LinearLayout.class);
        target.bottomShareDing = Utils.findRequiredViewAsType(source, R.id.bottom_share_ding, "field 'bottomShareDing'", LinearLayout.class);
        target.bottomShareWeblog = Utils.findRequiredViewAsType(source, R.id.bottom_share_weblog, "field 'bottomShareWeblog'", LinearLayout.class);
        // rootView comes later in this sequence than in the other screen's binder; the lookups do
        // not depend on one another, so their order only decides which missing id is reported
        // first.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'rootView'", DrawerLayout.class);
        target.rightSlideView = Utils.findRequiredViewAsType(source, R.id.history_right_view, "field 'rightSlideView'", RelativeLayout.class);
        target.aiNumberView = Utils.findRequiredViewAsType(source, R.id.ai_number_view, "field 'aiNumberView'", RelativeLayout.class);
        target.aiNumberCloseView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_back, "field 'aiNumberCloseView'", RelativeLayout.class);
        target.aiNumberNameView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_name, "field 'aiNumberNameView'", TextView.class);
        target.aiNumberContentView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_text, "field 'aiNumberContentView'", TextView.class);
        target.slideHistoryView = Utils.findRequiredViewAsType(source, R.id.history_title_view, "field 'slideHistoryView'", LinearLayout.class);
        target.slideNewView = Utils.findRequiredViewAsType(source, R.id.history_back, "field 'slideNewView'", ImageView.class);
        target.slideListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'slideListView'", RecyclerView.class);
        target.slideOrderView = Utils.findRequiredViewAsType(source, R.id.history_bottom_view, "field 'slideOrderView'", LinearLayout.class);
        target.rightBack = Utils.findRequiredViewAsType(source, R.id.sort_three_back_name, "field 'rightBack'", TextView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.sort_export_right_list, "field 'rightList'", RecyclerView.class);
        target.rightContent = Utils.findRequiredViewAsType(source, R.id.sort_export_right_content, "field 'rightContent'", FrameLayout.class);
        // numberThinkView, numberSmartView and numberPointView each have a matching line view
        // bound below; all six are required, so the layout must carry every one of them.
        target.caseNumberLayout = Utils.findRequiredViewAsType(source, R.id.case_number_layout, "field 'caseNumberLayout'", RelativeLayout.class);
        target.caseNumberView = Utils.findRequiredViewAsType(source, R.id.case_number_view, "field 'caseNumberView'", LinearLayout.class);
        target.numberThinkView = Utils.findRequiredViewAsType(source, R.id.number_think_view, "field 'numberThinkView'", TextView.class);
        // numberSmartView and numberPointView are cast to ConstraintLayout while numberThinkView
        // is a TextView, so changing either type in the layout needs the matching field type
        // changed too.
        target.numberSmartView = Utils.findRequiredViewAsType(source, R.id.number_smart_view, "field 'numberSmartView'", ConstraintLayout.class);
        target.numberPointView = Utils.findRequiredViewAsType(source, R.id.number_point_view, "field 'numberPointView'", ConstraintLayout.class);
        target.numberAllView = Utils.findRequiredViewAsType(source, R.id.number_all_view, "field 'numberAllView'", TextView.class);
        target.numberThinkLine = Utils.findRequiredView(source, R.id.number_think_line, "field 'numberThinkLine'");
        target.numberSmartLine = Utils.findRequiredView(source, R.id.number_smart_line, "field 'numberSmartLine'");
        target.numberPointLine = Utils.findRequiredView(source, R.id.number_point_line, "field 'numberPointLine'");
        target.numberContentText = Utils.findRequiredViewAsType(source, R.id.number_content_text, "field 'numberContentText'", TextView.class);
        target.caseNumberReplay = Utils.findRequiredViewAsType(source, R.id.number_replay_view, "field 'caseNumberReplay'", LinearLayout.class);
        target.editAiView = Utils.findRequiredViewAsType(source, R.id.edit_ai_view, "field 'editAiView'", LinearLayout.class);
        target.editAiLoadView = Utils.findRequiredViewAsType(source, R.id.edit_ai_load_view, "field 'editAiLoadView'", LinearLayout.class);
        target.editAiNumberView = Utils.findRequiredViewAsType(source, R.id.edit_ai_number_view, "field 'editAiNumberView'", TextView.class);
        target.editAiListView = Utils.findRequiredViewAsType(source, R.id.edit_ai_list_view, "field 'editAiListView'", RecyclerView.class);
        // The skill and expert groups close the constructor; skillDeleteView is read from
        // skill_img, so the error for a missing id names the field, not skill_img.
        target.skillView = Utils.findRequiredViewAsType(source, R.id.skill_view, "field 'skillView'", LinearLayout.class);
        target.skillTextView = Utils.findRequiredViewAsType(source, R.id.skill_text, "field 'skillTextView'", TextView.class);
        target.skillDeleteView = Utils.findRequiredViewAsType(source, R.id.skill_img, "field 'skillDeleteView'", ImageView.class);
        target.editSkillView = Utils.findRequiredViewAsType(source, R.id.edit_skill_view, "field 'editSkillView'", LinearLayout.class);
        target.expertView = Utils.findRequiredViewAsType(source, R.id.expert_view, "field 'expertView'", LinearLayout.class);
        target.expertImgView = Utils.findRequiredViewAsType(source, R.id.expert_user_img, "field 'expertImgView'", ImageView.class);
        target.expertTextView = Utils.findRequiredViewAsType(source, R.id.expert_user_text, "field 'expertTextView'", TextView.class);
    }

    /**
     * Drops the activity's references to all bound views so the activity no longer pins the view
     * tree; the views are not detached or changed.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AiNewModelActivity target = this.target;
        // A null target means unbind already ran; the exception makes a repeated call fail at
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above rejects any later call on this binder.
        this.target = null;
        // Every field assigned in the constructor is nulled here, in the same order; a new binding
        // needs a matching line here or its view stays referenced after unbind.
        target.barView = null;
        target.backView = null;
        target.titleView = null;
        target.historyView = null;
        target.timeView = null;
        target.timeNoTextView = null;
        target.timeBuyView = null;
        target.bottomView = null;
        target.contentView = null;
        target.deepImageView = null;
        target.fileView = null;
        target.sendView = null;
        target.userVipView = null;
        target.userVipEmptyView = null;
        target.userVipContentView = null;
        target.userVipTextView = null;
        target.userVipBuyView = null;
        target.bottomTabView = null;
        target.chatView = null;
        target.sessionView = null;
        target.modelListView = null;
        target.endView = null;
        target.editContentView = null;
        target.editListView = null;
        target.shareContentView = null;
        target.shareScrollView = null;
        target.shareListView = null;
        target.bottomShareView = null;
        target.bottomShareTextView = null;
        target.bottomShareCloseView = null;
        target.bottomSharePhotoView = null;
        target.bottomSharePhotoImg = null;
        target.bottomSharePhotoText = null;
        target.bottomShareWechat = null;
        target.bottomShareCircle = null;
        target.bottomShareDing = null;
        target.bottomShareWeblog = null;
        target.rootView = null;
        target.rightSlideView = null;
        target.aiNumberView = null;
        target.aiNumberCloseView = null;
        target.aiNumberNameView = null;
        target.aiNumberContentView = null;
        target.slideHistoryView = null;
        target.slideNewView = null;
        target.slideListView = null;
        target.slideOrderView = null;
        target.rightBack = null;
        target.rightList = null;
        target.rightContent = null;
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
        target.caseNumberReplay = null;
        target.editAiView = null;
        target.editAiLoadView = null;
        target.editAiNumberView = null;
        target.editAiListView = null;
        target.skillView = null;
        target.skillTextView = null;
        target.skillDeleteView = null;
        target.editSkillView = null;
        target.expertView = null;
        target.expertImgView = null;
        // expertTextView is the last binding; after this line the activity holds no view reference
        // set by this binder.
        target.expertTextView = null;
    }
}
