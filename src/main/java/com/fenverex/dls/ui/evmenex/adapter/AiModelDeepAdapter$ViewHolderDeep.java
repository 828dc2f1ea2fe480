package com.fenverex.dls.ui.evmenex.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract and only used as the target type of the binding below.
 */
abstract class AiModelDeepAdapter$ViewHolderDeep extends RecyclerView.ViewHolder {
	protected AiModelDeepAdapter$ViewHolderDeep() {
		super(null);
	}
}
