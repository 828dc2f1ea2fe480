/*
 * Abstract RecyclerView holder type that serves as the target of the matching binding class.
 */
package com.fenverex.dls.ui.wisdomsearch;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WisdomLawDetailAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected WisdomLawDetailAdapter$MyViewHolder() {
        super(null);
    }
}
