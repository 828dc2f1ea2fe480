/*
 * Looks up every view the AiModelActivity screen needs inside a given root view and stores each
 * one in a field of that activity. It then clears those same fields again when unbind is called.
 * The constructor does all lookups at once, so the activity's view fields are filled only after it
 * returns. unbind must come once, later, and a second call throws. The target reference is the
 * only state the two methods share: the constructor sets it, and unbind reads and clears it, which
 * is how a repeat call is detected.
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
 * Holds the activity whose fields it fills; implementing Unbinder lets the caller release all
 * bindings through one unbind call without knowing this class.
 */
public class AiModelActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is what marks the bindings as
     * already cleared.
     */
    public AiModelActivity target;

    /**
     * Runs each lookup against source in order and writes straight into the activity's fields, so
     * those fields must be reachable from this package. A lookup throws as soon as an id is absent
     * from source or its view is not of the stated class, leaving the later fields unset. The
     * quoted text names the field in that error message. Marked to run on the main thread, where
     * views may be touched.
     */
    @UiThread
    public AiModelActivity_ViewBinding(AiModelActivity target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'rootView'", DrawerLayout.class);
        // Uses the untyped lookup, so barView accepts whatever View subclass the layout holds
        // under this id, unlike the typed lookups around it that cast and reject a mismatch.
        target.barView = Utils.findRequiredView(source, R.id.big_tab_view, "field 'barView'");
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backView'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
        target.menuView = Utils.findRequiredViewAsType(source, R.id.header_menu_view, "field 'menuView'", ConstraintLayout.class);
        target.pointView = Utils.findRequiredViewAsType(source, R.id.cursor_view, "field 'pointView'", ImageView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'contentView'", EditText.class);
        target.deepView = Utils.findRequiredViewAsType(source, R.id.deep_layout, "field 'deepView'", LinearLayout.class);
        target.deepImageView = Utils.findRequiredViewAsType(source, R.id.deep_image, "field 'deepImageView'", ImageView.class);
        target.sendView = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendView'", ImageView.class);
        target.bottomTabView = Utils.findRequiredViewAsType(source, R.id.big_bottom_model_view, "field 'bottomTabView'", LinearLayout.class);
        target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", LinearLayout.class);
        target.sessionView = Utils.findRequiredViewAsType(source, R.id.session_view, "field 'sessionView'", LinearLayout.class);
        // The list is looked up as the XRecyclerView library class rather than plain RecyclerView,
        // so the layout must declare that exact type or a subclass for the cast to pass.
        target.modelListView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'modelListView'", XRecyclerView.class);
        target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", ImageView.class);
        // editContentView and bottomShareView are both bound as MyRoundLayout, a widget from the
        // wisdomsearch package, so swapping either tag in the layout for a stock layout class
        // makes this lookup fail.
        target.editContentView = Utils.findRequiredViewAsType(source, R.id.edit_content_view, "field 'editContentView'", MyRoundLayout.class);
        target.editListView = Utils.findRequiredViewAsType(source, R.id.edit_list_view, "field 'editListView'", RecyclerView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", LinearLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_view_text, "field 'timeTextView'", TextView.class);
        // The field name and the id differ here: allTextView is read from time_time_text, and the
        // error text names the field, not the id, so a missing view is reported as allTextView.
        target.allTextView = Utils.findRequiredViewAsType(source, R.id.time_time_text, "field 'allTextView'", TextView.class);
        target.timeBuyView = Utils.findRequiredViewAsType(source, R.id.time_buy_view, "field 'timeBuyView'", TextView.class);
        target.shareContentView = Utils.findRequiredViewAsType(source, R.id.share_content_layout, "field 'shareContentView'", RelativeLayout.class);
        target.shareScrollView = Utils.findRequiredViewAsType(source, R.id.share_scroll_view, "field 'shareScrollView'", ScrollView.class);
        target.shareListView = Utils.findRequiredViewAsType(source, R.id.share_content_view, "field 'shareListView'", NoSRecycleView.class);
        target.shareCodeView = Utils.findRequiredViewAsType(source, R.id.share_content_code_img, "field 'shareCodeView'", ImageView.class);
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
        target.aiNumberView = Utils.findRequiredViewAsType(source, R.id.ai_number_view, "field 'aiNumberView'", RelativeLayout.class);
        target.aiNumberCloseView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_back, "field 'aiNumberCloseView'", RelativeLayout.class);
        target.aiNumberNameView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_name, "field 'aiNumberNameView'", TextView.class);
        target.aiNumberContentView = Utils.findRequiredViewAsType(source, R.id.home_ai_number_text, "field 'aiNumberContentView'", TextView.class);
        target.vipShowView = Utils.findRequiredViewAsType(source, R.id.user_vip_view, "field 'vipShowView'", LinearLayout.class);
        target.vipBuyView = Utils.findRequiredViewAsType(source, R.id.user_vip_buy, "field 'vipBuyView'", TextView.class);
        // The history group starting here, rightSlideView through rightContent, is searched in the
        // same source as the main content, so those views must already be inflated under source
        // when this constructor runs.
        target.rightSlideView = Utils.findRequiredViewAsType(source, R.id.history_right_view, "field 'rightSlideView'", RelativeLayout.class);
        target.slideHistoryView = Utils.findRequiredViewAsType(source, R.id.history_title_view, "field 'slideHistoryView'", LinearLayout.class);
        target.slideNewView = Utils.findRequiredViewAsType(source, R.id.history_back, "field 'slideNewView'", ImageView.class);
        target.slideListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'slideListView'", RecyclerView.class);
        target.slideOrderView = Utils.findRequiredViewAsType(source, R.id.history_bottom_view, "field 'slideOrderView'", LinearLayout.class);
        target.rightBack = Utils.findRequiredViewAsType(source, R.id.sort_three_back_name, "field 'rightBack'", TextView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.sort_export_right_list, "field 'rightList'", RecyclerView.class);
        target.rightContent = Utils.findRequiredViewAsType(source, R.id.sort_export_right_content, "field 'rightContent'", FrameLayout.class);
    }

    /**
     * Releases the activity's view references so it no longer keeps the view tree alive; it leaves
     * the views themselves untouched.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AiModelActivity target = this.target;
        // A null target means unbind already ran; throwing here turns a double release into an
        // immediate error instead of a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the guard above, even if
        // the caller keeps this binder.
        this.target = null;
        // Every field set in the constructor is nulled here; a field added to the constructor must
        // also be added to this list, or the activity keeps holding that view after unbind.
        target.rootView = null;
        target.barView = null;
        target.backView = null;
        target.titleView = null;
        target.menuView = null;
        target.pointView = null;
        target.bottomView = null;
        target.contentView = null;
        target.deepView = null;
        target.deepImageView = null;
        target.sendView = null;
        target.bottomTabView = null;
        target.chatView = null;
        target.sessionView = null;
        target.modelListView = null;
        target.endView = null;
        target.editContentView = null;
        target.editListView = null;
        target.timeView = null;
        target.timeTextView = null;
        target.allTextView = null;
        target.timeBuyView = null;
        target.shareContentView = null;
        target.shareScrollView = null;
        target.shareListView = null;
        target.shareCodeView = null;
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
        target.aiNumberView = null;
        target.aiNumberCloseView = null;
        target.aiNumberNameView = null;
        target.aiNumberContentView = null;
        target.vipShowView = null;
        target.vipBuyView = null;
        target.rightSlideView = null;
        target.slideHistoryView = null;
        target.slideNewView = null;
        target.slideListView = null;
        target.slideOrderView = null;
        target.rightBack = null;
        target.rightList = null;
        target.rightContent = null;
    }
}
