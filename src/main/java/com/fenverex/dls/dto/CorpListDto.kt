/*
 * Carries one corporation's id, logo URL, name and type across an Android Parcel; writeToParcel
 * writes the four strings, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class CorpListDto(
    val corpId: String? = null,
    val corpLogoUrl: String? = null,
    val corpName: String? = null,
    val corpType: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order here must match the constructor's read order, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corpId)
        parcel.writeString(corpLogoUrl)
        parcel.writeString(corpName)
        parcel.writeString(corpType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorpListDto> {
        override fun createFromParcel(parcel: Parcel): CorpListDto {
            return CorpListDto(parcel)
        }

        override fun newArray(size: Int): Array<CorpListDto?> {
            return arrayOfNulls(size)
        }
    }
}
