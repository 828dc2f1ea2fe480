/*
 * Finds the container, text, image and delete icon of a tab-item row by id and stores them in the
 * given holder. When unbind is called it writes null into the same four fields.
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

public class SearchCommonTabItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonTabItemAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonTabItemAdapter$MyViewHolder_ViewBinding(
      SearchCommonTabItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from source or the
    // view is not of the requested class. The row layout must therefore keep all four ids with
    // these widget types.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_search_tab_item, "field 'item'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_search_tab_item, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image_search_tab_item, "field 'ivImage'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del_search_tab_item, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCommonTabItemAdapter.MyViewHolder target = this.target;
    // unbind is one-shot: a second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.item = null;
    target.tvContent = null;
    target.ivImage = null;
    target.ivDel = null;
  }
}
