// Stand-in for XRecyclerView's SimpleViewSwitcher (com.jcodecraeer:xrecyclerview, JCenter only,
// not served): a frame that shows one view at a time, the progress indicator of the refresh
// header and the load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
