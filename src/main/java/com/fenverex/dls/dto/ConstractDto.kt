/*
 * Kotlin data class made Parcelable by hand. writeToParcel writes the nine properties in
 * declaration order, and the secondary constructor, which CREATOR calls when unparcelling, reads
 * them back in that same order. Nullable numbers travel through writeValue and readValue so a null
 * survives the trip, while isSelect goes as one byte.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A contract as the contract pick list shows it; isSelect is the pick state of that list. Dates
 * are in millis.
 */
data class ConstractDto(
    var businessType: String? = null,
    var contractDate: Long? = null,
    var customerName: String? = null,
    var name: String? = null,
    var serviceCharge: Double? = null,
    var id: String? = null,
    var expireDate: Long? = null,
    var contractNo: String? = null,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field; adding or reordering a property on one side
     * only shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeValue(contractDate)
        parcel.writeString(customerName)
        parcel.writeString(name)
        parcel.writeValue(serviceCharge)
        parcel.writeString(id)
        parcel.writeValue(expireDate)
        parcel.writeString(contractNo)
        // Written as 1 for true and 0 for false; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConstractDto> {
        override fun createFromParcel(parcel: Parcel): ConstractDto {
            return ConstractDto(parcel)
        }

        override fun newArray(size: Int): Array<ConstractDto?> {
            return arrayOfNulls(size)
        }
    }
}
