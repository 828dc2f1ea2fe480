/*
 * Connects the views of one SearchPatentListAdapter row to the fields of its MyViewHolder, and
 * later clears those links. The constructor finds each required id under the source view, casts it
 * to the expected widget class and stores it on the holder. unbind sets all those fields back to
 * null along with the stored holder. Utils.findRequiredViewAsType throws in the constructor if an
 * id is missing or has the wrong type, and the quoted field name appears in its error message.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchPatentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * This holder gets the bound views. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    public SearchPatentListAdapter.MyViewHolder target;

    @UiThread
    public SearchPatentListAdapter$MyViewHolder_ViewBinding(SearchPatentListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each line pairs a layout id with a holder field. A new holder view needs a line here and
        // a matching line in unbind, or the field stays null, or it still holds its view after
        // unbinding.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
        target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
        target.tvPubDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'tvPubDate'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvDevelop = Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'tvDevelop'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchPatentListAdapter.MyViewHolder target = this.target;
        // unbind works once per binding. A repeated call fails here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer keeps any of the row's views reachable.
        target.llItem = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.tvDate = null;
        target.tvBig = null;
        target.tvPublic = null;
        target.tvPubDate = null;
        target.tvPower = null;
        target.tvPeople = null;
        target.tvDevelop = null;
        target.ivImage = null;
        target.tvContent = null;
        target.llCollect = null;
        target.ivCollect = null;
        target.llShare = null;
        target.ivShare = null;
    }
}
