/*
 * Keeps the activity's content view sized to the area above the soft keyboard. The constructor
 * reads the status bar height, registers a global layout listener on the first child of
 * android.R.id.content, and keeps that child's layout params. The first layout pass records
 * fullHeight. Every pass then calls resizeContent, which changes the height only when the visible
 * height differs from lastVisibleHeight.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 解决软件盘弹起后，界面上顶。
 */
public class WindowResizer {

    /**
     * 包裹整个布局的content
     */
    public View contentView;

    public FrameLayout.LayoutParams contentParams;

    /**
     * 窗口可视区域的高度
     */
    public int lastVisibleHeight;

    /**
     * 是否为第一次布局
     */
    public boolean firstLayout = true;

    /**
     * 状态栏的高度
     */
    public int statusBarHeight;

    /**
     * contentView的完全展开的高度
     */
    public int fullHeight;

    public static void install(Activity activity) {
        new WindowResizer(activity);
    }

    public WindowResizer(Activity activity) {

        statusBarHeight = getStatusBarHeight(activity.getApplicationContext());

        FrameLayout parent = activity.findViewById(android.R.id.content);
        contentView = parent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout(activity));

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

    public int getVisibleHeight() {
        Rect rect = new Rect();
        //获取窗口可视区域的矩形
        contentView.getWindowVisibleDisplayFrame(rect);
        // No status bar offset is added here; resizeContent adds statusBarHeight when the keyboard
        // is open.
        return rect.bottom - rect.top;
    }

    /**
     * Looks up the framework dimen by name. getIdentifier returns 0 when the name is absent, which
     * leaves the result at 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void onGlobalLayout(Activity activity) {
        if (firstLayout) {
            // Captured once, on the first pass and before this class has resized anything, so it
            // serves as the height to restore.
            fullHeight = contentView.getHeight();
            firstLayout = false;
        }
        resizeContent(activity);
    }

    public void resizeContent(Activity activity) {

        int currentVisibleHeight = getVisibleHeight();

        // lastVisibleHeight starts at 0, so the first pass always sets a height.
        if (currentVisibleHeight != lastVisibleHeight) {

            int rootViewHeight = contentView.getRootView().getHeight();
            int drawrHeight = rootViewHeight - currentVisibleHeight;
            // Example: root 2000 with a visible frame from 60 to 1160 gives visible 1100, which
            // hides 900. That exceeds 500, so with statusBarHeight 60 the height becomes 2000 -
            // 900 + 60 = 1160. Once the keyboard closes, the height returns to fullHeight.
            boolean keyboardOpen = drawrHeight > rootViewHeight / 4;
            if (keyboardOpen) {
                contentParams.height = rootViewHeight - drawrHeight + statusBarHeight;
            }else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }

    }
}
