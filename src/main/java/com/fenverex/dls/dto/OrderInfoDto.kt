/*
 * Carries an order's payment result and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes the nine fields in declaration order and the Parcel constructor
 * reads them back in that same order, so both must change together.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单支付信息
 */
data class OrderInfoDto(
    var buyType: String?,
    var orderNo: String?,
    var orderSubject: String?,
    var payTime: Long?,
    var payerName: String?,
    var payment: String?,
    var paymentSuccess: Boolean?,
    var errorMsg: String?,
    var paymentAmount: Double?
) : Parcelable {
    /**
     * The as? casts turn a null written by writeValue back into a null field instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyType)
        parcel.writeString(orderNo)
        parcel.writeString(orderSubject)
        // writeValue is used for the nullable Long, Boolean and Double because writeLong and
        // similar calls cannot carry null.
        parcel.writeValue(payTime)
        parcel.writeString(payerName)
        parcel.writeString(payment)
        parcel.writeValue(paymentSuccess)
        parcel.writeString(errorMsg)
        parcel.writeValue(paymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR object to rebuild instances, and newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfoDto> {
        override fun createFromParcel(parcel: Parcel): OrderInfoDto {
            return OrderInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
