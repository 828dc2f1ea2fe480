/*
 * The constructor of this binding for SearchCollectListResultAdapter$MyViewHolder requires a
 * tv_law_type TextView in the source view and then ends by throwing, so it never completes. unbind
 * always throws IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchCollectListResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchCollectListResultAdapter$MyViewHolder_ViewBinding(SearchCollectListResultAdapter$MyViewHolder target,
      View source) {
    TextView tvLawType = Utils.findRequiredViewAsType(source, R.id.tv_law_type, "field 'tvLawType'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
