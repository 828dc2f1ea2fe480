/*
 * Shrinks an activity's root content view while the soft keyboard covers part of the window, and
 * restores it afterwards. The constructor attaches a global layout listener to the first child of
 * android.R.id.content and keeps that child's layout params. On each layout pass, resizeContent
 * measures the visible height and, only when it changed, sets the child's height and requests
 * layout. lastVisibleHeight is the shared state that makes the pass after a requested layout do
 * nothing.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public class KeyboardResizer {

    public View contentView;
    //窗口可视区域的高度
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentParams;
    public Activity activity;

    public static void install(Activity activity) {
        new KeyboardResizer(activity);
    }

    public KeyboardResizer(Activity activity) {
        this.activity = activity;
        FrameLayout parent = activity.findViewById(android.R.id.content);
        // Assumes the content frame has a child whose params are FrameLayout.LayoutParams; the
        // cast below throws otherwise.
        contentView = parent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> KeyboardResizer.this.onGlobalLayout());

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

    /**
     * Adds the decor frame's top back onto the visible height, so the result spans from the screen
     * top to the visible bottom. Example: top 60 and bottom 1200 gives 1200 - 60 + 60 = 1200.
     */
    public int getVisibleHeight() {

        Rect rect = new Rect();

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;


        Rect contentViewRect = new Rect();
        //获取窗口可视区域的矩形
        contentView.getWindowVisibleDisplayFrame(contentViewRect);
        //加上上方状态栏的高度
        return contentViewRect.bottom - contentViewRect.top + top;
    }

    public void onGlobalLayout() {
        resizeContent();
    }

    public void resizeContent() {

        int currentVisibleHeight = getVisibleHeight();

        // lastVisibleHeight starts at 0, so the first layout pass always sets a height.
        if (currentVisibleHeight != lastVisibleHeight) {

            int rootViewHeight = contentView.getRootView().getHeight();
            int drawrHeight = rootViewHeight - currentVisibleHeight;
            // The keyboard counts as open when more than a quarter of the root is hidden. Example:
            // root 2000 and visible 1200 hides 800, which exceeds 500, so the height becomes 1200.
            // Visible 1950 hides only 50, so the height returns to 2000.
            boolean keyboardOpen = drawrHeight > rootViewHeight / 4;
            if (keyboardOpen) {
                contentParams.height = rootViewHeight - drawrHeight;
            }else {
                contentParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }

    }
}
