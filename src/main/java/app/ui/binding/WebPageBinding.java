package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;
import com.fenverex.dls.widget.TitleView;

/**
 * Holds the views of one inflated page layout. bind throws rather than build a partial instance,
 * so every field is non-null once it returns.
 */
public final class WebPageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TitleView titleView;
  public final NestedScrollWebView webView;
  public final AppCompatTextView firstTextView;
  public final AppCompatTextView secondTextView;
  public final AppCompatTextView thirdTextView;
  public final AppCompatTextView fourthTextView;
  public final AppCompatTextView fifthTextView;
  public final AppCompatTextView sixthTextView;

  public WebPageBinding(LinearLayout rootView, TitleView titleView, NestedScrollWebView webView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
  }

  // i holds the ID of the view being looked up, so a missing one can be reported by name
  @NonNull
  public static WebPageBinding bind(@NonNull View view) {
    // The lookups run in this fixed order and stop at the first null. Only the earliest missing
    // view is named, even if several are absent.
    int i = 2131300037;
    TitleView titleView = (TitleView)ViewBindings.findChildViewById(view, 2131300037);
    if (titleView != null) {
      i = 2131300132;
      NestedScrollWebView webView = (NestedScrollWebView)ViewBindings.findChildViewById(view, 2131300132);
      if (webView != null) {
        i = 2131300155;
        AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300155);
        if (firstTextView != null) {
          i = 2131300386;
          AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300386);
          if (secondTextView != null) {
            i = 2131300401;
            AppCompatTextView thirdTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300401);
            if (thirdTextView != null) {
              i = 2131300402;
              AppCompatTextView fourthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300402);
              if (fourthTextView != null) {
                i = 2131300403;
                AppCompatTextView fifthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300403);
                if (fifthTextView != null) {
                  i = 2131300423;
                  AppCompatTextView sixthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300423);
                  if (sixthTextView != null) {
                    // The cast requires the layout root to be a LinearLayout. It is reached only
                    // after all eight child lookups succeed.
                    return new WebPageBinding((LinearLayout)view, titleView, webView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView);
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied. The
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only supplies layout parameters. Attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View view = inflater.inflate(2131492946, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
