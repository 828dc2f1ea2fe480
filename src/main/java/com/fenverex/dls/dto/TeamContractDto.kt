/*
 * Packs a nullable platform string and a contract flag into a Parcel. The CREATOR companion
 * rebuilds the object by reading the fields back in the order they were written.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class TeamContractDto(
    var contractPlatform: String?,
    var isContract: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        contractPlatform = parcel.readString(),
        isContract = parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractPlatform)
        // The flag is written as a single byte, and the parcel constructor treats any non-zero
        // byte as true.
        parcel.writeByte(if (isContract) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamContractDto> {
        override fun createFromParcel(parcel: Parcel): TeamContractDto {
            return TeamContractDto(parcel)
        }

        override fun newArray(size: Int): Array<TeamContractDto?> {
            return arrayOfNulls(size)
        }
    }
}
