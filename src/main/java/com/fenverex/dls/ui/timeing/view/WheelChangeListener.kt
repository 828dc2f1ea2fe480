/*
 * Copies the item at the wheel's new position into the fragment's selectedType and logs it. This
 * keeps the fragment's confirm button in step with the latest wheel choice.
 */
package com.fenverex.dls.ui.timeing.view

import com.cncoderx.wheelview.OnWheelChangedListener
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.dto.StampTypeDto
import log.Logger

class WheelChangeListener constructor(
    private val fragment: FileTypeSelFragment,
    private val list: List<StampTypeDto>
) : OnWheelChangedListener {

    override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int) {
        // The list is the one the wheel entries were built from.
        fragment.selectedType = list[newIndex]
        Logger.f("curEmergency ${fragment.selectedType}")
    }
}
