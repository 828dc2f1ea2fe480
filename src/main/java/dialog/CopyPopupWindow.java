package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The small "复制" bubble shown over a long-pressed chat message. A tap reports the option's
 * position (0, the only option) to the listener; the popup closes on a tap outside.
 */
public class CopyPopupWindow extends PopupWindow {
    public interface OnCopyListener {
        void onCopy(int position);
    }

    public CopyPopupWindow(Context context, OnCopyListener listener) {
        super(context);
        TextView copy = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        copy.setText("复制");
        copy.setTextColor(Color.WHITE);
        copy.setGravity(Gravity.CENTER);
        copy.setPadding(padding * 2, padding, padding * 2, padding);
        copy.setBackgroundColor(Color.parseColor("#CC000000"));
        copy.setOnClickListener(v -> listener.onCopy(0));
        setContentView(copy);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
