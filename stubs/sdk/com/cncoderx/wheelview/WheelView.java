// Stand-in for the cncoderx WheelView (com.cncoderx.wheelview:library, not served): a picker wheel
// of text entries, five rows high, that tells its listener when the current index changes. The
// wheel itself is the contrarywind WheelView stand-in.
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.contrarywind.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WheelView extends FrameLayout {
    private final com.contrarywind.view.WheelView wheel;
    private final List<CharSequence> entries = new ArrayList<>();
    private OnWheelChangedListener listener;
    private int currentIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new com.contrarywind.view.WheelView(context);
        wheel.setCyclic(false);
        wheel.setItemsVisibleCount(5);
        wheel.setOnItemSelectedListener(this::changeTo);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEntries(Collection<? extends CharSequence> items) {
        entries.clear();
        entries.addAll(items);
        wheel.setAdapter(new ArrayWheelAdapter<>(entries));
    }

    public void setCurrentIndex(int index) {
        setCurrentIndex(index, false);
    }

    /** Shows the given entry in the centre; the stand-in always moves there at once. */
    public void setCurrentIndex(int index, boolean smooth) {
        wheel.setCurrentItem(index);
        changeTo(index);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void changeTo(int index) {
        if (index == currentIndex) return;
        int old = currentIndex;
        currentIndex = index;
        if (listener != null) listener.onChanged(this, old, index);
    }
}
