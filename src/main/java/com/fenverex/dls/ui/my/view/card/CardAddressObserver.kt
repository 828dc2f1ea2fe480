/*
 * Receives request outcomes for a list of CardAddressCommonVO through the three IStateObserver
 * callbacks, and each override has an empty body, so data, errors and failures delivered to it
 * cause no action.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Build
import androidx.annotation.RequiresApi
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.vo.CardAddressCommonVO
import com.fenverex.dls.net.IStateObserver

class CardAddressObserver() : IStateObserver<List<CardAddressCommonVO>>(null) {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDataChange(cardAddressCommonVOs : List<CardAddressCommonVO>?) {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onFailed(errorResult: BaseDto<List<CardAddressCommonVO>>?) {
    }
}
