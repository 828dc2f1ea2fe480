/*
 * Connects the grid field of BookGridFragment to the view with its id in the inflated layout, and
 * releases it on unbind. The lookup fails with an exception if the view is missing or has another
 * type, and a second unbind throws.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BookGridFragment_ViewBinding implements Unbinder {
  public BookGridFragment target;

  @UiThread
  public BookGridFragment_ViewBinding(BookGridFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_book_grid_listView, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
