package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Switches a screen between its content and its "network error" panel (which holds a retry
 * button): a request that failed shows the panel in place of the content, a request that came back
 * shows the content again.
 */
public final class NetworkErrorHelper {

    private NetworkErrorHelper() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A request came back: the content shows, the error panel hides. */
    public static void showContent(View errorView, View contentView) {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public static void hideNetworkError(View errorView, View contentView) {
        showContent(errorView, contentView);
    }

    /** A request failed: the error panel shows in place of the content. */
    public static void showError(Throwable error, View errorView, View contentView) {
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public static void showNetworkError(Throwable error, View errorView, View contentView) {
        showError(error, errorView, contentView);
    }
}
