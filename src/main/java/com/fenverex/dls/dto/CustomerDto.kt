/*
 * Holds a customer's id, name, numeric type and invoice details, and lets Android pass it between
 * components through a Parcel.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class CustomerDto(
    var id: String?,
    var name: String?,
    var type: Int?,
    var invoiceInfo: InvoiceInfoDto?
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; changing only one of the
     * two orders would shift every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(InvoiceInfoDto::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // writeValue is used instead of writeInt so that a null type survives the round trip and
        // is read back as null.
        parcel.writeValue(type)
        parcel.writeParcelable(invoiceInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerDto> {
        override fun createFromParcel(parcel: Parcel): CustomerDto {
            return CustomerDto(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDto?> {
            return arrayOfNulls(size)
        }
    }

}
