/*
 * Declares an abstract view holder whose only constructor passes no item view to
 * RecyclerView.ViewHolder.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import androidx.recyclerview.widget.RecyclerView;

abstract class SearchCollectListResultAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected SearchCollectListResultAdapter$MyViewHolder() {
        super(null);
    }
}
