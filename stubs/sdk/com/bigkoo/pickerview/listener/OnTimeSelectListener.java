// Stand-in for OnTimeSelectListener of Android-PickerView (com.contrarywind:Android-PickerView,
// not served): receives the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
