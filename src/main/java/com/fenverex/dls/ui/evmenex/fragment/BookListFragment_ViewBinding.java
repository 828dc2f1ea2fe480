/*
 * Binds BookListFragment's listView to the book_list_view id when ButterKnife.bind runs, and
 * unbind nulls it again; calling unbind twice throws IllegalStateException.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BookListFragment_ViewBinding implements Unbinder {
  public BookListFragment target;

  @UiThread
  public BookListFragment_ViewBinding(BookListFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view found there is not an XRecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.book_list_view, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
