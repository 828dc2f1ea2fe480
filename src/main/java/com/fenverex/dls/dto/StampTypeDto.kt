/*
 * Holds three nullable strings and makes them Parcelable; CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class StampTypeDto(
    val key: String?,
    val type: String?,
    val value: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes key, type and value in the same order the Parcel constructor reads them; changing one
     * order without the other would swap fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StampTypeDto> {
        override fun createFromParcel(parcel: Parcel): StampTypeDto {
            return StampTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<StampTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
