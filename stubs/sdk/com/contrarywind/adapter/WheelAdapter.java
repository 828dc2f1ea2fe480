// Stand-in for WheelAdapter of the contrarywind wheel of Android-PickerView
// (com.contrarywind:Android-PickerView, not served): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
