package share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet along the bottom of the screen, as wide as the screen, holding the view its caller sets
 * (the share targets, the font size panel ...). Touching outside it closes it.
 */
public class BottomShareDialog extends Dialog {

    private final int animationStyle;

    public BottomShareDialog(Context context, int themeResId) {
        this(context, themeResId, 0);
    }

    /** animationStyle: the window animations for showing and hiding, 0 for the theme's own. */
    public BottomShareDialog(Context context, int themeResId, int animationStyle) {
        super(context, themeResId);
        this.animationStyle = animationStyle;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (animationStyle != 0) {
            params.windowAnimations = animationStyle;
        }
        window.setAttributes(params);
    }
}
