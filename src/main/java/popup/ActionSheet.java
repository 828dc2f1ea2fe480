package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "not interested" sheet of a feed item: a small popup by the item's more button listing the
 * reasons; picking one closes it and reports the reason's index (0-based) to the listener.
 */
public class ActionSheet {
    /** The reasons in the order their indexes are reported. */
    public static final String[] REASONS = {"不感兴趣", "内容质量差", "重复推荐"};

    /** Gets the picked reason; a caller overrides the one of the two it listens to. */
    public interface PopupItemListener {
        default void onItemClick(int index) {
        }

        default void onItemSelected(int index) {
        }
    }

    /** The picked reason's index. */
    public interface OnSelectListener {
        void onSelect(int index);
    }

    private final Activity activity;
    private PopupItemListener itemListener;
    private OnSelectListener selectListener;
    private PopupWindow popup;

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public void setPopupItemListener(PopupItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnItemClickListener(PopupItemListener listener) {
        this.itemListener = listener;
    }

    public void setItemListener(PopupItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemSelected(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** Shows the reasons under the anchor view. */
    public void show(View anchor) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        for (int i = 0; i < REASONS.length; i++) {
            TextView item = new TextView(activity);
            item.setText(REASONS[i]);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    /** Reports the reason at index and closes the popup. */
    public void select(int index) {
        if (popup != null) {
            popup.dismiss();
        }
        if (itemListener != null) {
            itemListener.onItemClick(index);
            itemListener.onItemSelected(index);
        }
        if (selectListener != null) {
            selectListener.onSelect(index);
        }
    }
}
