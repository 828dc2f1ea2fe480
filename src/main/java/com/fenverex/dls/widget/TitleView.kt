/*
 * A title bar that inflates a layout with a back area, a title and a right-side action text, and
 * configures them from XML attributes. Construction first reads the attributes into the public
 * fields, then inflates the layout, and setupViews copies those fields into the views and routes
 * clicks to the listener and submitListener lambdas. Afterwards the setters change the texts and
 * callbacks at runtime.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fenverex.dls.R
import app.ui.binding.TextIconItemBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewBinding
    var listener: (() -> Unit)? = null
    var submitListener: (() -> Unit)? = null
    lateinit var tvTitle: AppCompatTextView
    lateinit var tvRightSubmit: AppCompatTextView
    var colorBack = ContextCompat.getColor(context, R.color.black_333)
    var colorTitle = ContextCompat.getColor(context, R.color.black_333)
    var backVisible = true
    var colorRight = ContextCompat.getColor(context, R.color.brand)
    var rightBold = true

    var textTitle: String? = null
    var textBack: String? = null
    var rightTitle: String? = null

    init {
        attrs?.let {
            // Each attribute is read by its index in the TitleView styleable array and falls back
            // to the same default as its field initializer. The array is recycled once every value
            // is read.
            val tp = context.obtainStyledAttributes(it, R.styleable.TitleView)
            colorBack = tp.getColor(1, ContextCompat.getColor(context, R.color.black_333))
            textTitle = tp.getString(8)
            textBack = tp.getString(7)
            colorTitle = tp.getColor(3, ContextCompat.getColor(context, R.color.black_333))
            backVisible = tp.getBoolean(0, true)
            rightTitle = tp.getString(6)
            colorRight = tp.getColor(2, ContextCompat.getColor(context, R.color.brand))
            rightBold = tp.getBoolean(5, true)
            tp.recycle()
        }
        // This must come after attribute parsing, because setupViews reads the fields set above.
        binding = TextIconItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    /**
     * Assigns the lateinit tvTitle and tvRightSubmit that the setters depend on, then applies the
     * current field values. Changing a field after construction shows nothing until this runs
     * again.
     */
    fun setupViews() {
        val tvBack = binding.root.findViewById<AppCompatImageView>(R.id.tv_back)
        val tvBack2 = binding.root.findViewById<AppCompatTextView>(R.id.tv_back2)!!
        tvTitle = binding.root.findViewById<AppCompatTextView>(R.id.tv_title)!!

        val layout_back = binding.root.findViewById<LinearLayout>(R.id.lay_back)!!
        tvRightSubmit = binding.root.findViewById<AppCompatTextView>(R.id.tv_rightSubmit)!!

        // When a text is null, the matching view keeps the visibility and text the layout
        // declares.
        textBack?.let {
            tvBack2.visibility = View.VISIBLE
            tvBack2.text = it
        }
        if (backVisible) {
            layout_back.visibility = View.VISIBLE
        } else {
            layout_back.visibility = View.GONE
        }
        textTitle?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = it
            tvTitle.setTextColor(colorTitle)
            // 确保tvTitle可见
            tvTitle.visibility = View.VISIBLE
        }

        rightTitle?.let {
            tvRightSubmit.visibility = View.VISIBLE
            tvRightSubmit.text = it
            tvRightSubmit.setTextColor(colorRight)
            tvRightSubmit.visibility = View.VISIBLE
        }
        // The lambdas are read at click time, so callbacks set later through setBackClickListener
        // or setRightClickListener still fire. With none set, a click does nothing.
        layout_back.setOnClickListener {
            listener?.invoke()
        }
        tvRightSubmit.setOnClickListener {
            submitListener?.invoke()
        }
        // Only the non-bold case is applied; when rightBold is true the layout's typeface stays.
        if (!rightBold) {
            tvRightSubmit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun setBackClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setRightClickListener(listener: () -> Unit) {
        this.submitListener = listener
    }

    fun setRightText(rightText: String) {
        tvRightSubmit.text = rightText
        tvRightSubmit.visibility = View.VISIBLE
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    fun setRightVisible(visible: Int) {
        tvRightSubmit.visibility = visible
    }

    fun setTitleText(titleText: String) {
        tvTitle.text = titleText
        tvTitle.visibility = View.VISIBLE
    }
}
