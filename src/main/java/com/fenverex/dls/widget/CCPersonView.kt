/*
 * Shows a horizontal strip of user avatars with a count summary in the title. setData copies the
 * given users into data and puts at most the first three into adapterData, the list the adapter
 * was built on. It then notifies the adapter and rewrites the title's text and color. setupViews
 * runs in init before any setData call, which needs ccPersonAdapter to be initialized. The click
 * listeners are only stored by this class.
 */
package com.fenverex.dls.widget

import app.adapter.UserAvatarAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerListBinding2
import com.fenverex.dls.R
import com.fenverex.dls.dto.UserDto

class CCPersonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    /**
     * Reading this before setRightClickListener has been called throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    lateinit var listener: () -> Unit
    var closeListener: (() -> Unit)? = null
    var data: MutableList<UserDto> = mutableListOf()

    lateinit var ccPersonAdapter: UserAvatarAdapter
    /**
     * The adapter holds this same list instance, so setData clears and refills it in place rather
     * than replacing it.
     */
    var adapterData: MutableList<UserDto> = mutableListOf()

    var textLeft: String? = null
    var textRight: String? = null

    var binding: RecyclerListBinding2

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CCPersonView)
            textLeft = typedArray.getString(0)
            textRight = typedArray.getString(1)
            typedArray?.recycle()
        }
        binding = RecyclerListBinding2.inflate(LayoutInflater.from(context), this, true)
        setupViews()

    }

    fun setupViews() {
        textLeft?.let {
            binding!!.tvEmptyText.text = it
        }
        textRight?.let {
            binding.tvTitle.text = it
        }

        // 创建一个 LinearLayoutManager，并设置为水平方向
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)


        binding.recyclerview.setLayoutManager(layoutManager)

        ccPersonAdapter = UserAvatarAdapter(adapterData)
        binding.recyclerview.setAdapter(ccPersonAdapter)


    }

    fun setRightClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setCloseClickListener(listener: () -> Unit) {
        this.closeListener = listener
    }

    fun setRightText(rightText: String) {
    }

    fun getRightText(): String? {
        return contentRight
    }

    var contentRight: String? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Exposes the same backing list as data, read-only, so it reflects every later setData call.
     */
    val personData: List<UserDto>
        get() = data

    fun setData(data: ArrayList<UserDto>) {
        this.data.clear()
        this.data.addAll(data)
        adapterData.clear()
        // For example, five users fill adapterData with users 0 to 2, and the title reports a
        // count of 5.
        if (data.size > 3) {
            adapterData.addAll(data.subList(0, 3))
        } else {
            adapterData.addAll(data)
        }
        ccPersonAdapter.notifyDataSetChanged()

        // An empty list turns the title to the hint color with a prompt. Otherwise the title uses
        // the primary color and shows the total count.
        if (data.size == 0) {

            binding!!.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.hint_color

                )
            )
            binding.tvTitle.text = "请选择"
        } else {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_primary
                )
            )
            binding.tvTitle.text = "共" + data.size + "个"

        }

    }

}
