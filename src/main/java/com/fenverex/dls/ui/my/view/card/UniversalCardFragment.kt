/*
 * Shows the current user's card in a profile layout and lets the user open an editor for it.
 * Loading starts with refresh, which asks CardViewModel for card data. The result comes back
 * through the searchResults observer set up in onViewReady, which stores it in userCard and fills
 * the views through bindCard. A CardSaveEvent posted on EventBus triggers another refresh, so the
 * screen reloads the card after a save. Event registration lasts from onViewReady until
 * onDestroyView.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import app.ui.binding.ProfileDetailBinding
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.event.CardSaveEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe
import app.util2.ImageLoader
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel

class UniversalCardFragment : BaseBindingFragment<ProfileDetailBinding>() {
    private var argument1: String? = null
    private var argument2: String? = null
    /**
     * Holds the last non-null card received; it keeps its previous value when the view model
     * delivers null.
     */
    var userCard: UserCardDto? = null
    private val viewModel: CardViewModel by viewModels()

    /**
     * Shows the loading indicator unless told not to, then requests the card; the observer's
     * onDissmiss callback hides the indicator again.
     */
    fun refresh(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }
        viewModel.queryCardInfo(1)
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so each text view gets its fixed placeholder
     * in either case; an empty portrait leaves the avatar image as it was.
     */
    fun bindCard(data: UserCardDto) {
        if (!TextUtils.isEmpty(data.portrait)) {
            ImageLoader.loadRounded(data.portrait, binding.avatar)
        }
        if (!TextUtils.isEmpty(data.nickName)) {
            binding.emailText.setText(data.nickName)
        } else {
            binding.emailText.setText("姓名")
        }
        if (!TextUtils.isEmpty(data.practiceAreas)) {
            binding.genderText.setText(data.practiceAreas)
        } else {
            binding.genderText.setText("暂未填写职务")
        }
        if (!TextUtils.isEmpty(data.workUnit)) {
            binding.remarkText.setText(data.workUnit)
        } else {
            binding.remarkText.setText("暂未填写企业/单位")
        }
        if (!TextUtils.isEmpty(data.encryptMobile)) {
            binding.birthdayText.setText(data.encryptMobile)
        } else {
            binding.birthdayText.setText("暂未填写电话")
        }
        if (!TextUtils.isEmpty(data.email)) {
            binding.addressText.setText(data.email)
        } else {
            binding.addressText.setText("暂未填写邮箱")
        }
        if (!TextUtils.isEmpty(data.address)) {
            binding.nameText.setText(data.address)
        } else {
            binding.nameText.setText("暂未填写地址")
        }
    }

    @Subscribe
    fun cardSaveEvent(event: CardSaveEvent) {
        if (event.cardPosition == 0) {
            refresh(true)
        } else {
            refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            argument1 = bundle.getString(ARG_PARAM1)
            argument2 = bundle.getString(ARG_PARAM2)
        }
    }

    override fun onViewReady() {
        // Paired with unregister in onDestroyView, so a recreated view registers again without
        // being registered twice.
        EventBus.getDefault().register(this)
        // Bound to viewLifecycleOwner, so these callbacks stop once the fragment's view is
        // destroyed.
        viewModel.searchResults.observe(viewLifecycleOwner, object : IStateObserver<UserCardDto?>(null) {
            override fun onDataChange(data: UserCardDto?) {
                if (data != null) {
                    userCard = data
                    bindCard(data)
                }
            }

            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<UserCardDto?>?) {
                ToastUtil.show(context, data?.msg)
            }
        })
        binding.phoneText.setOnClickListener { view -> openEditCard(view) }
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun openEditCard(view: View?) {
        EditCardActivity.start(requireActivity(), 0)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * The arguments go through the Bundle so that onCreate can read them back after the system
         * recreates the fragment.
         */
        fun newInstance(param1: String, param2: String): UniversalCardFragment {
            val fragment = UniversalCardFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
