/*
 * Parcelable fee tier holding a fee with max and min bounds, which writeToParcel and the Parcel
 * constructor must handle in the same field order.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class FeeStair(var fee: Double, var max: Int, var min: Int) : Parcelable {
    /**
     * Reads fee, then max, then min, matching writeToParcel; swapping the two reads would swap max
     * and min.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fee)
        parcel.writeInt(max)
        parcel.writeInt(min)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeStair> {
        override fun createFromParcel(parcel: Parcel): FeeStair {
            return FeeStair(parcel)
        }

        override fun newArray(size: Int): Array<FeeStair?> {
            return arrayOfNulls(size)
        }
    }
}
