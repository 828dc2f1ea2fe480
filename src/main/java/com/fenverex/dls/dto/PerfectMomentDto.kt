/*
 * Lets a nullable description and a nullable picture URL list travel through an Android Parcel,
 * written and read back in one fixed order.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class PerfectMomentDto(
    var perfectDesc: String?,
    var pictureUrls: MutableList<String>?
) : Parcelable {
    /**
     * Must read the string before the list, matching writeToParcel; swapping either side corrupts
     * the restored object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(perfectDesc)
        parcel.writeStringList(pictureUrls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerfectMomentDto> {
        override fun createFromParcel(parcel: Parcel): PerfectMomentDto {
            return PerfectMomentDto(parcel)
        }

        override fun newArray(size: Int): Array<PerfectMomentDto?> {
            return arrayOfNulls(size)
        }
    }


}
