package com.fenverex.dls.ui.wisdomsearch.lawreport;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so only subclasses are created; the constructor passes no item view.
 */
abstract class LawReportListAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected LawReportListAdapter$MyViewHolder() {
        super(null);
    }
}
