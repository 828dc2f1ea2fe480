/*
 * Attaches the root LinearLayout and the text view of one home demo row to
 * HomeDemoListAdapter.ViewHolderText, and clears both again on unbind.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class HomeDemoListAdapter$ViewHolderText_ViewBinding implements Unbinder {
  public HomeDemoListAdapter.ViewHolderText target;

  @UiThread
  public HomeDemoListAdapter$ViewHolderText_ViewBinding(HomeDemoListAdapter.ViewHolderText target,
      View source) {
    this.target = target;

    // The lookup throws if the inflated row lacks this id or holds a view that is not a TextView.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_home_demo_list_itemView, "field 'itemView'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_home_demo_list_textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDemoListAdapter.ViewHolderText target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.textView = null;
  }
}
