package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenverex.dls.testing.Settle;

import java.lang.reflect.Method;

/** The page of a web tool as the tests see it: the url it loaded and its native bridge. */
public final class Web {
    private Web() {
    }

    public static WebView find(Activity activity) {
        WebView w = find(activity.getWindow().getDecorView());
        if (w == null) {
            throw new AssertionError("no web view in " + activity);
        }
        return w;
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Waits until the page is loaded and returns its url. */
    public static String url(Activity activity) {
        WebView w = find(activity);
        Settle.until("the page", () -> shadowOf(w).getLastLoadedUrl() != null);
        return shadowOf(w).getLastLoadedUrl();
    }

    /** Calls the page's bridge method (object AndroidNativeApi) as the page's script does. */
    public static void call(Activity activity, String method, Object... args) {
        Object bridge = shadowOf(find(activity)).getJavascriptInterface("AndroidNativeApi");
        try {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.invoke(bridge, args);
                    Settle.quiet();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** A link of the page to ownLink's site opens in the page; one to an outside site opens in the browser, not there. */
    public static void opensOwnLinksInPageAndOthersInBrowser(Activity activity, String ownLink) {
        WebView w = find(activity);
        String outside = "https://www.site.example/law/2.html";
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, ownLink);
        assertEquals(ownLink, shadowOf(w).getLastLoadedUrl());
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, outside);
        assertEquals(ownLink, shadowOf(w).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
    }
}
