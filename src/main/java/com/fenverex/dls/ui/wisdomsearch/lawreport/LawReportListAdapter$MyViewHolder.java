package com.fenverex.dls.ui.wisdomsearch.lawreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so only subclasses are created; each passes its row's item view.
 */
abstract class LawReportListAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected LawReportListAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }
}
