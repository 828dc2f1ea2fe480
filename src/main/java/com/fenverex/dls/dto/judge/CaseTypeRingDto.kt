/*
 * Holds one chart slice and implements Parcelable so the slice can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle count, id and name in the same
 * order. count goes through writeValue and readValue, so a null count survives the round trip
 * instead of turning into 0.
 */
package com.fenverex.dls.dto.judge

import android.os.Parcel
import android.os.Parcelable

/**
 * One slice of a case-type ring chart: a count with the id and name of its category.
 */
data class CaseTypeRingDto(
    var count: Int?,
    var id: String?,
    var name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(count)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaseTypeRingDto> {
        override fun createFromParcel(parcel: Parcel): CaseTypeRingDto {
            return CaseTypeRingDto(parcel)
        }

        override fun newArray(size: Int): Array<CaseTypeRingDto?> {
            return arrayOfNulls(size)
        }
    }
}
