/*
 * Carries one customer service record and makes it Parcelable, so it can travel inside an Android
 * Parcel. writeToParcel writes the six fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.fenverex.dls.dto.customer

import android.os.Parcel
import android.os.Parcelable

/**
 * 客户服务记录
 */
data class CustomerServiceRecordDto(
    var avatar: String?,
    var content: String?,
    var createByName: String?,
    var createTime: Long,
    var editable: Boolean,
    var id: String?
) : Parcelable {

    /**
     * Reads must follow writeToParcel's exact order, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(content)
        parcel.writeString(createByName)
        parcel.writeLong(createTime)
        // Stores the Boolean as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (editable) 1 else 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerServiceRecordDto> {
        override fun createFromParcel(parcel: Parcel): CustomerServiceRecordDto = CustomerServiceRecordDto(parcel)

        override fun newArray(size: Int): Array<CustomerServiceRecordDto?> = arrayOfNulls(size)
    }
}
