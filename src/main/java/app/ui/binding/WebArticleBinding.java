/*
 * Holds typed references to the views of the article screen: a title bar, three info text views
 * plus the title text, and a web view, all under a LinearLayout root. Both inflate methods build
 * the layout and hand its root to bind, which looks up each child by id in a fixed order. Callers
 * get every view or an exception naming the first one not found, never a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * View binding of R.layout.web_article.
 */
public final class WebArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.fenverex.dls.widget.TitleView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvIssuedNo;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final WebView webView;

  private WebArticleBinding(@NonNull LinearLayout rootView, @NonNull com.fenverex.dls.widget.TitleView titleBar, @NonNull TextView tvTitle, @NonNull TextView tvPublisher, @NonNull TextView tvIssuedNo, @NonNull TextView tvPublishDate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvPublisher = tvPublisher;
    this.tvIssuedNo = tvIssuedNo;
    this.tvPublishDate = tvPublishDate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the view
    // that was not found.
    missingId: {
      id = R.id.title_bar;
      com.fenverex.dls.widget.TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_issued_no;
      TextView tvIssuedNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedNo == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WebArticleBinding((LinearLayout) rootView, titleBar, tvTitle, tvPublisher, tvIssuedNo, tvPublishDate, webView);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
