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

/**
 * Looks up all eleven views of CommonCardAddressDialog.ViewHolder in source; unbind sets them back
 * to null.
 */
public class CommonCardAddressDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonCardAddressDialog.ViewHolder target;

  @UiThread
  public CommonCardAddressDialog$ViewHolder_ViewBinding(
      CommonCardAddressDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the layout must contain every one of these ids.
    target.dialogView = Utils.findRequiredViewAsType(source, 2131297311, "field 'dialogView'", RelativeLayout.class);
    target.closeView = Utils.findRequiredViewAsType(source, 2131297302, "field 'closeView'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, 2131297308, "field 'searchView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131297310, "field 'contentView'", EditText.class);
    target.layoutView = Utils.findRequiredViewAsType(source, 2131297304, "field 'layoutView'", LinearLayout.class);
    target.hotListView = Utils.findRequiredViewAsType(source, 2131297303, "field 'hotListView'", RecyclerView.class);
    target.provinceView = Utils.findRequiredViewAsType(source, 2131297306, "field 'provinceView'", WheelView.class);
    target.cityView = Utils.findRequiredViewAsType(source, 2131297301, "field 'cityView'", WheelView.class);
    target.areaView = Utils.findRequiredViewAsType(source, 2131297300, "field 'areaView'", WheelView.class);
    target.sureView = Utils.findRequiredViewAsType(source, 2131297309, "field 'sureView'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, 2131297307, "field 'searchListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonCardAddressDialog.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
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
