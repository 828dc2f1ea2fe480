/*
 * Binds three views of FullWebViewActivity: the constructor looks each one up by id in source and
 * assigns it to the activity field. unbind clears those fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class FullWebViewActivity_ViewBinding implements Unbinder {
    public FullWebViewActivity target;

    @UiThread
    public FullWebViewActivity_ViewBinding(FullWebViewActivity target, View source) {
        this.target = target;

        //返回键
        target.backView = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'backView'", RelativeLayout.class);
        //标题
        target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleView'", TextView.class);
        //h5
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        FullWebViewActivity target = this.target;
        // Clearing target before the fields is what makes a repeated unbind fail fast instead of
        // silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.webView = null;
    }
}
