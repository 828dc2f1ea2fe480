/*
 * Lays out a search-result detail page as a list of sections, each chosen by the item's type. Type
 * 0 shows a titled nested list of name/value rows, type 1 shows HTML content in a web view, and
 * type 2 shows a text block with either a pay view or a contact view. Only the row at position 0
 * shows the page heading, which is taken from title with its <font> tags removed. For type 1,
 * setupWebView loads a local template page and, once loading finishes, pushes the content into it
 * as JSON through the page's loadData function. setData swaps title and items without notifying,
 * so callers must call notifyDataSetChanged afterwards.
 */
package com.fenverex.dls.ui.search;

import listener.OnItemClickListener;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.dto.vo.search.WebViewItemVO;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.NoScrollWebView;
import com.google.gson.Gson;

import java.util.List;

public class SearchCommonDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public LayoutInflater inflater;
  public Context context;
  public List<SearchDetailItemVO> items;
  public OnItemClickListener listener;
  /**
   * Page heading, which may carry <font> markers. It must not be null, because stripFontTags calls
   * contains on it.
   */
  public String title = "";

  /**
   * Holds only the child adapter made by the most recent type-0 bind. Each such bind replaces it.
   */
  public SearchCommonDetailChildAdapter childAdapter;

  public SearchCommonDetailAdapter(Context context, List<SearchDetailItemVO> items, String title,
                                   OnItemClickListener listener) {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.title = title;
    this.items = items;
    this.listener = listener;
  }

  /**
   * The item's type doubles as the view type, so onCreateViewHolder and onBindViewHolder must
   * agree on the codes 0, 1 and 2.
   */
  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 0) {
      View view = inflater.inflate(R.layout.item_search_common_detail1, parent, false);
      return new ViewHolderDetail1(view);
    }
    if (viewType == 1) {
      View view = inflater.inflate(R.layout.item_search_common_detail2, parent, false);
      return new ViewHolderDetail2(view);
    }
    if (viewType == 2) {
      View view = inflater.inflate(R.layout.item_search_common_detail3, parent, false);
      return new ViewHolderDetail3(view);
    }
    // Any type other than 0, 1 or 2 reaches this line and gets no holder.
    return null;
  }

  public static class ViewHolderDetail1 extends RecyclerView.ViewHolder {
    @BindView(R.id.titleName1)
    TextView titleName1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.content1)
    NoSRecycleView content1;

    public ViewHolderDetail1(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ViewHolderDetail2 extends RecyclerView.ViewHolder {
    @BindView(R.id.titleName1)
    TextView titleName2;
    @BindView(R.id.title1)
    TextView title2;
    @BindView(R.id.content2)
    NoScrollWebView content2;

    public ViewHolderDetail2(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ViewHolderDetail3 extends RecyclerView.ViewHolder {
    @BindView(R.id.content3)
    TextView content3;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.contact)
    TextView contact;

    public ViewHolderDetail3(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Branches on the item's type again. Each cast below holds because onCreateViewHolder built
    // the matching holder for that type.
    SearchDetailItemVO itemVO = items.get(position);
    if (itemVO.getType() == 0) {
      // Only position 0 shows the heading. Other rows hide it with GONE so it takes no space,
      // which also clears the visibility left over when a heading row is recycled.
      if (position == 0) {
        ((ViewHolderDetail1) holder).titleName1.setText(stripFontTags(title));
        ((ViewHolderDetail1) holder).titleName1.setVisibility(View.VISIBLE);
      } else {
        ((ViewHolderDetail1) holder).titleName1.setVisibility(View.GONE);
      }
      ((ViewHolderDetail1) holder).title1.setText(itemVO.getTitle());
      // A new layout manager and child adapter are made on every bind, so a recycled row never
      // shows the previous item's children. For example, binding position 0 and then position 3
      // leaves childAdapter holding position 3's list.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
      ((ViewHolderDetail1) holder).content1.setLayoutManager(linearLayoutManager);
      childAdapter = new SearchCommonDetailChildAdapter(context, itemVO.getData());
      ((ViewHolderDetail1) holder).content1.setAdapter(childAdapter);
      childAdapter.notifyDataSetChanged();
    } else if (itemVO.getType() == 1) {
      if (position == 0) {
        ((ViewHolderDetail2) holder).titleName2.setText(stripFontTags(title));
        ((ViewHolderDetail2) holder).titleName2.setVisibility(View.VISIBLE);
      } else {
        ((ViewHolderDetail2) holder).titleName2.setVisibility(View.GONE);
      }
      ((ViewHolderDetail2) holder).title2.setText(itemVO.getTitle());
      // Empty content loads about:blank with a plain client. That also replaces any client left by
      // setupWebView on a recycled row, so the old onPageFinished cannot push stale content.
      if (!TextUtils.isEmpty(itemVO.getContent())) {
        setupWebView(((ViewHolderDetail2) holder).content2, itemVO.getContent());
      } else {
        ((ViewHolderDetail2) holder).content2.setWebViewClient(new WebViewClient());
        ((ViewHolderDetail2) holder).content2.loadUrl("about:blank");
      }
    } else if (itemVO.getType() == 2) {
      // Null or empty content shows the "--" placeholder.
      if (!TextUtils.isEmpty(itemVO.getContent())) {
        ((ViewHolderDetail3) holder).content3.setText(itemVO.getContent());
      } else {
        ((ViewHolderDetail3) holder).content3.setText("--");
      }
      // Only the "person" channel shows the pay view; every other channel shows contact instead.
      // appChannel must not be null here, since equals is called on it.
      if (MyApplication.appChannel.equals("person")) {
        ((ViewHolderDetail3) holder).pay.setVisibility(View.VISIBLE);
        ((ViewHolderDetail3) holder).contact.setVisibility(View.GONE);
      } else {
        ((ViewHolderDetail3) holder).pay.setVisibility(View.GONE);
        ((ViewHolderDetail3) holder).contact.setVisibility(View.VISIBLE);
      }
      ((ViewHolderDetail3) holder).pay.setOnClickListener(view -> onPayClick(position, view));
    }
  }

  /**
   * Removes bare <font> and </font> tags but keeps the text between them. For example,
   * "a<font>b</font>" becomes "ab". Tags that have attributes are kept.
   */
  public final String stripFontTags(String s) {
    if (s.contains("<font>") || s.contains("</font>")) {
      return s.replaceAll("<font>", "").replaceAll("</font>", "");
    } else {
      return s;
    }
  }

  /**
   * Passes the bound position to the listener. The view argument is not used.
   */
  private void onPayClick(int position, View view) {
    listener.onItemClick(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Configures the web view and then loads the local template. The content is delivered later, in
   * onPageFinished, because the template's loadData function can only be called once the page has
   * loaded.
   */
  public final void setupWebView(NoScrollWebView noScrollWebView, String content) {

    // Remote debugging of web contents is turned on only when the app's FLAG_DEBUGGABLE bit is
    // set. The call is static, so it applies to every WebView in the process.
    WebView.setWebContentsDebuggingEnabled((noScrollWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    WebSettings settings = noScrollWebView.getSettings();
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setJavaScriptEnabled(true);
    // The template is still reachable with file access off, because android_asset URLs are not
    // governed by this setting.
    settings.setAllowFileAccess(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    noScrollWebView.requestFocusFromTouch();
    // Exposes a JavaScriptBridge to page scripts under the name JavaScriptInterface. Only its
    // @JavascriptInterface methods are callable from the page.
    noScrollWebView.addJavascriptInterface(new JavaScriptBridge(), "JavaScriptInterface");
    noScrollWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
          if (url.startsWith("http")) {

          }
        }
        // Every URL returns true, so the web view itself never navigates away from the template.
        return true;
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        Gson gson = new Gson();
        // Wrapping the content in WebViewItemVO and serialising it with Gson produces a JSON
        // object, with quotes and line breaks escaped, that can be spliced into a script call.
        WebViewItemVO webViewItemVO = new WebViewItemVO(content);
        String text = gson.toJson(webViewItemVO);
        loadDataIntoWebView(webView, text);

      }
    });
    noScrollWebView.loadUrl("file:///android_asset/template1.html");
  }

  /**
   * Both fields are swapped by reference. The new list is read on the next getItemCount.
   */
  public void setData(String title, List<SearchDetailItemVO> items) {
    this.title = title;
    this.items = items;
  }

  public void loadDataIntoWebView(WebView webView, String json) {
    // Builds a javascript: URL. For example, json {"a":1} gives javascript:loadData({"a":1}), so
    // loadData receives the object itself rather than a string.
    String v1Javascript = "javascript:loadData(" + json + ")";
    webView.loadUrl(v1Javascript);
  }

  public class JavaScriptBridge {
    @JavascriptInterface
    public void onLaws_detail(String id) {


    }

    @JavascriptInterface
    public void actionClick(String type) {


    }
  }
}
