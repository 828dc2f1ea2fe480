/*
 * Binds each view field of CommonDemoDialog.ViewHolder to its view inside an inflated layout, and
 * clears those fields again on unbind. The constructor looks up nine views by id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, so the
 * layout must contain all of them. unbind nulls the same nine fields and can run only once per
 * binding.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CommonDemoDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Target of the binding; it becomes null after unbind, and that null is how a second unbind is
     * detected.
     */
    public CommonDemoDialog.ViewHolder viewHolder;

    @UiThread
    public CommonDemoDialog$ViewHolder_ViewBinding(CommonDemoDialog.ViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        viewHolder.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        viewHolder.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", LinearLayout.class);
        viewHolder.settingImgView = Utils.findRequiredViewAsType(source, R.id.settingImgView, "field 'settingImgView'", ImageView.class);
        viewHolder.settingTextView = Utils.findRequiredViewAsType(source, R.id.settingTextView, "field 'settingTextView'", TextView.class);
        viewHolder.closeView = Utils.findRequiredViewAsType(source, R.id.closeView, "field 'closeView'", ImageView.class);
        viewHolder.tabListView = Utils.findRequiredViewAsType(source, R.id.tabListView, "field 'tabListView'", RecyclerView.class);
        viewHolder.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        viewHolder.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        viewHolder.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommonDemoDialog.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            // A repeated unbind fails here instead of silently nulling fields a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the view fields, so the binding counts as released even
        // though the holder's fields are nulled afterwards.
        this.viewHolder = null;

        viewHolder.rootView = null;
        viewHolder.settingView = null;
        viewHolder.settingImgView = null;
        viewHolder.settingTextView = null;
        viewHolder.closeView = null;
        viewHolder.tabListView = null;
        viewHolder.emptyView = null;
        viewHolder.listView = null;
        viewHolder.addView = null;
    }
}
