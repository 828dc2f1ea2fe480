// Stand-in for CustomListener of Android-PickerView (com.contrarywind:Android-PickerView, not
// served): hands over the picker's custom layout once inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
