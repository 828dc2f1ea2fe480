/*
 * Key and text pair for a popup entry, with constants for popup kinds.
 */
package com.fenverex.dls.common.bean

data class HotKeyPopupBean(
    var key: String,
    var text: String
) {
    companion object {

        /**
         * 热词联想相关
         */
        const val KEY_POPUP_HOT_KEY = 1

        const val KEY_POPUP_TIME_DELETE = 2
    }
}
