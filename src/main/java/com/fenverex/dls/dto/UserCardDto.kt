/*
 * Data class for a card with many nullable fields, made Parcelable by serialising the whole object
 * through Gson rather than writing fields one by one. writeToParcel puts a single JSON string into
 * the parcel, and CREATOR.createFromParcel parses that string back. Because Gson maps by property
 * name, a newly added property joins the round trip without any change to these methods.
 */
package com.fenverex.dls.dto

import android.os.Parcel
import android.os.Parcelable
import com.fenverex.dls.dto.judge.CardCaseFileDto
import com.fenverex.dls.dto.judge.CardCaseImgDto
import com.fenverex.dls.dto.judge.CardCaseInfoDto
import com.google.gson.Gson

/**
 * A lawyer's business card: contact details, practice, the lists shown on the card, and its
 * layout and background choices. It travels between the card pages as a Parcelable; the parcel
 * holds the card as JSON, so nested lists round-trip with it.
 */
data class UserCardDto(
    var cardId: String? = null,
    var cardType: Int? = null,
    var nickName: String? = null,
    var portrait: String? = null,
    var gender: String? = null,
    var encryptMobile: String? = null,
    var encryptTel: String? = null,
    var email: String? = null,
    var address: String? = null,
    var workUnit: String? = null,
    var workUnitDesc: String? = null,
    var academy: String? = null,
    var practiceAreas: String? = null,
    var goodAtDomain: String? = null,
    var strPracticeDate: String? = null,
    var practiceYearNum: String? = null,
    var personalDesc: String? = null,
    var lawyerCardNo: String? = null,
    var lawyerCardUrl: String? = null,
    var educations: List<String>? = null,
    var honors: List<String>? = null,
    var positions: List<String>? = null,
    var caseList: List<CardCaseFileDto>? = null,
    var caseInfo: CardCaseInfoDto? = null,
    var perfectMomentInfos: MutableList<PerfectMomentDto>? = null,
    var cardCovers: List<CardCaseImgDto>? = null,
    var layoutType: Int? = null,
    var backgroundType: Int? = null,
    var pageView: Int? = null,
    var recommendStatus: Int? = null,
    var selectStatus: Int? = null,
    var shareUrl: String? = null,
    var h5Url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses a new Gson instance on each call. By Gson's default, properties that are null are
        // left out of the JSON, so they come back null after reading.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCardDto> {
        override fun createFromParcel(parcel: Parcel): UserCardDto {
            // Must read exactly the one string writeToParcel wrote, since the parcel carries no
            // other field for this object.
            return Gson().fromJson(parcel.readString(), UserCardDto::class.java)
        }

        override fun newArray(size: Int): Array<UserCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
