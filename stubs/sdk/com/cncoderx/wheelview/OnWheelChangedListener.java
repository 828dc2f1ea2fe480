// Stand-in for OnWheelChangedListener of the cncoderx WheelView (com.cncoderx.wheelview:library,
// not served): told when the wheel's current index changes.
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
