/*
 * Restyles an XRecyclerView's default pull-to-refresh header and load-more footer, replacing their
 * progress indicators with platform ProgressBars and resizing the footer.
 */
package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.util2.DensityUtil;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.SimpleViewSwitcher;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class LoadingFooterHelper {

    public static void setupDefaultFooter(XRecyclerView recyclerView, Context context) {
        // Status text hidden.
        setupFooter(recyclerView, context, false);
    }

    public static void setupFooter(XRecyclerView recyclerView, Context context, boolean isShowStatusText) {
        recyclerView.setIsShowStatusText(isShowStatusText);

        // 替换下拉刷新头部的进度视图
        ((SimpleViewSwitcher) recyclerView.getDefaultRefreshHeaderView().findViewById(R.id.listview_header_progressbar))
                .setView(new ProgressBar(context, null, android.R.attr.progressBarStyle));

        // New footer indicator: a 20dp platform spinner wrapped in a SimpleViewSwitcher.
        SimpleViewSwitcher progressView = new SimpleViewSwitcher(context);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressCon = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        progressView.setView(progressCon);
        progressCon.getLayoutParams().height = DensityUtil.dpToPx(20.0F, context);
        progressCon.getLayoutParams().width = DensityUtil.dpToPx(20.0F, context);

        // Swaps the footer's first child for the new indicator, keeping the same position; calling
        // this again replaces the previous spinner.
        recyclerView.getDefaultFootView().removeViewAt(0);
        recyclerView.getDefaultFootView().addView(progressView, 0);
        // Padding is 10dp on the top and right only; the footer is fixed at 40dp high.
        recyclerView.getDefaultFootView().setPadding(0, DensityUtil.dpToPx(10.0F, context), DensityUtil.dpToPx(10.0F, context), 0);
        recyclerView.getDefaultFootView().getLayoutParams().height = DensityUtil.dpToPx(40.0F, context);
    }

}
