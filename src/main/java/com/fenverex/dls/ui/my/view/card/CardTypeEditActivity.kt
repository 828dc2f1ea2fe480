/*
 * Lets the user pick a card layout numbered 1 to 4 and a color numbered 1 to 4. On Save it
 * broadcasts both numbers as a CardTypeSaveEvent on the default EventBus and closes. initView
 * reads the starting values from the intent. initListener highlights them and wires the buttons,
 * so it relies on initView having run first. After that, selectLayout and selectColor keep the two
 * fields and the highlighted views in step. Layouts 3 and 4 hide the color picker, but colorType
 * keeps its last value and is still sent on save.
 */
package com.fenverex.dls.ui.my.view.card

import android.view.View
import android.widget.ImageView
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.CardTypeSaveEvent
import app.ui.binding.CardTypeEditBinding

class CardTypeEditActivity : BaseActivity<CardTypeEditBinding>() {

    companion object {
        /**
         * Intent extra keys the caller sets as ints; a missing extra falls back to 1 for both the
         * layout and the color.
         */
        const val PARAM_LAYOUT: String = "PARAM_LAYOUT"
        const val PARAM_COLOR: String = "PARAM_COLOR"

    }

    /**
     * Expected range is 1 to 4. Any other value matches no branch in initListener or selectLayout,
     * so no layout container is highlighted.
     */
    private var layoutType = 1
    /**
     * Same numbering as the color handlers: 1 blue, 2 red, 3 purple, 4 gold. It is sent on save
     * even when the chosen layout hides the color group.
     */
    private var colorType = 1

    /**
     * Copies the starting choice out of the intent, so the screen opens on whatever layout and
     * color the caller passed.
     */
    override fun initView() {
        layoutType = intent.getIntExtra(PARAM_LAYOUT, 1)
        colorType = intent.getIntExtra(PARAM_COLOR, 1)
    }

    override fun initData() {
    }

    override fun initListener() {

        // Layouts 3 and 4 hide the color choice
        when (layoutType) {
            // Layouts 1 and 2 use colors. Besides the highlighted border and check mark, they
            // reveal the color group with the check icon for colorType.
            1 -> {
                binding.layout1Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                binding.layout1Check.visibility = View.VISIBLE

                showSelectedColor()
            }
            2 -> {
                binding.layout2Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                binding.layout2Check.visibility = View.VISIBLE

                showSelectedColor()
            }
            3 -> {
                binding.colorGroup.visibility = View.GONE
                binding.layout3Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                binding.layout3Check.visibility = View.VISIBLE
            }
            4 -> {
                binding.colorGroup.visibility = View.GONE
                binding.layout4Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                binding.layout4Check.visibility = View.VISIBLE
            }
        }

        // Each button forwards to a public handler that takes the clicked View. The layout and
        // color handlers ignore that View and only pass fixed numbers on.
        binding.closeButton.setOnClickListener { v -> onCloseClick(v) }
        binding.saveButton.setOnClickListener { v -> onSaveClick(v) }
        binding.layoutOneButton.setOnClickListener { v -> onLayoutOneClick(v) }
        binding.layoutTwoButton.setOnClickListener { v -> onLayoutTwoClick(v) }
        binding.layoutThreeButton.setOnClickListener { v -> onLayoutThreeClick(v) }
        binding.layoutFourButton.setOnClickListener { v -> onLayoutFourClick(v) }
        binding.blueButton.setOnClickListener { v -> onBlueClick(v) }
        binding.redButton.setOnClickListener { v -> onRedClick(v) }
        binding.purpleButton.setOnClickListener { v -> onPurpleClick(v) }
        binding.goldButton.setOnClickListener { v -> onGoldClick(v) }
    }

    /**
     * Makes the color group visible and turns on only the icon matching colorType. It never hides
     * the other icons; clearing them is done only in selectColor.
     */
    private fun showSelectedColor() {
        binding.colorGroup.visibility = View.VISIBLE
        when (colorType) {
            1 -> binding.ivBlue.visibility = View.VISIBLE
            2 -> binding.ivRed.visibility = View.VISIBLE
            3 -> binding.ivPurpop.visibility = View.VISIBLE
            4 -> binding.ivGold.visibility = View.VISIBLE
        }
    }

    fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Sends the current layoutType and colorType together in one event, then closes the screen.
     * Subscribers get exactly the values held at the moment Save is tapped.
     */
    fun onSaveClick(view: View) {
        EventBus.getDefault().post(
            CardTypeSaveEvent(
            layoutType, colorType
        )
        )
        finish()
    }

    /**
     * The layout handlers map buttons one to four onto layout numbers 1 to 4 through selectLayout.
     */
    fun onLayoutOneClick(view: View) {
        selectLayout(1)
    }

    fun onLayoutTwoClick(view: View?) {
        selectLayout(2)
    }

    fun onLayoutThreeClick(view: View?) {
        selectLayout(3)
    }

    fun onLayoutFourClick(view: View?) {
        selectLayout(4)
    }

    /**
     * The color handlers pass both a number and its matching icon, so selectColor can show that
     * icon without looking it up.
     */
    fun onBlueClick(view: View?) {
        selectColor(1, binding.ivBlue)
    }

    fun onRedClick(view: View?) {
        selectColor(2, binding.ivRed)
    }

    fun onPurpleClick(view: View?) {
        selectColor(3, binding.ivPurpop)
    }

    fun onGoldClick(view: View?) {
        selectColor(4, binding.ivGold)
    }

    /**
     * Does nothing when the layout is already selected. Otherwise it clears every container and
     * check, records the new number and highlights only that one. For example, going from 3 to 1
     * removes layout 3's check, marks layout 1, and brings back the color group showing the icon
     * for the saved colorType.
     */
    fun selectLayout(layout: Int) {
        if (layoutType != layout) {
            resetLayoutState()
            layoutType = layout
            when (layout) {
                1 -> {
                    binding.layout1Check.visibility = View.VISIBLE
                    binding.layout1Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                    showSelectedColor()
                }
                2 -> {
                    binding.layout2Check.visibility = View.VISIBLE
                    binding.layout2Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                    showSelectedColor()
                }
                3 -> {
                    binding.layout3Check.visibility = View.VISIBLE
                    // Hiding the group only blocks further color picks. colorType is left as it
                    // was, so switching back to layout 1 or 2 shows the same color again.
                    if (binding.colorGroup.visibility == View.VISIBLE) {
                        binding.colorGroup.visibility = View.GONE
                    }
                    binding.layout3Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                }
                4 -> {
                    binding.layout4Check.visibility = View.VISIBLE
                    if (binding.colorGroup.visibility == View.VISIBLE) {
                        binding.colorGroup.visibility = View.GONE
                    }
                    binding.layout4Container.background = this.resources.getDrawable(R.drawable.round_conner_theme_line_20)
                }
            }
        }
    }

    /**
     * Returns all four containers to the plain border and hides all four checks. INVISIBLE keeps
     * their space, so the grid does not shift. The color group is not touched here.
     */
    fun resetLayoutState() {
        binding.layout1Container.background = this.resources.getDrawable(R.drawable.round_conner_20)
        binding.layout2Container.background = this.resources.getDrawable(R.drawable.round_conner_20)
        binding.layout3Container.background = this.resources.getDrawable(R.drawable.round_conner_20)
        binding.layout4Container.background = this.resources.getDrawable(R.drawable.round_conner_20)

        binding.layout1Check.visibility = View.INVISIBLE
        binding.layout2Check.visibility = View.INVISIBLE
        binding.layout3Check.visibility = View.INVISIBLE
        binding.layout4Check.visibility = View.INVISIBLE
    }

    /**
     * Skips the update when the color is unchanged. Otherwise it hides all four icons before
     * showing the given one, so exactly one stays visible. The caller must pair the number with
     * its icon, for example 2 with ivRed.
     */
    fun selectColor(color: Int, icon: ImageView) {
        if (colorType != color) {
            colorType = color
            binding.ivBlue.visibility = View.GONE
            binding.ivRed.visibility = View.GONE
            binding.ivPurpop.visibility = View.GONE
            binding.ivGold.visibility = View.GONE
            icon.visibility = View.VISIBLE
        }
    }
}
