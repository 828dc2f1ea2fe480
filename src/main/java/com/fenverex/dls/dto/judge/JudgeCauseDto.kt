/*
 * Holds one cause with its case count and implements Parcelable by hand. The Parcel constructor
 * reads causeId, causeName and count in exactly the order writeToParcel writes them, so reordering
 * either side scrambles the fields. count is written with writeValue and read back with a nullable
 * cast, so a null count stays null.
 */
package com.fenverex.dls.dto.judge

import android.os.Parcel
import android.os.Parcelable

/**
 * A cause of action with the number of cases under it.
 */
data class JudgeCauseDto(
    var causeId: String? = null,
    var causeName: String? = null,
    var count: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(causeId)
        parcel.writeString(causeName)
        parcel.writeValue(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JudgeCauseDto> {
        override fun createFromParcel(parcel: Parcel): JudgeCauseDto {
            return JudgeCauseDto(parcel)
        }

        override fun newArray(size: Int): Array<JudgeCauseDto?> {
            return arrayOfNulls(size)
        }
    }
}
