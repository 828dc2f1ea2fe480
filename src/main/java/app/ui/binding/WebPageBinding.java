/*
 * Wraps R.layout.web_page_scroll, a LinearLayout root that holds a TitleView, a
 * NestedScrollWebView and six text views, and exposes them as public final fields. inflate creates
 * the tree, attaches it if asked, then calls bind. bind resolves the eight children in order and
 * throws naming the first absent one, so bindings built by the factories have no null fields.
 */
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

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;
import com.fenverex.dls.widget.TitleView;

public final class WebPageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TitleView titleView;
  /**
   * webView comes from R.id.tv_content. The ID does not follow the field name, so renaming either
   * side must keep the pair in step.
   */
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
    int i = R.id.title_view;
    // Lookups run in field order. A missing title_view stops the chain at once, and none of the
    // seven later IDs is searched.
    TitleView titleView = (TitleView)ViewBindings.findChildViewById(view, R.id.title_view);
    if (titleView != null) {
      i = R.id.tv_content;
      // Because of the cast, a view under tv_content that is not a NestedScrollWebView fails with
      // ClassCastException instead of the missing-view message.
      NestedScrollWebView webView = (NestedScrollWebView)ViewBindings.findChildViewById(view, R.id.tv_content);
      if (webView != null) {
        i = R.id.first_text_view;
        AppCompatTextView firstTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.first_text_view);
        if (firstTextView != null) {
          i = R.id.second_text_view;
          AppCompatTextView secondTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.second_text_view);
          if (secondTextView != null) {
            i = R.id.third_text_view;
            AppCompatTextView thirdTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.third_text_view);
            if (thirdTextView != null) {
              i = R.id.fourth_text_view;
              AppCompatTextView fourthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.fourth_text_view);
              if (fourthTextView != null) {
                i = R.id.fifth_text_view;
                AppCompatTextView fifthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.fifth_text_view);
                if (fifthTextView != null) {
                  i = R.id.sixth_text_view;
                  AppCompatTextView sixthTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.sixth_text_view);
                  if (sixthTextView != null) {
                    // Reached only when all eight children were found. The root cast requires the
                    // layout's top element to be a LinearLayout.
                    return new WebPageBinding((LinearLayout)view, titleView, webView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if fourth_text_view is missing, the two earlier children and three text views are
    // found, i holds R.id.fourth_text_view, and the message names that entry.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of parent, which is
    // what bind must receive.
    View view = inflater.inflate(R.layout.web_page_scroll, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
