// Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served): one page state
// (loading, empty, error ...) given by the layout it inflates.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    /** True when this state keeps a tap to itself instead of passing it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    protected void onAttach(Context context, View view) {
    }

    /** True when the content view stays visible under this state's view. */
    public boolean getSuccessVisible() {
        return false;
    }
}
