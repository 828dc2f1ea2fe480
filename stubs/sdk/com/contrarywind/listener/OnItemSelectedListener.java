// Stand-in for OnItemSelectedListener of the contrarywind wheel of Android-PickerView
// (com.contrarywind:Android-PickerView, not served): told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
