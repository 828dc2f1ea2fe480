// Stand-in for ExpandableTextView (cn.carbs.android:ExpandableTextView, JCenter era, not served): a
// text view that shows a few lines and opens to its whole text on a tap, closing again on the next.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showLines();
        setOnClickListener(v -> {
            expanded = !expanded;
            showLines();
        });
    }

    private void showLines() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
