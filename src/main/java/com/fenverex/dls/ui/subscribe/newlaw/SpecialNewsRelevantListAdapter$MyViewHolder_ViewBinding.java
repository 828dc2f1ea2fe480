/*
 * Looks up the nine row views of a list item by id and stores them in the holder's fields. The
 * lookup is required, so a missing view makes binding fail instead of leaving a field null. unbind
 * sets every field back to null and releases the holder. It may run only once, because a second
 * call finds target already null and throws.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SpecialNewsRelevantListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SpecialNewsRelevantListAdapter.MyViewHolder target;

    @UiThread
    public SpecialNewsRelevantListAdapter$MyViewHolder_ViewBinding(SpecialNewsRelevantListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup checks the id and casts to the given type, using the field name in its error
        // message.
        target.tvLawTitle = Utils.findRequiredViewAsType(source, R.id.tv_law_title, "field 'tvLawTitle'", TextView.class);
        target.tvLawPastDate = Utils.findRequiredViewAsType(source, R.id.tv_law_past_date, "field 'tvLawPastDate'", TextView.class);
        target.tvLawImplementationDate = Utils.findRequiredViewAsType(source, R.id.tv_law_implementation_date, "field 'tvLawImplementationDate'", TextView.class);
        target.tvLawNumber = Utils.findRequiredViewAsType(source, R.id.tv_law_number, "field 'tvLawNumber'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.tvLawType = Utils.findRequiredViewAsType(source, R.id.tv_law_type, "field 'tvLawType'", TextView.class);
        target.tvSearchLaw = Utils.findRequiredViewAsType(source, R.id.tv_search_law, "field 'tvSearchLaw'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivNewsClose = Utils.findRequiredViewAsType(source, R.id.iv_news_close, "field 'ivNewsClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        SpecialNewsRelevantListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLawTitle = null;
        target.tvLawPastDate = null;
        target.tvLawImplementationDate = null;
        target.tvLawNumber = null;
        target.llRootView = null;
        target.tvLawType = null;
        target.tvSearchLaw = null;
        target.llContent = null;
        target.ivNewsClose = null;
    }
}
