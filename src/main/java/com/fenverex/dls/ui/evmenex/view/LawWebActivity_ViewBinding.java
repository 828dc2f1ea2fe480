/*
 * Assigns LawWebActivity's view fields from the inflated layout and later clears them. The
 * constructor looks up each view by id and expected type and fails at once when a required view is
 * absent. unbind nulls the same fields and may succeed only once per binding.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

/**
 * 法律AI聊天界面视图绑定类
 * 用于通过ButterKnife绑定XML布局中的控件到代码中
 * 处理AI聊天界面的各种UI组件，包括WebView、分享功能等
 */
public class LawWebActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  public LawWebActivity target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, and the field name
   * is included in the message.
   */
  @UiThread
  public LawWebActivity_ViewBinding(LawWebActivity target, View source) {
    this.target = target;

    target.bookWebView = Utils.findRequiredViewAsType(source, R.id.bookWebView, "field 'bookWebView'", WebView.class);
    target.aiVoiceView = Utils.findRequiredViewAsType(source, R.id.aiVoiceview, "field 'aiVoiceView'", RelativeLayout.class);
    target.voiceOutView = Utils.findRequiredViewAsType(source, R.id.voiceOutView, "field 'voiceOutView'", ImageView.class);
    target.aiVoiceClickView = Utils.findRequiredViewAsType(source, R.id.aiVoiceClickView, "field 'aiVoiceClickView'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    // outView is declared as a plain View, so this lookup needs no type conversion.
    target.outView = Utils.findRequiredView(source, R.id.outView, "field 'outView'");
    target.closeView = Utils.findRequiredViewAsType(source, R.id.closeView, "field 'closeView'", ImageView.class);
    target.wetShareView = Utils.findRequiredViewAsType(source, R.id.wetShareView, "field 'wetShareView'", LinearLayout.class);
    target.circleShareView = Utils.findRequiredViewAsType(source, R.id.circleShareView, "field 'circleShareView'", LinearLayout.class);
    target.dingShareView = Utils.findRequiredViewAsType(source, R.id.dingShareView, "field 'dingShareView'", LinearLayout.class);
    target.weblogShareView = Utils.findRequiredViewAsType(source, R.id.weblogShareView, "field 'weblogShareView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawWebActivity target = this.target;
    // A second call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree after unbinding.
    target.bookWebView = null;
    target.aiVoiceView = null;
    target.voiceOutView = null;
    target.aiVoiceClickView = null;
    target.shareView = null;
    target.outView = null;
    target.closeView = null;
    target.wetShareView = null;
    target.circleShareView = null;
    target.dingShareView = null;
    target.weblogShareView = null;
  }
}
