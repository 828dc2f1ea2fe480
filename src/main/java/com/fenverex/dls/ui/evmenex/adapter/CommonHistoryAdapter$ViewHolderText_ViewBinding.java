/*
 * Connects the nine views of a history row holder to their layout ids, including its edit field
 * and its done and other buttons, and releases them again. The constructor resolves each id under
 * source with Utils.findRequiredViewAsType, which fails if a view is absent or of a different
 * type. unbind clears the same nine fields.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonHistoryAdapter$ViewHolderText_ViewBinding implements Unbinder {
    /**
     * The only state this class keeps; it lets unbind reach the holder.
     */
    public CommonHistoryAdapter.ViewHolderText target;

    @UiThread
    public CommonHistoryAdapter$ViewHolderText_ViewBinding(CommonHistoryAdapter.ViewHolderText target, View source) {
        this.target = target;

        // ViewHolderText declares its own itemView, which hides the final itemView field of
        // RecyclerView.ViewHolder. This assignment therefore sets the LinearLayout field, not the
        // base-class one.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_common_history_itemView, "field 'itemView'", LinearLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.item_common_history_imgView, "field 'imgView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_common_history_textView, "field 'textView'", TextView.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.item_common_history_editView, "field 'editView'", EditText.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.item_common_history_timeView, "field 'timeView'", TextView.class);
        target.circleView = Utils.findRequiredViewAsType(source, R.id.item_common_history_circleView, "field 'circleView'", ImageView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.item_common_history_statusView, "field 'statusView'", TextView.class);
        target.doneView = Utils.findRequiredViewAsType(source, R.id.item_common_history_doneView, "field 'doneView'", ImageView.class);
        target.otherView = Utils.findRequiredViewAsType(source, R.id.item_common_history_otherView, "field 'otherView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonHistoryAdapter.ViewHolderText target = this.target;
        // Reading target into a local and nulling the field before clearing the views makes any
        // later unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.imgView = null;
        target.textView = null;
        target.editView = null;
        target.timeView = null;
        target.circleView = null;
        target.statusView = null;
        target.doneView = null;
        target.otherView = null;
    }
}
