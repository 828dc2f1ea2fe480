/*
 * Binds nine views of a MyViewHolderIntellectual and clears them in unbind. Several field names
 * differ from the ids they read: rootView comes from rl_rootView, several fields come from
 * intellectual_* ids, and select comes from R.id.select. Searching the layout by field name alone
 * will miss these ids. As in the other holders, every listed id must be present with a matching
 * class, or construction throws.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderIntellectual_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderIntellectual target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderIntellectual_ViewBinding(
      MyCollectDetailAdapter.MyViewHolderIntellectual target, View source) {
    this.target = target;

    // This uses the same rl_rootView id and SwipeMenuLayout type as the article holder, but stores
    // the view in a field named rootView rather than rlRootView.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rootView'", SwipeMenuLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.intellectual_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.intellectual_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.intellectual_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.intellectual_date, "field 'date'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.intellectual_copy, "field 'copy'", ImageView.class);
    // select reads R.id.select, while the other holders here take their selection icon from
    // iv_select or dynamic_iv_select.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderIntellectual target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nine clears match the nine lookups in the constructor one for one.
    target.rootView = null;
    target.layout = null;
    target.image = null;
    target.title = null;
    target.type = null;
    target.number = null;
    target.date = null;
    target.copy = null;
    target.select = null;
  }
}
