/*
 * Carries invoice details through a Parcel. writeToParcel writes the thirteen properties in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class InvoiceInfoDto(
    var bankAccount: String?,
    var companyAddress: String?,
    var depositBank: String?,
    var invoiceRemark: String?,
    var name: String?, var phone: String?, var taxNo: String?, var telephone: String?,
    var type: Int?, var urgentStatus: Int?, var businessNo: String?, var remark: String?, var invoiceNo: String?
) : Parcelable {
    /**
     * Each read must match writeToParcel's order exactly. Parcel values carry no field names, so
     * swapping two reads would silently put one value into another property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(), parcel.readString(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAccount)
        parcel.writeString(companyAddress)
        parcel.writeString(depositBank)
        parcel.writeString(invoiceRemark)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(taxNo)
        parcel.writeString(telephone)
        // writeValue is used for the Int? fields so that null survives the round trip. The
        // constructor reads each one back with readValue and a safe cast to Int.
        parcel.writeValue(type)
        parcel.writeValue(urgentStatus)
        parcel.writeString(businessNo)
        parcel.writeString(remark)
        parcel.writeString(invoiceNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceInfoDto> {
        override fun createFromParcel(parcel: Parcel): InvoiceInfoDto {
            return InvoiceInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
