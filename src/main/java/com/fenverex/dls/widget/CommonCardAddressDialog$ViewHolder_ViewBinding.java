/*
 * Binds the eleven views of CommonCardAddressDialog.ViewHolder to ids in the inflated address
 * layout. These range from the close and search controls through the hot-city grid and the three
 * address wheels to the search result list. unbind sets every one back to null. ButterKnife.bind
 * in the holder constructor finds this class by the holder's binary name plus _ViewBinding.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.fenverex.dls.R;

public class CommonCardAddressDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonCardAddressDialog.ViewHolder target;

  @UiThread
  public CommonCardAddressDialog$ViewHolder_ViewBinding(
      CommonCardAddressDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description if the id is
    // absent or the view has another type, so the layout must contain all eleven ids with matching
    // view classes.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_card_address, "field 'dialogView'", RelativeLayout.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view_card_address, "field 'closeView'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_card_address, "field 'contentView'", EditText.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hot_list_view, "field 'hotListView'", RecyclerView.class);
    target.provinceView = Utils.findRequiredViewAsType(source, R.id.province_view, "field 'provinceView'", WheelView.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'cityView'", WheelView.class);
    target.areaView = Utils.findRequiredViewAsType(source, R.id.area_view, "field 'areaView'", WheelView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.sure_view, "field 'sureView'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonCardAddressDialog.ViewHolder target = this.target;
    // A second unbind throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.closeView = null;
    target.searchView = null;
    target.contentView = null;
    target.layoutView = null;
    target.hotListView = null;
    target.provinceView = null;
    target.cityView = null;
    target.areaView = null;
    target.sureView = null;
    target.searchListView = null;
  }
}
