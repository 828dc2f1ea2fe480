/*
 * Finds fifteen views of a search-result row, namely the tappable item container, the title, three
 * labelled value lines with their label views, a time line with its container and label, the
 * content text and the collection and share controls, and stores them in the holder; unbind sets
 * every one back to null. The penalty adapter inflates its rows from the same layout as the
 * document adapter, so both holders use this same set of ids.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchExecutiveAdapter$ExecutiveViewHolder_ViewBinding implements Unbinder {
    public WisdomSearchExecutiveAdapter.ExecutiveViewHolder target;

    @UiThread
    public WisdomSearchExecutiveAdapter$ExecutiveViewHolder_ViewBinding(WisdomSearchExecutiveAdapter.ExecutiveViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // hold every id below; llItem, llCollection, llShare and llTimeView must be LinearLayouts
        // and ivCollection an ImageView.
        target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llCollection = Utils.findRequiredViewAsType(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.ivCollection = Utils.findRequiredViewAsType(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.llShare = Utils.findRequiredViewAsType(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.tvNumberTip = Utils.findRequiredViewAsType(view, R.id.tv_number_tip, "field 'tvNumberTip'", TextView.class);
        target.tvAddressTip = Utils.findRequiredViewAsType(view, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
        target.tvNameTip = Utils.findRequiredViewAsType(view, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
        // llTimeView wraps the fourth value line; the adapter hides it for penalty results, so the
        // view must exist even though nothing is shown in it.
        target.llTimeView = Utils.findRequiredViewAsType(view, R.id.ll_time_view, "field 'llTimeView'", LinearLayout.class);
        target.tvTimeTip = Utils.findRequiredViewAsType(view, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    }

    @Override
    public void unbind() {
        WisdomSearchExecutiveAdapter.ExecutiveViewHolder target = this.target;
        // Null target means the bindings were already cleared, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target field is cleared before the views, so any later unbind call finds null
            // and throws, and the holder no longer holds references to the row's views.
            this.target = null;
            target.llItem = null;
            target.tvTitle = null;
            target.tvNumber = null;
            target.tvAddress = null;
            target.tvName = null;
            target.tvTime = null;
            target.tvContent = null;
            target.llCollection = null;
            target.ivCollection = null;
            target.llShare = null;
            target.tvNumberTip = null;
            target.tvAddressTip = null;
            target.tvNameTip = null;
            target.llTimeView = null;
            target.tvTimeTip = null;
        }
    }
}
