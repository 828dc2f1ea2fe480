// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, JitPack only, not served): an image
// view that fits its image inside its bounds, centred. A tap is a click.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
