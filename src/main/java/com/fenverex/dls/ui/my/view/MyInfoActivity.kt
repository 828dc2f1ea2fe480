/*
 * Shows the user's profile fields as rows and opens an editor or picker for each tapped row,
 * reloading the profile when one of them returns success. refresh shows a loading dialog and asks
 * DocumentViewModel to load; the observer registered in initView fills the rows, caches the dto in
 * userInfo, pushes name and avatar to the Tencent IM self profile, and dismisses the dialog.
 * Editors and pickers are started with request code 101, the avatar screen with 102, and
 * onActivityResult calls refresh for either on RESULT_OK.
 */
package com.fenverex.dls.ui.my.view

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import app.ui.binding.InfoItemsBinding
import app.util2.ImageLoader
import app.util2.PreferenceStore
import app.viewmodel2.DocumentViewModel
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.userinfo.CheckAvatarActivity
import com.fenverex.dls.ui.my.userinfo.ModifyUserInfoActivity
import com.fenverex.dls.ui.my.view.card.CardGuideActivity
import com.fenverex.dls.ui.my.view.card.CardInfoActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import log.Logger

/**
 * 个人资料
 */
class MyInfoActivity: BaseActivity<InfoItemsBinding>() {

    /**
     * Latest non-null profile from the observer; stays null until the first load arrives, so rows
     * tapped before then pass null values to the editor.
     */
    private var userInfo: UserInfoDto? = null
    private val viewModel: DocumentViewModel by viewModels()

    override fun initData() {
        refresh()
    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {
            finish()
        }
        // Avatar taps use request code 102; onActivityResult treats it the same as 101.
        binding.contentLayout.setOnClickListener {
            CheckAvatarActivity.start(
                this,
                "AVATAR",
                userInfo?.avatar,
                102
            )
        }
        // Description and industry pass the row's displayed text rather than the cached dto field.
        binding.thirdInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(
                this,
                "DESC",
                binding.thirdInfoItem.getRightText(),
                101
            )
        }
        // Cleared here and filled only when a loaded profile has a non-null description.
        binding.thirdInfoItem.setRightText("")
        binding.seventhInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(this, "NAME", userInfo?.name, 101)
        }
        binding.ninthInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(this, "UNIT", userInfo?.workUnit, 101)
        }
        binding.sixthInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(this, "JOB_TITLE", userInfo?.title, 101)
        }
        binding.fourthInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(this, "GENDER", userInfo?.gender, 101)
        }
        // This placeholder stays when gender is null or is neither "1" nor "2".
        binding.fourthInfoItem.setRightText("--")
        binding.secondInfoItem.setItemClickListener {
            val intent = Intent(this, MyLocalSelectActivity::class.java)
            intent.putExtra("isFromuser", true)
            // Trimmed only for the check; the untrimmed text is sent, and an empty or literal
            // "null" row starts the picker with no preset area.
            val areaData = binding.secondInfoItem.getRightText().toString().trim()
            if (!TextUtils.isEmpty(areaData) && "null" != areaData) {
                intent.putExtra("areaName", binding.secondInfoItem.getRightText().toString())
            }
            startActivityForResult(intent, 101)
        }

        binding.fifthInfoItem.setItemClickListener {
            ModifyUserInfoActivity.start(
                this,
                "INDUSTRY",
                binding.fifthInfoItem.getRightText().toString(),
                101
            )
        }

        binding.eighthInfoItem.setItemClickListener {
            val intent = Intent(this, MySchoolSelectActivity::class.java)
            // Unlike the area row, this text is not trimmed before the empty or "null" check.
            val schooleData = binding.eighthInfoItem.getRightText().toString()
            if (!TextUtils.isEmpty(schooleData) && "null" != schooleData) {
                intent.putExtra("school", schooleData)
                Logger.log("schooleData $schooleData")
            }
            startActivityForResult(intent, 101)
        }

        binding.firstInfoItem.setItemClickListener {
            // Defaults to true, so the guide screen opens when the flag has never been stored.
            val isFirstEnter =
                PreferenceStore.getPreference("IS_FIRST_ENTER_CARD_GUIDE", true)
            if(isFirstEnter as Boolean) {
                CardGuideActivity.start(this)
            } else {
                CardInfoActivity.launch(this)
            }
        }
    }


    /**
     * The dialog shown here is closed by the observer's onDissmiss.
     */
    fun refresh(){
        showLoadingDialog()
        viewModel.loadStatus()
    }

    override fun initView() {
        Analytics.trackPage("MYINFOACTIVITY")
        // The observer must be registered for loadStatus results to reach the rows and close the
        // loading dialog.
        viewModel.statusData.observe(this, object : IStateObserver<UserInfoDto?>(null) {
            override fun onDataChange(data: UserInfoDto?) {
                // A null result leaves userInfo and all rows as they were.
                data?.let { info ->
                    userInfo = info
                    updateSelfInfo(info.name, info.avatar)
                    ImageLoader.loadWithPlaceholder(info.avatar, binding.avatarImage)
                    info.name?.let {
                        binding.seventhInfoItem.setRightText(it)
                    }
                    info.workUnit?.let {
                        binding.ninthInfoItem.setRightText(it)
                    }
                    info.title?.let {
                        binding.sixthInfoItem.setRightText(it)
                    }
                    // Codes map "1" to male and "2" to female; any other code keeps the current
                    // row text.
                    info.gender?.let {
                        if("1" == it) binding.fourthInfoItem.setRightText("男")
                        else if("2" == it) binding.fourthInfoItem.setRightText("女")
                    }
                    info.description?.let {
                        binding.thirdInfoItem.setRightText(it)
                    }
                    info.city?.let {
                        binding.secondInfoItem.setRightText(it)
                    }
                    info.practiceAreas?.let {
                        binding.fifthInfoItem.setRightText(it)
                    }
                    info.academyList?.let {
                        // For example ["A","B"] shows "A,B", and that joined text is later sent to
                        // the school picker as its preset.
                        val school = it.joinToString(",")
                        Logger.log("data " + school)
                        binding.eighthInfoItem.setRightText(school)
                    }

                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    private fun updateSelfInfo(name: String?, avatar: String?) {
        // Skips the IM call only when both are empty or null; a null field is left unset, while an
        // empty one is still sent, so name "" with avatar "x" sets nickname "" and faceUrl "x".
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(avatar)) {
            val info = V2TIMUserFullInfo()
            name?.let { info.nickname = it }
            avatar?.let { info.faceUrl = it }
            // Neither outcome is handled, so an IM update failure does not affect the screen.
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {

                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results do not reload the profile.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                101 -> {
                    refresh()
                }
                102 -> {
                    refresh()
                }
            }
        }
    }

    companion object {
        /**
         * Starts with no extras; the screen loads its own data in initData.
         */
        fun start(act: Activity){
            val intent = Intent(act, MyInfoActivity::class.java)
            act.startActivity(intent)
        }
    }


}
