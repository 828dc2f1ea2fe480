/*
 * Holds a billing node's title, id, receivable amount and selection flag. Parcelable lets it
 * travel in an Intent or Bundle: writeToParcel flattens it, and CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class BillingNodeDto(
    var title:String?,
    var nodeId:String?,
    var amountReceivable:String?,
    var isSelect:Boolean = false
):Parcelable{
    /**
     * Reads fields in the exact order writeToParcel writes them, so changing either side alone
     * shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(nodeId)
        parcel.writeString(amountReceivable)
        // The flag is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingNodeDto> {
        override fun createFromParcel(parcel: Parcel): BillingNodeDto {
            return BillingNodeDto(parcel)
        }

        override fun newArray(size: Int): Array<BillingNodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
