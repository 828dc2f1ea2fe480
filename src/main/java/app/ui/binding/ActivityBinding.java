/*
 * Binds the activity_common_web_view layout into 15 typed views held as final fields, the root
 * included. bind() walks a fixed array of 14 child ids and fails on the first one it cannot find
 * under the root. It then casts each found view into place by its array index. inflate() builds
 * the view tree first and hands the root to bind().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * The views of CommonWebViewActivity's page (R.layout.activity_common_web_view): title bar, web
 * view, voice hint and share panel.
 */
public final class ActivityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final ImageView ivVoiceClose;

  @NonNull
  public final TextView tvVoicePress;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Kept as a plain View, so any view class may carry this id; every other child is cast to a
   * concrete type.
   */
  @NonNull
  public final View viewShareMask;

  @NonNull
  public final LinearLayout llShareFirst;

  @NonNull
  public final LinearLayout llShareSecond;

  @NonNull
  public final LinearLayout llShareDing;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * Private: only bind() calls it, after confirming that every view exists.
   */
  private ActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitleBar,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull WebView webView,
      @NonNull LinearLayout layoutVoice, @NonNull ImageView ivVoiceClose,
      @NonNull TextView tvVoicePress, @NonNull LinearLayout layoutShare,
      @NonNull View viewShareMask, @NonNull LinearLayout llShareFirst,
      @NonNull LinearLayout llShareSecond, @NonNull LinearLayout llShareDing,
      @NonNull LinearLayout llShareMore, @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.layoutVoice = layoutVoice;
    this.ivVoiceClose = ivVoiceClose;
    this.tvVoicePress = tvVoicePress;
    this.layoutShare = layoutShare;
    this.viewShareMask = viewShareMask;
    this.llShareFirst = llShareFirst;
    this.llShareSecond = llShareSecond;
    this.llShareDing = llShareDing;
    this.llShareMore = llShareMore;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // Array position is the contract with the constructor call below: index 3 must stay webView,
    // index 8 viewShareMask, and so on. Inserting an id means shifting every later index there.
    int[] ids = {R.id.layoutTitleBar, R.id.ivBack, R.id.tvTitle, R.id.webView, R.id.layoutVoice,
        R.id.ivVoiceClose, R.id.tvVoicePress, R.id.layoutShare, R.id.viewShareMask,
        R.id.llShareFirst, R.id.llShareSecond, R.id.llShareDing, R.id.llShareMore,
        R.id.tvShareCancel};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Looks only inside the root's children, so the root's own id is never matched; views that
      // are GONE are still found.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Turns the numeric id into its resource name, such as one ending in id/ivBack, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root and each child are cast without a check, so a class mismatch shows up here as a
    // ClassCastException, only after every id was found.
    return new ActivityBinding((LinearLayout) rootView, (LinearLayout) views[0],
        (ImageView) views[1], (TextView) views[2], (WebView) views[3], (LinearLayout) views[4],
        (ImageView) views[5], (TextView) views[6], (LinearLayout) views[7], views[8],
        (LinearLayout) views[9], (LinearLayout) views[10], (LinearLayout) views[11],
        (LinearLayout) views[12], (TextView) views[13]);
  }
}
