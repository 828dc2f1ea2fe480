/*
 * Parcelable data class of twelve properties with a hand-written parcel format. writeToParcel
 * emits them in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. Nullable Int, Long and Boolean fields go through writeValue, so a null
 * comes back as null. The two non-null flags, isDataDisplay and isSelect, take one byte each.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A team (corp) the user belongs to, with its membership state.
 */
data class CurrentTeamDto(
    var corpId: String? = null,
    var corpName: String? = null,
    var corpType: String? = null,
    var corpLogoUrl: String? = null,
    var corpPeopleNumber: Int? = null,
    var expire: Boolean? = null,
    var expireTime: Long? = null,
    var trial: Boolean? = null,
    var isPay: Boolean? = null,
    var isDataDisplay: Boolean = false,
    var upDesc: String? = null,
    var isSelect: Boolean = false
) : Parcelable {
    /** Reads in writeToParcel's order (the order confirmation screen gets the team as an extra). */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corpId)
        parcel.writeString(corpName)
        parcel.writeString(corpType)
        parcel.writeString(corpLogoUrl)
        parcel.writeValue(corpPeopleNumber)
        // expire, trial and isPay are nullable Booleans written with writeValue, so all three
        // states survive: true, false and null.
        parcel.writeValue(expire)
        parcel.writeValue(expireTime)
        parcel.writeValue(trial)
        parcel.writeValue(isPay)
        // isDataDisplay's byte comes before upDesc's string and isSelect's byte after it, and the
        // constructor reads in that order; changing either side alone misreads all three. On
        // reading, any nonzero byte becomes true.
        parcel.writeByte(if (isDataDisplay) 1 else 0)
        parcel.writeString(upDesc)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrentTeamDto> {
        override fun createFromParcel(parcel: Parcel): CurrentTeamDto = CurrentTeamDto(parcel)

        override fun newArray(size: Int): Array<CurrentTeamDto?> = arrayOfNulls(size)
    }
}
