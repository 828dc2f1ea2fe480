/*
 * Infers soft keyboard show and hide from changes in the window's visible height after each global
 * layout and reports the change in pixels to a listener. The first layout only records a baseline;
 * later changes over 200 pixels count as a keyboard event.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {


    /**
     * The watcher is not kept here; it stays alive through the layout listener registered on the
     * decor view.
     */
    public static void listen(Activity activity, KeyboardHeightListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }


    public View decorView;

    /**
     * Last accepted visible height; 0 means no layout has been measured yet.
     */
    public int visibleHeight;

    public KeyboardHeightListener listener;

    public SoftKeyboardWatcher(Activity activity) {
        // With a null activity nothing is registered, so the listener never fires.
        if (activity == null) {
            return;
        }

        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);

                        int newVisibleHeight = r.height();
                        if (visibleHeight == 0) {
                            visibleHeight = newVisibleHeight;
                            return;
                        }
                        if (visibleHeight == newVisibleHeight) {
                            return;
                        }
                        // 根据布局高度变化判断软键盘显示/隐藏
                        if (visibleHeight - newVisibleHeight > 200) {
                            if (listener != null) {
                                listener.onKeyboardShown(visibleHeight - newVisibleHeight);
                            }
                            visibleHeight = newVisibleHeight;
                        } else if (newVisibleHeight - visibleHeight > 200) {
                            if (listener != null) {
                                listener.onKeyboardHidden(newVisibleHeight - visibleHeight);
                            }
                            visibleHeight = newVisibleHeight;
                        }
                    }
                }
        );
    }


    /**
     * The listener can be swapped or cleared at any time; null suppresses callbacks but still
     * updates the baseline.
     */
    public final void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }


    public interface KeyboardHeightListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

}
