/*
 * Moves three nullable counts and two nullable time strings through a Parcel. writeToParcel writes
 * them, and the parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class TeamInfoDto(
    var projectCount: Int?,
    var contractCount: Int?,
    var customerCount: Int?,
    var todayTime: String?,
    var totalTime: String?
) : Parcelable {
    /**
     * readValue gives null back when null was written, and the safe cast turns any value that is
     * not an Int into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        projectCount = parcel.readValue(Int::class.java.classLoader) as? Int,
        contractCount = parcel.readValue(Int::class.java.classLoader) as? Int,
        customerCount = parcel.readValue(Int::class.java.classLoader) as? Int,
        todayTime = parcel.readString(),
        totalTime = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each count with its type so that null counts survive the trip, and
        // reordering these writes would break the constructor's reads.
        parcel.writeValue(projectCount)
        parcel.writeValue(contractCount)
        parcel.writeValue(customerCount)
        parcel.writeString(todayTime)
        parcel.writeString(totalTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamInfoDto> {
        override fun createFromParcel(parcel: Parcel): TeamInfoDto {
            return TeamInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<TeamInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
