package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A user as the office pages list and pick them (handlers, cc users, attorneys, members), and the
 * signed-in user kept by UserSession. isSelect is the pick state of the selection lists.
 */
data class UserDto(
    var avatar: String? = null,
    var name: String? = null,
    var userId: String? = null,
    var role: Int? = null,
    var phone: String? = null,
    var userType: String? = null
) : Parcelable {

    var isSelect: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeValue(role)
        parcel.writeString(phone)
        parcel.writeString(userType)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Wraps another list's row (id and name only) as a UserDto, so the same pick list serves it.
     */
    object FromCursorFactory {
        fun create(userId: String?, name: String?): UserDto {
            return UserDto(name = name, userId = userId)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserDto> {
        override fun createFromParcel(parcel: Parcel): UserDto {
            return UserDto(parcel)
        }

        override fun newArray(size: Int): Array<UserDto?> {
            return arrayOfNulls(size)
        }
    }
}
