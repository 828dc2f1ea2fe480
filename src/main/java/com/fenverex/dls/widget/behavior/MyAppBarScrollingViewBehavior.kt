/*
 * Subclass of AppBarLayout.ScrollingViewBehavior that only forwards its constructor arguments.
 */
package com.fenverex.dls.widget.behavior

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class MyAppBarScrollingViewBehavior @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs)
