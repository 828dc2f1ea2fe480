/*
 * Renders a selectable row with a label, two icons and a background that follows a checked flag.
 * The attributes are read after inflation and applied by updateViews, which sets the background
 * from checked and icon1 from the XML drawable. Writing check updates both the background and
 * icon1, using the check drawables. setSelect changes only the flag, so the views follow on the
 * next updateViews call or write to check.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.IconTextItemBinding
import com.fenverex.dls.R

class CheckPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(
    context, attrs
) {
    var binding: IconTextItemBinding
    var textLeft: String? = null
    var iconLeftPay: Drawable? = null
    var iconRightPay: Drawable? = null
    private var checked: Boolean = false


    init {

        binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckPayView)
            textLeft = typedArray.getString(3)
            iconLeftPay = typedArray.getDrawable(0)
            iconRightPay = typedArray.getDrawable(1)
            // Defaults to unchecked when the attribute is absent.
            checked = typedArray.getBoolean(2, false)
            typedArray.recycle()
        }

        updateViews()
    }


    fun updateViews() {
        textLeft?.let {
            binding!!.label!!.text = it
        }
        iconLeftPay?.let {
            // The left attribute drawable goes to icon2 and the right one to icon1, which is also
            // the view the check setter replaces.
            binding.icon2.setImageDrawable(it)
        }
        iconRightPay?.let {
            binding.icon1.setImageDrawable(it)
        }

        // The same drawable pair is used by the check setter: shape_f4f5f5_r2 when checked and
        // shape_f4f5f5_rb2 otherwise.
        binding.container.background =
            if (checked) ContextCompat.getDrawable(context, R.drawable.shape_f4f5f5_r2)
            else ContextCompat.getDrawable(context, R.drawable.shape_f4f5f5_rb2)

    }

  /**
   * Reading returns the stored flag. Writing stores the flag first, then redraws the background
   * and icon1 to match, for example true gives the r2 shape and ic_checkall.
   */
  var check:Boolean
      get() = checked
      set(isCheck) {
          checked = isCheck
          if (isCheck) {
              binding!!.container.background =
                  ContextCompat.getDrawable(context, R.drawable.shape_f4f5f5_r2)
              binding.icon1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_checkall))
          } else {
              binding!!.container.background =
                  ContextCompat.getDrawable(context, R.drawable.shape_f4f5f5_rb2)
              binding.icon1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_uncheckall))
          }
      }

    // Stores the state without refreshing the views
    fun setSelect(isSelect: Boolean) {
        checked = isSelect
    }

}
