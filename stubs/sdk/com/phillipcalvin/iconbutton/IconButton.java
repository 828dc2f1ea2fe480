// Stand-in for IconButton (com.phillipcalvin:iconbutton, not served): a button whose drawable sits
// beside its text. Only the plain button members are used.
package com.phillipcalvin.iconbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IconButton extends AppCompatButton {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
