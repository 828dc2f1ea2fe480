/*
 * Carries one order's details, including the extra collaborator count and invoice state, as a
 * Parcelable that Android can pass between components. writeToParcel writes the fourteen fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so both lists must change together.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

data class UserOrderDto(
    var corpName: String?,
    var createTime: Long?,
    var duration: Int?,
    var discountAmount: Double?,
    var id: String?,
    var orderNo: String?,
    var orderAmount: Double?,
    var payAmount: Double?,
    var peopleNumber: Int?,
    var versionType: String?,
    var avatar: String?,

    var peopleNumberAdd: Int?,  //额外增加协作人数
    var invoiceStatus: Int?,  //发票状态
    var invoiceUrl: String?,  //发票下载地址

    )
    : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; each as? cast yields null rather than
     * throwing when the value read back has another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Long, Int and Double fields go through writeValue, which writes a type tag before each value
     * so that null can be stored; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corpName)
        parcel.writeValue(createTime)
        parcel.writeValue(duration)
        parcel.writeValue(discountAmount)
        parcel.writeString(id)
        parcel.writeString(orderNo)
        parcel.writeValue(orderAmount)
        parcel.writeValue(payAmount)
        parcel.writeValue(peopleNumber)
        parcel.writeString(versionType)
        parcel.writeString(avatar)
        parcel.writeValue(peopleNumberAdd)
        parcel.writeValue(invoiceStatus)
        parcel.writeString(invoiceUrl)
    }

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserOrderDto(corpName=$corpName, createTime=$createTime, duration=$duration, " +
                "discountAmount=$discountAmount, id=$id, orderNo=$orderNo, orderAmount=$orderAmount, " +
                "payAmount=$payAmount, peopleNumber=$peopleNumber, versionType=$versionType, " +
                "avatar=$avatar, peopleNumberAdd=$peopleNumberAdd, invoiceStatus=$invoiceStatus, " +
                "invoiceUrl=$invoiceUrl)"
    }

    /**
     * Named CREATOR because the platform looks up a static field of that name to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserOrderDto> {
        override fun createFromParcel(parcel: Parcel): UserOrderDto {
            return UserOrderDto(parcel)
        }

        /**
         * The slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<UserOrderDto?> {
            return arrayOfNulls(size)
        }
    }

}
