/*
 * Declares an abstract RecyclerView.ViewHolder subclass that the law adapter's binding class takes
 * as its target.
 */
package com.fenverex.dls.ui.wisdomsearch;

import androidx.recyclerview.widget.RecyclerView;

abstract class WisdomSearchResultLawAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected WisdomSearchResultLawAdapter$MyViewHolder() {
        super(null);
    }
}
